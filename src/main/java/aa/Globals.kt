/*
 * Returns the message with the separator appended, e.g. "a" and ", " give "a, ".
 */
package aa

/** The CAS SDK's outlined string join. */
object Globals {
    @JvmStatic
    fun messageBuilder(message: String, separator: String): String = message + separator
}
