/*
 * Marks a failure to parse a response, with no code or message set.
 */
package unnamed

class ParseException : ApiException()
