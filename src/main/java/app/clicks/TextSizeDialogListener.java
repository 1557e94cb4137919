/*
 * Stores the index of the chosen dialog item as the text size, through a new HoroscopeSettings
 * built from the fragment's context, and then has the fragment refresh its settings text.
 */
package app.clicks;

import android.content.Context;
import android.content.DialogInterface;

import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings;
import com.telrorio.dailyhoroscopesseven.ui.SettingsFragment;

public final class TextSizeDialogListener implements DialogInterface.OnClickListener {
      public final SettingsFragment fragment;

      public TextSizeDialogListener(SettingsFragment fragment) {
            this.fragment = fragment;
      }

      @Override
      public final void onClick(DialogInterface dialog, int which) {
            // requireContext throws if the fragment is not attached.
            Context context = fragment.requireContext();
            new HoroscopeSettings(context).setTextSize(which);
            fragment.updateSettingsText();
      }
}
