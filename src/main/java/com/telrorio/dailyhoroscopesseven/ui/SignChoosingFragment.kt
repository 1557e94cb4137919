/*
 * Lets the user choose a zodiac sign either by tapping a grid item or by entering a date. The grid
 * adapter calls back through SignSelectionListener, and the date picker through DateSetListener.
 * Both paths end in saveSignAndNavigate, which stores the sign's name in HoroscopeSettings and
 * opens the home screen. The date button is bound in onCreateView and given its listener in
 * onViewCreated, so that order must be kept.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.clicks.DatePickerFragment
import app.clicks.ScreenClickListener

import com.telrorio.dailyhoroscopesseven.R
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns
import com.telrorio.dailyhoroscopesseven.data.HoroscopeUtils

import navigation.NavigationHelper

import signs.SignsAdapter
import signs.SignSelectionListener

import java.util.Date

class SignChoosingFragment : Fragment(), SignSelectionListener, DatePickerFragment.DateSetListener {

    private lateinit var chooseDateButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sign_choosing, container, false)

        chooseDateButton = view.findViewById(R.id.fragment_choose_date_button)

        val recyclerView = view.findViewById<RecyclerView>(R.id.signs_list)
        recyclerView.adapter = SignsAdapter(this)
        // The grid has three columns, so the adapter's items fill rows of three.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ScreenClickListener receives this fragment, which implements DateSetListener. A date
        // chosen through it can therefore arrive in onDateSet.
        chooseDateButton.setOnClickListener(
            ScreenClickListener(this, 5)
        )
    }

    /**
     * Called by the SignsAdapter when a grid item is tapped.
     */
    override fun onSignSelected(sign: HoroscopeSigns?) {
        saveSignAndNavigate(sign)
    }

    /**
     * The date is turned into a sign by HoroscopeUtils.signByDate. It then follows the same
     * save-and-navigate path as a tapped grid item.
     */
    override fun onDateSet(date: Date) {
        val signForDate = HoroscopeUtils.signByDate(date)
        saveSignAndNavigate(signForDate)
    }

    fun saveSignAndNavigate(sign: HoroscopeSigns?) {
        val settings = HoroscopeSettings(requireContext())
        // The sign's enum name is stored, not its position. A null sign fails here with
        // NullPointerException before anything is saved or navigated.
        settings.setSign(sign!!.name)
        NavigationHelper.navigate(findNavController(), R.id.homeFragment)
    }
}
