/*
 * Thrown for a 404 reply and holds the message it is given; the code stays zero.
 */
package unnamed

class ServerErrorException(msg: String) : ApiException() {
    companion object {
        private val serialVersionUID = 2211853108336484888L
    }

    init {
        this@ServerErrorException.errorMessage = msg
    }
}
