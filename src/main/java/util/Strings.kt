/*
 * Appends the separator after the message, so concat("a", ", ") gives "a, ".
 */
package util

/** The CAS SDK's outlined string join. */
object Strings {
    @JvmStatic
    fun concat(message: String, separator: String): String = message + separator
}
