/*
 * Lets the user enter a date and time in six fields and passes each edit to a CountdownViewModel.
 * onCreateView inflates one of two binding layouts and binds it to the view model. It then copies
 * the six input views and the back button into fields, so onViewCreated can use them without
 * knowing which layout was chosen. onViewCreated fills the inputs from the view model's calendar
 * and only afterwards attaches text watchers, each of which sends its parsed field to the matching
 * setter. onCreateView must therefore run first, which the Android fragment lifecycle ensures.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import app.binding.CountdownBindingBase
import app.binding.CountdownBindingBaseAlt
import app.clicks.BaseAdFragment
import app.clicks.FragmentClickListener
import i6.RemoteConfigManager
import app.horoscope.vm.AgeCalculatorViewModelFactory
import app.horoscope.vm.CountdownViewModel
import java.util.Calendar

class AgeCalculatorFragment : BaseAdFragment() {

    /**
     * Set in either branch of onCreateView; reading any of these before it has run throws, since
     * they are lateinit.
     */
    private lateinit var backButton: View
    private lateinit var yearInput: EditText
    private lateinit var monthInput: EditText
    private lateinit var dayInput: EditText
    private lateinit var hourInput: EditText
    private lateinit var minuteInput: EditText
    private lateinit var secondInput: EditText

    /**
     * Created lazily on first access, inside onCreateView's apply block, by a factory that takes
     * the application. As a ViewModel scoped to this fragment, it and its calendar outlive a
     * rebuilt view, so the inputs are refilled from the same values.
     */
    private val viewModel: CountdownViewModel by viewModels {
        AgeCalculatorViewModelFactory(requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout variant is chosen by remote config
        val designVariant =
            RemoteConfigManager.getInstance().getString("design_variant")

        // Only the exact value "new" picks CountdownBindingBase; any other string falls to the
        // else branch and its alternative layout.
        val view = when (designVariant) {

            "new" -> {
                val binding = CountdownBindingBase.inflate(
                    inflater,
                    container,
                    false
                ).apply {
                    // Inside apply, a bare viewModel refers to the binding's property, so the
                    // label is needed to read the fragment's own.
                    viewModel = this@AgeCalculatorFragment.viewModel
                    // Setting the view's lifecycle as owner lets LiveData expressions in the
                    // layout observe the view model and update the views while the view lives.
                    lifecycleOwner = viewLifecycleOwner
                }

                // The two binding classes are separate types, so their views are copied into the
                // shared fields here.
                backButton = binding.buttonBack
                yearInput = binding.editYear
                monthInput = binding.editMonth
                dayInput = binding.editDay
                hourInput = binding.editHour
                minuteInput = binding.editMinute
                secondInput = binding.editSecond

                binding.root
            }

            else -> {
                val binding = CountdownBindingBaseAlt.inflate(
                    inflater,
                    container,
                    false
                ).apply {
                    viewModel = this@AgeCalculatorFragment.viewModel
                    // As in the other branch, this ties the layout to the view's lifecycle rather
                    // than the fragment's, so observers stop when the view goes.
                    lifecycleOwner = viewLifecycleOwner
                }

                backButton = binding.buttonBack
                yearInput = binding.editYear
                monthInput = binding.editMonth
                dayInput = binding.editDay
                hourInput = binding.editHour
                minuteInput = binding.editMinute
                secondInput = binding.editSecond

                binding.root
            }
        }



        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        backButton.setOnClickListener(
            FragmentClickListener(
                this,
                0
            )
        )

        // The fields are filled before any watcher is attached, so these setText calls do not feed
        // back into the view model setters.
        yearInput.setText(viewModel.calendar.get(Calendar.YEAR).toString())
        // Calendar.MONTH counts from 0, so a calendar in March gives 2 and the field shows 3.
        monthInput.setText((viewModel.calendar.get(Calendar.MONTH) + 1).toString())
        dayInput.setText(viewModel.calendar.get(Calendar.DAY_OF_MONTH).toString())
        hourInput.setText(viewModel.calendar.get(Calendar.HOUR_OF_DAY).toString())
        minuteInput.setText(viewModel.calendar.get(Calendar.MINUTE).toString())
        secondInput.setText(viewModel.calendar.get(Calendar.SECOND).toString())

        yearInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int,
                p2: Int, p3: Int
            ) {
            }

            // This runs on every keystroke. Typing "2024" calls setYear with 2, 20, 202 and then
            // 2024. An empty field falls back to the current year, not the last value entered.
            // Non-empty text that is no Int (beyond Int range) counts as Int.MAX_VALUE, which is no
            // date, so the placeholder shows.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.isNullOrEmpty()) {
                    viewModel.setYear(Calendar.getInstance().get(Calendar.YEAR))
                } else {
                    viewModel.setYear(text.toString().toIntOrNull() ?: Int.MAX_VALUE)
                }
            }
        })

        monthInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int,
                p2: Int, p3: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.isNullOrEmpty()) {
                    // An empty month falls back to the current month in the same 1-based form the
                    // field shows, so setMonth always receives the human number, e.g. 3 for March.
                    viewModel.setMonth(Calendar.getInstance().get(Calendar.MONTH) + 1)
                } else {
                    viewModel.setMonth(text.toString().toIntOrNull() ?: Int.MAX_VALUE)
                }
            }
        })

        dayInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int,
                p2: Int, p3: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.isNullOrEmpty()) {
                    // As with the other fields, an empty day takes today's value at the moment of
                    // the edit, not the value the field was seeded with.
                    viewModel.setDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                } else {
                    viewModel.setDay(text.toString().toIntOrNull() ?: Int.MAX_VALUE)
                }

            }
        })

        hourInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int,
                p2: Int, p3: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.isNullOrEmpty()) {
                    // HOUR_OF_DAY is the 24-hour hour, 0 to 23, so an empty hour field at 3 p.m.
                    // sends 15.
                    viewModel.setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                } else {
                    viewModel.setHour(text.toString().toIntOrNull() ?: Int.MAX_VALUE)
                }
            }
        })

        minuteInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int,
                p2: Int, p3: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.isNullOrEmpty()) {
                    // Clearing the minute field at 10:42 sends 42.
                    viewModel.setMinute(Calendar.getInstance().get(Calendar.MINUTE))
                } else {
                    viewModel.setMinute(text.toString().toIntOrNull() ?: Int.MAX_VALUE)
                }
            }
        })

        secondInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int,
                p2: Int, p3: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.isNullOrEmpty()) {
                    viewModel.setSecond(Calendar.getInstance().get(Calendar.SECOND))
                } else {
                    // Text such as "5x" fails toIntOrNull and sends Int.MAX_VALUE, as described
                    // for the year watcher.
                    viewModel.setSecond(text.toString().toIntOrNull() ?: Int.MAX_VALUE)
                }
            }
        })


    }










}
