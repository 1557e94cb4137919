/*
 * Shows the predictions menu and wires each game button to navigation. onCreateView picks one of
 * two layouts from the remote config value "design_variant" and binds the nine button views.
 * onViewCreated runs after it and attaches the click listeners using one shared NavController.
 * Several listener classes serve two buttons each, told apart by the 0 or 1 passed in.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.callbacks.MultiClickListener
import app.clicks.BaseAdFragment
import app.clicks.MultiTargetClickListener
import app.clicks.PredictionsGameBundleClickListener
import app.clicks.PredictionsGameClickListener
import app.clicks.ScreenClickListener
import app.clicks.ShellGameClickListener
import com.telrorio.dailyhoroscopesseven.R
import i6.RemoteConfigManager

class PredictionsFragment : BaseAdFragment() {
    lateinit var compatButton: View
    lateinit var cardButton: View
    lateinit var cookieButton: View
    lateinit var ballButton: View
    lateinit var shellButton: View
    lateinit var genieButton: View
    lateinit var crushButton: View
    lateinit var ageButton: View
    lateinit var backButton: View

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only "new" selects the new layout, and any other value falls back to the old one. Both
        // layouts therefore need every id that is bound below.
        val layout = when(RemoteConfigManager.getInstance().getString("design_variant")) {
            "new" -> inflater.inflate(R.layout.fragment_predictions, container, false)
            else -> inflater.inflate(R.layout.fragment_predictions_old, container, false)
        }

        // Инициализируем нужные переменные
        compatButton = layout.findViewById(R.id.sign_compat_button)
        cardButton = layout.findViewById(R.id.card_of_day_button)
        cookieButton = layout.findViewById(R.id.cookie_button)
        ballButton = layout.findViewById(R.id.ball_button)
        shellButton = layout.findViewById(R.id.shell_button)
        genieButton = layout.findViewById(R.id.genie_button)
        crushButton = layout.findViewById(R.id.crush_button)
        ageButton = layout.findViewById(R.id.calculator_button)
        backButton = layout.findViewById(R.id.button_back)

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looked up once here, after the view exists, and shared by all the listeners below.
        val navController = findNavController()
        // Uses the same listener class as genieButton, with 0 here and 1 there. cardButton and
        // crushButton, and cookieButton and ageButton, are paired in the same way.
        compatButton.setOnClickListener(PredictionsGameBundleClickListener(this, navController, 0))
        cardButton.setOnClickListener(PredictionsGameClickListener(this, navController, 0))
        cookieButton.setOnClickListener(MultiTargetClickListener(this, navController, 0))
        ballButton.setOnClickListener(MultiClickListener(this, navController))
        shellButton.setOnClickListener(ShellGameClickListener(this, navController))
        genieButton.setOnClickListener(PredictionsGameBundleClickListener(this, navController, 1))
        crushButton.setOnClickListener(PredictionsGameClickListener(this, navController, 1))
        ageButton.setOnClickListener(MultiTargetClickListener(this, navController, 1))
        // The back button gets no NavController, only the fragment and the value 3.
        backButton.setOnClickListener(ScreenClickListener(this, 3))
    }
}
