/*
 * Opens a 24-hour time picker preset from an "HH:mm" string argument, and hands the dialog's
 * result, together with the "pos" argument, to a TimePickedListener.
 */
package app.clicks

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimePickerFragment : DialogFragment() {
    interface TimeSetListener {
        fun onTimeSet(time: String, pos: Int)
    }

    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both arguments are required: a missing bundle or "time" key throws here, and a string
        // that does not parse as HH:mm throws from parse.
        val time = arguments?.getString("time")!!
        val pos = arguments?.getInt("pos")!!
        val sdf = SimpleDateFormat("HH:mm", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(time)!!
        // Only hour and minute are read from the parsed time, so "07:30" gives hour 7 and minute
        // 30.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val callback = TimePickedListener(this, pos)
        return TimePickerDialog(
            requireContext(), callback, hour, minute, true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
