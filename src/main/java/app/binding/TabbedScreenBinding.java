/*
 * Concrete binding for the tabbed screen. mapBindings fills a 20-slot array with the root in slot
 * 0 and nineteen id-mapped views in slots 1 to 19. The constructor casts those slots into the
 * parent's view fields in parameter order. invalidateAll sets bit 0x2 and executeBindings clears
 * the flags, and hasPendingBindings reports that state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.horoscope.vm.HoroscopeDetailViewModel;

import com.google.android.material.tabs.TabLayout;
import com.telrorio.dailyhoroscopesseven.R;

public class TabbedScreenBinding extends TabbedContentBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id gets a fixed slot, and the constructor reads slots by these numbers. Changing one
    // entry here means changing the matching cast in the constructor too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_logo, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.back_icon, 4);
    sViewsWithIds.put(R.id.menu_button, 5);
    sViewsWithIds.put(R.id.search_button, 6);
    sViewsWithIds.put(R.id.first_tab_button, 7);
    sViewsWithIds.put(R.id.share_button, 8);
    sViewsWithIds.put(R.id.subtitle_text, 9);
    sViewsWithIds.put(R.id.cross_start, 10);
    sViewsWithIds.put(R.id.content_frame, 11);
    sViewsWithIds.put(R.id.label_text, 12);
    sViewsWithIds.put(R.id.cross_end, 13);
    sViewsWithIds.put(R.id.second_tab_button, 14);
    sViewsWithIds.put(R.id.header_group, 15);
    sViewsWithIds.put(R.id.footer_group, 16);
    sViewsWithIds.put(R.id.right_guideline, 17);
    sViewsWithIds.put(R.id.left_guideline, 18);
    sViewsWithIds.put(R.id.top_guideline, 19);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1;

  public TabbedScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private TabbedScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order. A view whose class differs from
    // its cast fails here with ClassCastException. A local field count of 0 means nothing is
    // observed.
    super(
        bindingComponent, root, 0,
        (ImageView) bindings[1], (AppCompatImageButton) bindings[7], (Guideline) bindings[19],
        (Guideline) bindings[18], (Guideline) bindings[17], (Group) bindings[13],
        (AppCompatImageButton) bindings[4], (TextView) bindings[10], (Group) bindings[16],
        (AppCompatImageButton) bindings[8], (AppCompatImageButton) bindings[5],
        (AppCompatImageButton) bindings[6], (Group) bindings[15],
        (FrameLayout) bindings[11], (TabLayout) bindings[3], (TextView) bindings[2],
        (Barrier) bindings[12], (TextView) bindings[9], (Group) bindings[14]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // variable id 1 is the view model
    if (1 == variableId) {
      setViewModel((HoroscopeDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HoroscopeDetailViewModel viewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions are bound, so a pass only clears the flag, after which hasPendingBindings
    // returns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
