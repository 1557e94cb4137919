package app.clicks;

import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
      public final TimePickerFragment fragment;
      public final int position;

      public TimePickedListener(TimePickerFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
      }

      @Override
      public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
            // Formats the picked time as HH:mm
            String time = (hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay)) + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute));
            Log.i("Timepickles", time + " ");
            // Example: hour 9 and minute 5 give "09:05". With no target fragment the time is
            // dropped, and a target that doesn't implement TimeSetListener makes the cast
            // throw.
            Fragment targetFragment = fragment.getTargetFragment();
            if (targetFragment != null) {
                  ((TimePickerFragment.TimeSetListener) targetFragment).onTimeSet(time, position);
            }
      }
}
