/*
 * Shows each entry of the times list as a row with a time label and a delete control, and reports
 * taps to the listener by position. The adapter reads the caller's list directly and never copies
 * it. The caller must therefore change that list and notify the adapter itself.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrorio.dailyhoroscopesseven.R

/** The notification times ("HH:mm"), one row each. */
class TimeListAdapter(private val times: MutableList<String>, private val listener: TimeListListener) :
    RecyclerView.Adapter<TimeListAdapter.TimeHolder>() {

    class TimeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.notification_time)
        val delete: View = view.findViewById(R.id.notification_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TimeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_time, parent, false))

    override fun onBindViewHolder(holder: TimeHolder, position: Int) {
        holder.time.text = times[position]
        // Reads adapterPosition at tap time rather than the position bound here. A row that has
        // moved since binding therefore reports where it is now, and the text is looked up again
        // at that position.
        holder.time.setOnClickListener { listener.switchTimeOnClick(times[holder.adapterPosition], holder.adapterPosition) }
        holder.delete.setOnClickListener { listener.deleteTimeOnClick(holder.adapterPosition) }
    }

    override fun getItemCount() = times.size
}
