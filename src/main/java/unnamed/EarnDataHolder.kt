/*
 * Process-wide holder for earnings data and a token-expired flag, shared by all callers.
 */
package unnamed

import com.dradarix.chaoquan.data.bean.EarnDataBean

object EarnDataHolder{
    private var state = 1

    var isTokenExpired = false

    var earnData: EarnDataBean? = null
}
