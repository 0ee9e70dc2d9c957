/*
 * Marks an unauthorized call, with the default code and an empty message.
 */
package unnamed

class UnauthorizedException : ApiException()
