/*
 * Base API error carrying a code and message; as an IOException, interceptors can throw it.
 */
package unnamed

import java.io.IOException

open class ApiException : IOException() {
    var code: Int = 0
    var errorMessage = ""
    private var extra: String = ""
}
