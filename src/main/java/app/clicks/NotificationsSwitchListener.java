/*
 * Applies a change of the notifications switch to the fragment. It stores the new state in the
 * fragment's settings, shows or hides the fragment's list to match, and then saves the times when
 * the switch is turned on or cancels notifications when it is turned off.
 */
package app.clicks;

import android.widget.CompoundButton;

import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings;
import com.telrorio.dailyhoroscopesseven.ui.NotificationsFragment;

public final class NotificationsSwitchListener implements CompoundButton.OnCheckedChangeListener {
      public final NotificationsFragment fragment;

      public NotificationsSwitchListener(NotificationsFragment fragment) {
            this.fragment = fragment;
      }

      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            HoroscopeSettings settings = fragment.settings;
            settings.setNotifications(isChecked);
            fragment.setListVisible(isChecked);
            if (isChecked) {
                  fragment.saveTimes();
            } else {
                  fragment.cancelNotifications();
            }
      }
}
