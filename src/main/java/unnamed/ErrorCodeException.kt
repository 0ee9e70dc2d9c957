/*
 * API failure built from a server error code and its message.
 */
package unnamed

class ErrorCodeException(errorCode: Int, msg: String) : ApiException() {
    init {
        this@ErrorCodeException.code = errorCode
        this@ErrorCodeException.errorMessage = msg
    }
}
