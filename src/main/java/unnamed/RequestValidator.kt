/*
 * Returns true when the token or userId key is present but maps to an empty string.
 */
package unnamed

import androidx.lifecycle.ViewModel

open class RequestValidator : ViewModel() {
    fun isAuthEmpty(map: Map<String, String>): Boolean {
        return map.containsKey("token") && map["token"] == "" || map.containsKey("userId") && map["userId"] == ""
    }
}
