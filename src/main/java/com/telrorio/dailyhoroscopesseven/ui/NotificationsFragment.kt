/*
 * Shows the user's list of notification times, lets them add, change or delete entries, and keeps
 * the stored times and scheduled work in step with that list. Times are loaded once in onCreate
 * into the mutable timeList that the adapter displays. Edits arrive through the adapter callbacks
 * and through the time picker's onTimeSet. Every edit ends in updateList, which writes the list
 * through the helper, rebuilds the adapter, cancels the WorkManager jobs tagged per index and
 * schedules the list again. The switch's starting state comes from HoroscopeSettings, and it
 * controls whether the list and add button are shown.
 */
package com.telrorio.dailyhoroscopesseven.ui

import adapter.TimeListAdapter
import adapter.TimeListListener
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.clicks.NotificationsSwitchListener
import app.clicks.ScreenClickListener
import app.clicks.TimePickerFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.telrorio.dailyhoroscopesseven.R
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings
import com.telrorio.dailyhoroscopesseven.data.NotificationsListHelper
import i6.RemoteConfigManager
import app.notifications.NOTIFICATION_TAG
import app.notifications.scheduleNotificationTimes

class NotificationsFragment : Fragment(), TimeListListener, TimePickerFragment.TimeSetListener {
    lateinit var settings: HoroscopeSettings
    lateinit var switchView: SwitchMaterial
    lateinit var listView: RecyclerView
    lateinit var addButton: Button
    /**
     * One list is shared by the adapter, the helper writes and the scheduling calls, and edits
     * change it in place.
     */
    lateinit var timeList: MutableList<String>

    lateinit var helper: NotificationsListHelper

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Passes the current time and its list position to the picker, and onTimeSet later receives
     * that same position back.
     */
    override fun switchTimeOnClick(time: String?, position: Int) {
        val picker = TimePickerFragment()
        val args = Bundle()
        args.putString("time", time)
        args.putInt("pos", position)
        picker.setArguments(args)

        // Makes this fragment the dialog's target, with request code 1, so the picker can reach
        // its TimeSetListener.
        picker.setTargetFragment(this, 1)

        // Pass FRAGMENT MANAGER
        picker.show(parentFragmentManager, "DialogTime")
    }

    override fun deleteTimeOnClick(pos: Int) {
        // Cancel existing notifications
        cancelNotifications()
        timeList.removeAt(pos)

        // Create new ListView
        updateList(timeList)
    }

    override fun onTimeSet(time: String, position: Int) {
        // Position -1 marks a new entry, and any other value replaces the entry at that index. A
        // duplicate new time is only reported, but updateList still runs.
        if (position == -1) {
            if (timeList.contains(time)) {
                Snackbar.make(listView, "Notification already exists", Snackbar.LENGTH_LONG).show()
            } else {
                timeList.add(time)
            }
        } else {
            timeList[position] = time
        }
        // Sorts as strings, so the displayed and scheduled order follows the strings' text order.
        timeList.sort()

        // Create new ListView
        updateList(timeList)

    }

    fun cancelNotifications() {
        val mContext = requireContext().applicationContext
        // Tags are NOTIFICATION_TAG plus each index from 0 to size-1, so a list of three cancels
        // the tags ending 0, 1 and 2. It must run while the list still has its old length.
        timeList.indices.forEach {
            val tag = NOTIFICATION_TAG + it
            WorkManager.getInstance(mContext).cancelAllWorkByTag(tag)
            Log.i("settnotif", "notification cancel $tag")
        }
    }

    fun saveTimes() {
        scheduleNotificationTimes(
            requireContext(),
            timeList
        )
    }

    fun setListVisible(flag: Boolean) {
        listView.visibility = if (flag) View.VISIBLE else View.GONE
        addButton.visibility = if (flag) View.VISIBLE else View.GONE
    }

    /**
     * The parameter is what gets stored, while the adapter is built from the field. Callers pass
     * the field itself, so both are the same list. Cancelling before saveTimes clears the old jobs
     * before the new list is scheduled.
     */
    fun updateList(timeList: List<String>) {
        helper.rewriteTime(timeList)
        listView.adapter = TimeListAdapter(this.timeList, this)
        // Cancel existing notifications
        cancelNotifications()
        saveTimes()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper = NotificationsListHelper(requireContext())
        settings = HoroscopeSettings(requireContext())
        // A second helper instance is used only for this read. The result is cast so that later
        // edits can change it in place.
        timeList = NotificationsListHelper(requireContext()).getTimes() as MutableList<String>
        timeList.forEach {
            Log.i("settnotif", it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Инфлейт лайаута для фрагмента
        val root = inflater.inflate(R.layout.fragment_notifications, container, false)

        // Инициализируем нужные переменные
        switchView = root.findViewById(R.id.notifications_switch)
        // The switch starts from the saved setting, and setListVisible below hides the list and
        // add button when it is off.
        switchView.isChecked = settings.notifications
        listView = root.findViewById(R.id.notifications_list)
        addButton = root.findViewById(R.id.notification_add_button)
        listView.adapter = TimeListAdapter(timeList, this)

        listView.layoutManager = LinearLayoutManager(requireContext())

        // Делаем видимыми вьюхи, если свитч включен
        setListVisible(switchView.isChecked)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Switch for old experiment only
        when (RemoteConfigManager.getInstance().getString("design_variant")) {
            "old" -> {
                requireView().findViewById<LinearLayout>(R.id.notifications_root).setBackgroundResource(R.drawable.main_background)
            }
        }
        // The back icon pops this screen off the navigation back stack.
        requireView().findViewById<ImageView>(R.id.button_back)
            .setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
        addButton.setOnClickListener(ScreenClickListener(this, 2))
        switchView.setOnCheckedChangeListener(NotificationsSwitchListener(this))

    }
}
