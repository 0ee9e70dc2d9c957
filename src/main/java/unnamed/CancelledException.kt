/*
 * Marks a cancelled call, with the default code of zero and an empty message.
 */
package unnamed

class CancelledException : ApiException()
