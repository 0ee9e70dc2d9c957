/*
 * Declares a single callback that delivers a result code with untyped data.
 */
package unnamed

interface ResultCallback {

    fun onResult(code: Int, data: Any)

}
