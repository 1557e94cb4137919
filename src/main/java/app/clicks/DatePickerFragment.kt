/*
 * Shows a date picker dialog that opens on today's date and passes the chosen day as a Date to the
 * first DateSetListener it finds, checking the target fragment, then the parent fragment, then the
 * activity. If none of them implements DateSetListener, the choice is dropped.
 */
package app.clicks

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

class DatePickerFragment : DialogFragment() {
    interface DateSetListener {
        fun onDateSet(date: Date)
    }

    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the picked date on to the target fragment, else the hosting fragment or activity
        val listener = DatePickerDialog.OnDateSetListener { _, pickedYear, pickedMonth, pickedDay ->
            val picked = Calendar.getInstance()
            // set() replaces only year, month and day, so the Date keeps the current time of day.
            // The month is zero-based here, as it is in the dialog.
            picked.set(pickedYear, pickedMonth, pickedDay)
            (targetFragment as? DateSetListener ?: parentFragment as? DateSetListener ?: activity as? DateSetListener)
                ?.onDateSet(picked.time)
        }
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return DatePickerDialog(
            requireContext(), listener, year, month, day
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
