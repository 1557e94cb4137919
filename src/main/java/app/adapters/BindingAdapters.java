/*
 * Static helpers that each write one bound value into a view, with no state of their own.
 * setVisible uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns;
import com.telrorio.dailyhoroscopesseven.data.HoroscopeUtils;

/**
 * The binding adapters the layouts' expressions use: a sign's icon, shown or gone, a rating in stars.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setSignIcon(ImageView view, HoroscopeSigns sign) {
        view.setImageResource(HoroscopeUtils.INSTANCE.drawableBySign(sign));
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The int is widened to a float, so a rating set here is always a whole number of stars.
     */
    public static void setRating(RatingBar view, int rating) {
        view.setRating(rating);
    }
}
