/*
 * Exposes a BufferedReader as a lazy Sequence of lines, reading a line only when hasNext or next
 * needs one. Every iterator shares the same reader, so the sequence can be walked only once, and
 * the reader is never closed here.
 */
package app.io

import java.io.BufferedReader

class LineReader(
    private val reader: BufferedReader
) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        var nextLine: String? = null
        // Set once readLine returns null, so the reader is not asked for more after it has ended.
        var endReached = false

        override fun hasNext(): Boolean {
            if (nextLine == null && !endReached) {
                nextLine = reader.readLine()
                if (nextLine == null) {
                    endReached = true
                }
            }
            return nextLine != null
        }

        override fun next(): String {
            if (!hasNext())
                throw NoSuchElementException()
            return nextLine!!.also { nextLine = null }
        }
    }
}
