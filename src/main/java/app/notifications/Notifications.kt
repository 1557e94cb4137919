/*
 * Schedules daily reminders with WorkManager and posts them. scheduleNotificationTimes enqueues
 * one periodic request per time, tagged with its list index, and cancelNotifications removes
 * requests by those tags. Plain enqueue never replaces earlier work, so cancel with at least the
 * old list's size before scheduling a new list, or both sets keep firing.
 */
package app.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telrorio.dailyhoroscopesseven.MainActivity
import com.telrorio.dailyhoroscopesseven.R
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.TimeUnit

/** The channel the Application creates. */
const val NOTIFICATION_CHANNEL = "horo_seven_notification"

/** The work of the time at index i carries the tag NOTIFICATION_TAG + i. */
const val NOTIFICATION_TAG = "notification_7"

/**
 * Clears what was scheduled for the first count times, so that they can be scheduled anew.
 */
fun cancelNotifications(context: Context, count: Int) {
    val workManager = WorkManager.getInstance(context)
    for (i in 0 until count) workManager.cancelAllWorkByTag(NOTIFICATION_TAG + i)
}

/**
 * A daily notification at each "HH:mm" time, the first at the time's next occurrence.
 */
fun scheduleNotificationTimes(context: Context, times: List<String>) {
    val workManager = WorkManager.getInstance(context)
    val now = LocalDateTime.now()
    times.forEachIndexed { i, time ->
        var next = LocalTime.parse(time).atDate(now.toLocalDate())
        // A time at or before now moves to tomorrow: at 09:00, "08:30" waits 23.5 hours while
        // "10:00" waits one.
        if (!next.isAfter(now)) next = next.plusDays(1)
        val request = PeriodicWorkRequest.Builder(NotificationWorker::class.java, 1, TimeUnit.DAYS)
            .setInitialDelay(Duration.between(now, next).toMillis(), TimeUnit.MILLISECONDS)
            .addTag(NOTIFICATION_TAG + i)
            .build()
        workManager.enqueue(request)
    }
}

/** Posts the daily horoscope reminder; a tap opens the app. */
class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val intent = Intent(applicationContext, MainActivity::class.java)
        // Request code 0 with the same intent yields one shared PendingIntent for every scheduled
        // time.
        val tap = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.sign_symbol)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(applicationContext.getString(R.string.notification_text))
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        // The request id stays the same across its daily runs, so each time replaces its own
        // earlier notification instead of stacking.
        NotificationManagerCompat.from(applicationContext).notify(id.hashCode(), notification)
        return Result.success()
    }
}
