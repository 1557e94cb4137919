/*
 * Turns the date chosen in a DatePickerDialog into a java.util.Date and hands it to the target
 * fragment of the owning DatePickerFragment.
 */
package app.clicks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import utils.AppUtils;

import java.util.Date;
import java.util.GregorianCalendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerFragment datePickerFragment;

    public DateSetListener(DatePickerFragment datePickerFragment) {
        this.datePickerFragment = datePickerFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Fragment fragment = this.datePickerFragment;

        AppUtils.checkParameterNotNull(fragment, "this$0");
        AppUtils.checkParameterNotNull(datePicker, "<anonymous parameter 0>");
        // DatePicker and GregorianCalendar both count months from 0, so month passes through
        // unchanged. For example, 0 is January. The result is midnight of that day in the default
        // time zone.
        Date time = new GregorianCalendar(year, month, dayOfMonth).getTime();
        Fragment targetFragment = fragment.getTargetFragment();
        // Without a target fragment, the date is dropped silently. A target that does not
        // implement DatePickerFragment.DateSetListener throws ClassCastException.
        if (targetFragment != null) {
            DatePickerFragment.DateSetListener listener = (DatePickerFragment.DateSetListener) targetFragment;

            AppUtils.checkNotNullWithName(time, "resultDate");
            listener.onDateSet(time);
        }
    }
}
