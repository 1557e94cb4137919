/*
 * Shows the settings screen and fills three labels from the stored HoroscopeSettings. It connects
 * each row to a listener or a navigation destination. updateSettingsText builds a fresh
 * HoroscopeSettings each time it runs and needs a live view, so it can only run between
 * onViewCreated and onDestroyView. The text-size dialog lists its options in the same order that
 * updateSettingsText uses to decode the stored size.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.callbacks.SettingsClickListener
import app.clicks.ActionClickListener
import app.clicks.FragmentClickListener
import app.clicks.NavigationClickListener
import app.clicks.ScreenClickListener
import app.clicks.TextSizeDialogListener

import com.telrorio.dailyhoroscopesseven.R
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings

import i6.RemoteConfigManager

class SettingsFragment : Fragment() {

    /**
     * Public so that other code can refresh the labels after a setting changes. requireView throws
     * IllegalStateException if no view exists.
     */
    fun updateSettingsText() {
        val settings = HoroscopeSettings(requireContext())
        requireView().findViewById<TextView>(R.id.settings_sign_text).text = settings.sign.name
        requireView().findViewById<TextView>(R.id.settings_notification_text).text =
            if (settings.notifications) "Enabled" else "Disabled"
        // Stored sizes 0, 1 and 2 map to small, normal and large. Any other value shows a blank
        // label. For example, 1 shows the normal-size string.
        requireView().findViewById<TextView>(R.id.settings_text_size_text).text = when (settings.textSize) {
            0 -> getString(R.string.small_text_size)
            1 -> getString(R.string.normal_text_size)
            2 -> getString(R.string.large_text_size)
            else -> ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val designVariant = RemoteConfigManager.getInstance().getString("design_variant")

        // Apply variant background if old
        if (designVariant == "old") {
            val settingsContainer = view.findViewById<LinearLayout>(R.id.settingsContainer)
            settingsContainer.setBackgroundResource(R.color.bg_old)
        }

        // The controller is looked up once and shared by the back, sign and notification
        // listeners. The rate row looks it up again when clicked.
        val navController = findNavController()

        // This runs only after the view exists, because updateSettingsText looks up its labels
        // through requireView.
        updateSettingsText()

        view.findViewById<ImageView>(R.id.button_back).setOnClickListener(
            SettingsClickListener(this, navController)
        )
        view.findViewById<FrameLayout>(R.id.choose_sign).setOnClickListener(
            NavigationClickListener(navController, 4)
        )
        // the text-size choice: the item's index is the saved size
        view.findViewById<FrameLayout>(R.id.text_size).setOnClickListener {
            AlertDialog.Builder(requireContext()).setItems(arrayOf(getString(R.string.small_text_size),
                getString(R.string.normal_text_size), getString(R.string.large_text_size)), TextSizeDialogListener(this)).show()
        }
        view.findViewById<FrameLayout>(R.id.default_view).setOnClickListener { findNavController().navigate(R.id.action_settingsFragment_to_rateFragment) }
        // This navigates straight to a destination id instead of through an action, so any options
        // defined on an action do not apply here.
        view.findViewById<LinearLayout>(R.id.notifications).setOnClickListener { navController.navigate(R.id.notificationsFragment) }
        view.findViewById<LinearLayout>(R.id.share).setOnClickListener(
            FragmentClickListener(this, 5)
        )
    }
}
