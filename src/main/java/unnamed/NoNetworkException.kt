/*
 * Thrown when no network is available, carrying only a message; the code stays zero.
 */
package unnamed

class NoNetworkException : ApiException {

    constructor(msg: String) :super(){
        errorMessage = msg
    }
    companion object {
        private val serialVersionUID = -347636838706746243L
    }
}
