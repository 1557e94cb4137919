package utils

import android.view.ViewGroup
import android.widget.TextView

/**
 * Kotlin form of AppUtils.bindTextView: sets the text and size (sp) of the TextView with the id,
 * or hides it and returns null when the text is null or empty.
 */
fun ViewGroup.bindTextView(text: String?, size: Float, id: Int): TextView? =
    AppUtils.bindTextView(this, text, size, id)
