// Stand-in for TextViewBindingAdapter of the data-binding adapters (androidx.databinding:databinding-adapters, not
// served): setText, which leaves a TextView alone when it already shows that text (null counts as empty).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        // Only characters are compared here, whereas the library compares a Spanned text with
        // equals.
        if (TextUtils.equals(view.getText(), text == null ? "" : text)) return;
        view.setText(text);
    }
}
