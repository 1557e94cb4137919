/*
 * Shows the zodiac signs in a RecyclerView. onCreateViewHolder inflates item_sign and looks its
 * three views up once in a SignHolder. onBindViewHolder fills them for the sign at that position
 * and attaches the click listener, and getItemCount is the size of the filtered list.
 */
package signs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.MultiTargetClickListener
import com.telrorio.dailyhoroscopesseven.R
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns
import com.telrorio.dailyhoroscopesseven.data.HoroscopeUtils

/**
 * The twelve signs (not None), each with its icon, name and dates; a tap hands the sign to the
 * listener.
 */
class SignsAdapter(private val listener: SignSelectionListener) : RecyclerView.Adapter<SignsAdapter.SignHolder>() {
    /**
     * values() keeps declaration order, so the grid follows the enum's order with None removed;
     * the list is built once for each adapter.
     */
    private val signs = HoroscopeSigns.values().filter { it != HoroscopeSigns.None }

    class SignHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.sign_icon)
        val name: TextView = view.findViewById(R.id.sign_name)
        val dates: TextView = view.findViewById(R.id.sign_dates)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SignHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sign, parent, false))

    override fun onBindViewHolder(holder: SignHolder, position: Int) {
        val sign = signs[position]
        holder.icon.setImageResource(HoroscopeUtils.drawableBySign(sign))
        holder.name.text = sign.name
        holder.dates.text = sign.date
        // A new listener is set on every bind, so a recycled view always reports the sign it
        // currently shows rather than the one it showed before.
        holder.itemView.setOnClickListener(MultiTargetClickListener(listener, sign, 2))
    }

    override fun getItemCount() = signs.size
}
