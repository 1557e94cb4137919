package utils

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Kotlin form of AppUtils.bindTextView: sets the text and size (sp) of the TextView with the id,
 * or hides it and returns null when the text is null or empty.
 */
fun ViewGroup.bindTextView(text: String?, size: Float, id: Int): TextView? {
    val view = findViewById<TextView>(id) ?: return null
    if (text.isNullOrEmpty()) {
        view.visibility = View.GONE
        return null
    }
    view.text = text
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    return view
}
