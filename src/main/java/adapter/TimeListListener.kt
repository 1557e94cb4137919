/*
 * Both callbacks take the row position; only a tap on the time also passes its text.
 */
package adapter

/** Hears taps on a row of TimeListAdapter: the time itself, or its delete button. */
interface TimeListListener {
    fun switchTimeOnClick(time: String?, position: Int)
    fun deleteTimeOnClick(pos: Int)
}
