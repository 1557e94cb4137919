/*
 * Shows the horoscope for one sign, with tabs that pick a period and buttons that pick a category.
 * onAttach builds the settings, and the view model is created lazily from settings.sign.
 * onCreateView inflates the binding and attaches the view model. onViewCreated starts two
 * collectors: one writes the period label into the subtitle and the other writes description text
 * into the body. It also registers the tab listener, which writes a new PeriodType into
 * periodState, switches the visible period group and highlights one category button. So settings
 * must exist before the view model is first read, and binding must exist before onActivityCreated
 * or onViewCreated runs.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.TabbedContentBinding
import app.clicks.ActionClickListener
import app.clicks.BaseAdFragment
import app.clicks.FragmentClickListener
import app.clicks.LookupTables
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telrorio.dailyhoroscopesseven.R
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService
import app.horoscope.vm.HoroscopeCategory
import app.horoscope.vm.HoroscopeCategory.CareerCategory
import app.horoscope.vm.HoroscopeCategory.GeneralCategory
import app.horoscope.vm.HoroscopeCategory.LoveCategory
import app.horoscope.vm.HoroscopeCategory.MoneyCategory
import app.horoscope.vm.HoroscopeCategory.WellnessCategory
import app.horoscope.vm.HoroscopeDetailViewModel
import app.horoscope.vm.PeriodKind.DailyTodayKind
import app.horoscope.vm.PeriodKind.DailyTomorrowKind
import app.horoscope.vm.PeriodKind.MonthlyKind
import app.horoscope.vm.PeriodKind.WeeklyKind
import app.horoscope.vm.PeriodKind.YearlyKind
import app.horoscope.vm.HoroscopeViewModelFactory
import app.horoscope.vm.PeriodType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

class HoroscopeFragment : BaseAdFragment() {

    /**
     * Assigned in onAttach. The view model factory reads it, so the first access to viewModel must
     * come after attach.
     */
    lateinit var settings: HoroscopeSettings

    private val horoscopeService : HoroscopeService by inject()

    /**
     * The viewModels delegate is lazy, so this factory runs on first access. Here that is in
     * onCreateView, after onAttach, so the sign is fixed from the settings at that moment.
     */
    val viewModel: HoroscopeDetailViewModel by viewModels {
        HoroscopeViewModelFactory(settings.sign, requireActivity().application, horoscopeService)
    }

    /**
     * Set in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TabbedContentBinding

    /**
     * This one listener instance is shared by all five category buttons.
     */
    private val onClickListener = FragmentClickListener(this, 3)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onCreateView, so binding is already set here.
        binding.backIcon.setOnClickListener(ActionClickListener(this, 3))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        settings = HoroscopeSettings(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TabbedContentBinding.inflate(inflater, container, false).apply {
            setViewModel(this@HoroscopeFragment.viewModel)
            // With the fragment as lifecycle owner, observable values used by layout expressions
            // update while the fragment is active.
            lifecycleOwner = this@HoroscopeFragment
        }

        // The money button starts hidden here, and onViewCreated hides it again after giving it a
        // click listener.
        binding.moneyType.visibility = View.GONE

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection pauses while the view is below STARTED and ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.periodState
                .onEach {
                    binding.subtitleText.text = it.type.label
                }
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Because catch sits after onEach, it also handles exceptions thrown inside the onEach
            // block, not only those from descriptionFlow. Once it handles an error the flow
            // completes, so this view shows no later descriptions.
            viewModel.descriptionFlow
                .onEach {
                    // The text assignment runs inside showAdThen rather than directly.
                    showAdThen {
                        binding.horoscopeText.text = it
                    }
                }
                .catch { e ->
                    binding.horoscopeText.text = "Loading error"
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                .collect()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab throws here. A position with no entry in the table leaves the screen
                // unchanged.
                LookupTables.periodByTabIndex[tab!!.position]?.let { period ->

                    Log.d("HoroscopeFragment", "Select period : ${period.key}")
                    // This placeholder stays until descriptionFlow emits text for the new period.
                    binding.horoscopeText.text = "Loading ..."

                    // Love and money categories are only kept for the periods that offer them.
                    val horoscopeType: HoroscopeCategory = when (viewModel.periodState.value.type) {
                        LoveCategory ->
                            when (period) {
                                DailyTodayKind, DailyTomorrowKind -> LoveCategory
                                else -> GeneralCategory
                            }
                        MoneyCategory ->
                            when (period) {
                                WeeklyKind -> MoneyCategory
                                else -> GeneralCategory
                            }
                        else ->
                            viewModel.periodState.value.type
                    }

                    // Example: with the current type LoveCategory and Weekly picked, horoscopeType
                    // becomes GeneralCategory. With MoneyCategory and Weekly, it stays
                    // MoneyCategory. The new value reaches the subtitle collector above.
                    viewModel.periodState.value = PeriodType(period, horoscopeType)
                    binding.headerGroup.visibility = View.GONE
                    // Each period shows its own group; the header and the other periods' groups
                    // are hidden.
                    binding.dailyGroup.visibility = View.GONE
                    binding.weeklyGroup.visibility = View.GONE
                    binding.monthlyGroup.visibility = View.GONE
                    // All groups were hidden just before this, so at most one is visible
                    // afterwards.
                    when (period) {
                        DailyTodayKind, DailyTomorrowKind -> {
                            binding.dailyGroup.visibility = View.VISIBLE
                        }
                        WeeklyKind -> {
                            binding.weeklyGroup.visibility = View.VISIBLE
                        }
                        MonthlyKind -> {
                            binding.monthlyGroup.visibility = View.VISIBLE
                        }
                        // the yearly horoscope has no group of its own
                        YearlyKind -> Unit
                    }

                    // Clearing all backgrounds first leaves exactly one category button
                    // highlighted.
                    resetTypeBackgrounds()
                    // This when is used as an expression that yields the button for the chosen
                    // category. It covers every category, so one button always receives the
                    // selected background.
                    when (horoscopeType) {
                        GeneralCategory -> {
                            binding.dailyType
                        }
                        LoveCategory -> {
                            binding.loveType
                        }
                        MoneyCategory -> {
                            binding.moneyType
                        }
                        CareerCategory -> {
                            binding.careerType
                        }
                        WellnessCategory -> {
                            binding.healthType
                        }
                    }.setBackgroundResource(R.drawable.ic_type_bg_selected)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.dailyType.setOnClickListener(onClickListener)
        binding.loveType.setOnClickListener(onClickListener)
        binding.careerType.setOnClickListener(onClickListener)
        binding.healthType.setOnClickListener(onClickListener)
        binding.moneyType.setOnClickListener(onClickListener)
        binding.moneyType.visibility = View.GONE
    }

    /**
     * Puts every category button back on the unselected background, including the hidden money
     * button.
     */
    fun resetTypeBackgrounds() {
        binding.run {
            dailyType.setBackgroundResource(R.drawable.ic_button_bg)
            loveType.setBackgroundResource(R.drawable.ic_button_bg)
            moneyType.setBackgroundResource(R.drawable.ic_button_bg)
            careerType.setBackgroundResource(R.drawable.ic_button_bg)
            healthType.setBackgroundResource(R.drawable.ic_button_bg)
        }
    }

    companion object {
        val defaultIndex = 0
    }
}
