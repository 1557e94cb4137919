/*
 * Home screen that shows the selected sign's horoscope and routes to the other screens. onAttach
 * builds the settings object, which the ViewModel factory and onCreate both read, so it must run
 * first. onCreate reschedules notifications when they are enabled, and onCreateView inflates one
 * of two layouts chosen by a remote config string and keeps its three buttons. onViewCreated then
 * either sends a first-time user to sign selection or asks the ViewModel to load data, and
 * attaches the click handlers.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.DetailBinding
import app.binding.DetailBindingBase
import app.clicks.ActionClickListener
import app.clicks.BaseAdFragment
import app.clicks.NavigationClickListener
import app.clicks.ScreenClickListener
import i6.RemoteConfigManager
import app.horoscope.vm.HomeViewModelFactory
import app.horoscope.vm.HoroscopeViewModel
import navigation.NavigationHelper.navigate
import app.notifications.scheduleNotificationTimes
import app.notifications.cancelNotifications
import com.telrorio.dailyhoroscopesseven.R
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns
import com.telrorio.dailyhoroscopesseven.data.NotificationsListHelper
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService
import org.koin.android.ext.android.get

/**
 * Horoscopes home.
 */
class HomeFragment : BaseAdFragment() {

    private lateinit var settings: HoroscopeSettings
    private lateinit var refreshImg: View
    private lateinit var buttonHoroscope: View
    private lateinit var buttonPredictions: View
    private lateinit var buttonSettings: View

    /**
     * Resolved from Koin once, on first access, and shared by later reads.
     */
    private val horoscopeService: HoroscopeService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<HoroscopeService>()
    }
    /**
     * The factory runs only when the ViewModel is first created for this fragment, so
     * settings.sign is read once at that moment.
     */
    val viewModel by viewModels<HoroscopeViewModel> {
        HomeViewModelFactory(settings.sign, requireActivity().application, horoscopeService)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here so that settings exists before onCreate or any access to viewModel.
        settings = HoroscopeSettings(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Schedule the notifications when they are enabled in the settings.
        val notificationHelper = NotificationsListHelper(requireContext())
        // Runs on every creation, including recreation. It cancels as many entries as the helper
        // has times, then schedules that same list.
        if (settings.notifications) {
            cancelNotifications(requireContext(), notificationHelper.getTimes().size)
            scheduleNotificationTimes(requireContext(), notificationHelper.getTimes())
        }
    }

    /**
     * Both branches set the same fields, so later code works the same whichever layout was
     * inflated.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Any value other than "new", including an empty or missing one, selects the base layout.
        val binding =
            when (RemoteConfigManager.getInstance().getString("design_variant")) {
                "new" -> {
                    DetailBinding.inflate(inflater, container, false).also {
                        it.viewModel = viewModel
                        // The view's lifecycle lets bound data stop updating when the view is
                        // destroyed, not only when the fragment is.
                        it.lifecycleOwner = viewLifecycleOwner
                        buttonHoroscope = it.buttonHoroscope
                        buttonPredictions = it.buttonPredictions
                        buttonSettings = it.buttonSettings
                    }
                }
                else -> {
                    DetailBindingBase.inflate(inflater, container, false).also {
                        it.viewModel = viewModel
                        it.lifecycleOwner = viewLifecycleOwner
                        buttonHoroscope = it.buttonHoroscope
                        buttonPredictions = it.buttonPredictions
                        buttonSettings = it.buttonSettings
                    }
                }
            }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up by id rather than through the binding, so both layouts need a view with this
        // id.
        refreshImg = requireView().findViewById(R.id.refresh_img)

        // If no sign selected, first time launch.
        if (settings.sign == HoroscopeSigns.None) {
            // Loading is skipped here because there is no sign to load for yet.
            navigate(findNavController(), R.id.action_choose_sign)
        } else {
            viewModel.loadData()
        }

        refreshImg.setOnClickListener(ActionClickListener(this, 2))
        buttonHoroscope.setOnClickListener(NavigationClickListener(this, 2))
        buttonPredictions.setOnClickListener(ScreenClickListener(this, 1))
        // Settings opens directly, without one of the listener classes used by the other buttons.
        buttonSettings.setOnClickListener { navigate(findNavController(), R.id.fragment_settings) }
    }

    /**
     * Wraps a navigation to the full today screen as a function object. It keeps the fragment so
     * the nav controller is looked up only when invoked.
     */
    class OpenHoroscopeAction(private val fragment: HomeFragment) : Function0<Unit> {

        override fun invoke() {
            navigate(fragment.findNavController(),
                    R.id.fragment_today_full)
        }
    }

    /**
     * Same pattern as OpenHoroscopeAction, targeting the predictions screen.
     */
    class OpenPredictionsAction(private val fragment: HomeFragment) : Function0<Unit> {

        override fun invoke() {
            navigate(fragment.findNavController(),
                    R.id.predictionsFragment)
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
