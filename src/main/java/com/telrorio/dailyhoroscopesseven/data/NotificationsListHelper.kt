/*
 * Keeps notification times as one line each in a private file, creating it with 09:00 and 19:00
 * when no file exists at construction. getTimes reads the lines back and rewriteTime replaces the
 * whole file. IO errors are logged, not thrown.
 */
package com.telrorio.dailyhoroscopesseven.data

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException

const val NOTIFICATIONS_TIME_FILE = "notifications"

class NotificationsListHelper(private val context: Context) {

    private val TAG = "NotificationsListHelper"

    private val notificationsFile: File = File(context.filesDir, NOTIFICATIONS_TIME_FILE)

    init {
        create()
    }

    private fun create() {
        if (!notificationsFile.exists()) {
            rewriteTime(arrayListOf("09:00", "19:00"))
        }
    }

    fun getTimes(): List<String> {
        val times = ArrayList<String>()
        try {
            // Blank lines are skipped; if reading fails partway, the lines read before the failure
            // are returned.
            notificationsFile.forEachLine {
                if (it.isNotBlank()) times.add(it)
            }
        } catch (e: IOException) {
            Log.e(TAG, "getTimes: ${e.message}")
        }
        return times
    }

    fun rewriteTime(list: List<String>) {
        try {
            // bufferedWriter truncates the file first, so an empty list leaves it empty and
            // getTimes then returns an empty list.
            notificationsFile.bufferedWriter().use { writer ->
                if (list.isEmpty()) {
                    writer.write("")
                } else {
                    list.forEach {
                        writer.write(it + "\n")
                    }
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "rewriteTime: ${e.message}")
        }
    }
}
