package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.telrorio.dailyhoroscopesseven.R;
import com.telrorio.dailyhoroscopesseven.ui.CardOfDayFragment;
import com.telrorio.dailyhoroscopesseven.ui.CrushFragment;
import com.telrorio.dailyhoroscopesseven.ui.HomeFragment;
import com.telrorio.dailyhoroscopesseven.ui.HoroscopeFragment;
import com.telrorio.dailyhoroscopesseven.ui.SettingsFragment;
import com.my.target.s_2;

import actions.ActionCallback;
import actions.ActionHolder;
import actions.StateStore;
import actions.UiStateCopier;
import menu.OverflowMenuHolder;
import utils.AppUtils;

import java.util.Objects;

/**
 * One listener class serves several screens. The type selects the action, and the target must be
 * the object that case casts to, or a ClassCastException is thrown.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object target;

    public final int type;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment;
        switch (this.type) {
            case 0:
                BaseAdFragment cardOfDayFragment = (CardOfDayFragment) this.target;
                int cardIndex = CardOfDayFragment.DEFAULT_INDEX;
                AppUtils.checkParameterNotNull(cardOfDayFragment, "this$0");
                cardOfDayFragment.navigateUp2();
                return;
            case 1:
                BaseAdFragment crushFragment = (CrushFragment) this.target;
                int crushIndex = CrushFragment.initialIndex;
                AppUtils.checkParameterNotNull(crushFragment, "this$0");
                crushFragment.navigateUp2();
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int homeIndex = HomeFragment.DEFAULT_INDEX;
                AppUtils.checkParameterNotNull(homeFragment, "this$0");
                homeFragment.getViewModel3().handleClick();
                return;
            case 3:
                BaseAdFragment horoscopeFragment = (HoroscopeFragment) this.target;
                int horoscopeIndex = HoroscopeFragment.DEFAULT_INDEX;
                AppUtils.checkParameterNotNull(horoscopeFragment, "this$0");
                // Any exception from navigating up is swallowed, leaving the user on the current
                // screen.
                try {
                    horoscopeFragment.navigateUp2();
                } catch (Exception ignored) {
                }
                return;
            case 4:
                fragment = (SettingsFragment) this.target;
                int settingsValue = SettingsFragment.DEFAULT_VALUE;
                AppUtils.checkParameterNotNull(fragment, "this$0");
                String string = fragment.getString(R.string.app_package);
                AppUtils.checkNotNullWithName(string, "getString(R.string.app_package)");
                // Opens the store page through the market scheme; startActivity throws
                // ActivityNotFoundException if no installed app handles it.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + string)));
                return;
            case 5:
                s_2.a((s_2) this.target, view);
                return;
            case 6:
                ActionCallback actionCallback = (ActionCallback) this.target;
                int callbackValue = ActionCallback.DEFAULT_VALUE;
                AppUtils.checkParameterNotNull(actionCallback, "this$0");
                actionCallback.primaryAction.invoke();

                return;
            case 7:
                ActionHolder actionHolder = (ActionHolder) this.target;
                AppUtils.checkParameterNotNull(actionHolder, "this$0");
                StateStore stateStore = actionHolder.stateStore;
                stateStore.dispatch(UiStateCopier.copy2(stateStore.state, true, 0, 0, null, null, 30));
                return;
            default:
                OverflowMenuHolder overflowMenuHolder = (OverflowMenuHolder) this.target;
                Objects.requireNonNull(overflowMenuHolder);
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view, 83);
                OverflowMenuHolder.OverflowMenuListener overflowMenuListener = overflowMenuHolder.listener;
                // The listener is optional; without one, the menu is shown unprepared and no shown
                // callback fires.
                if (overflowMenuListener != null) {
                    overflowMenuListener.prepare(popupMenu);
                }
                popupMenu.show();
                // The listener is read again after show, so a listener replaced during prepare is
                // the one notified.
                OverflowMenuHolder.OverflowMenuListener overflowMenuListener2 = overflowMenuHolder.listener;
                if (overflowMenuListener2 != null) {
                    overflowMenuListener2.onShown();
                }
        }
    }
}
