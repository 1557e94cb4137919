/*
 * Binds a SignSelectionViewModel to the sign picker screen: two mode buttons and two sign icons,
 * with the remaining mapped views passed to the base class. Clicks on the mode buttons arrive
 * through two BindingClickListener instances carrying ids 1 and 2. onClick writes the chosen mode
 * into the model and posts it to modeLive. The previous and selected sign LiveData are observed
 * under local ids 0 and 1. Their changes, setViewModel and invalidateAll set bits in mDirtyFlags,
 * and executeBindings reads the flagged values and writes the icons through BindingAdapters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapters.BindingAdapters;
import app.horoscope.vm.SignSelectionViewModel;
import app.listener.BindingClickListener;
import com.telrorio.dailyhoroscopesseven.R;

public class SignPickerBinding extends SignsFragmentBinding implements BindingClickListener.ClickHandler {

    /**
     * Handles clicks on the two mode buttons.
     *
     * @param viewId id of the listener that was clicked: 1 for the first mode, 2 for the second.
     * @param v      The view.
     */
    @Override
    public final void onClick(int viewId, final View v) {
        // Both cases do nothing while no view model is set, so clicks before setViewModel are
        // dropped. Any id other than 1 or 2 also passes through without effect.
        switch (viewId) {
            case 1: {
                final SignSelectionViewModel androidxDatabindingViewmodelMode = this.mViewModel;
                final boolean viewModel = androidxDatabindingViewmodelMode != null;
                if (viewModel) {
                    // The mode field changes at once, while postValue delivers to modeLive
                    // observers later on the main thread. If both buttons are hit before that
                    // delivery, observers see only the last mode posted.
                    SignSelectionViewModel.Mode mode = androidxDatabindingViewmodelMode.mode = SignSelectionViewModel.Mode.MODE_FIRST;
                    androidxDatabindingViewmodelMode.modeLive.postValue(mode);
                }
            }
            break;
            case 2: {
                final SignSelectionViewModel androidxDatabindingViewmodelMode = this.mViewModel;
                final boolean viewModel = androidxDatabindingViewmodelMode != null;
                if (viewModel) {
                    SignSelectionViewModel.Mode mode = androidxDatabindingViewmodelMode.mode = SignSelectionViewModel.Mode.MODE_SECOND;
                    androidxDatabindingViewmodelMode.modeLive.postValue(mode);
                }
            }
            break;
            default:
                break;
        }
    }

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views located by id rather than by binding tag, placed in slots 5 to 11, after the root
        // in slot 0 and the four tagged image views in slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.button_back, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.compatibility_sign_1, 8);
        sViewsWithIds.put(R.id.compatibility_sign_2, 9);
        sViewsWithIds.put(R.id.compatibility_text, 10);
        sViewsWithIds.put(R.id.signs_list, 11);
    }

    // views
    @NonNull
    public final ImageView modeFirst;
    @NonNull
    public final ImageView signChooserFirstIcon;
    @NonNull
    public final ImageView modeSecond;
    @NonNull
    public final ImageView signChooserSecondIcon;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mListener1;
    @Nullable
    public final android.view.View.OnClickListener mListener2;

    /**
     * Maps the tree into 12 slots with no included layouts, then delegates to the private
     * constructor with the filled array.
     */
    public SignPickerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    /**
     * The 2 is the number of LiveData fields observed, matching local ids 0 and 1 in onFieldChange
     * and updateLiveDataRegistration.
     */
    private SignPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.modeFirst = (ImageView) bindings[1];
        this.modeFirst.setTag(null);
        this.signChooserFirstIcon = (ImageView) bindings[2];
        this.signChooserFirstIcon.setTag(null);
        this.modeSecond = (ImageView) bindings[3];
        this.modeSecond.setTag(null);
        this.signChooserSecondIcon = (ImageView) bindings[4];
        this.signChooserSecondIcon.setTag(null);
        setRootTag(root);
        // listeners
        mListener1 = new BindingClickListener(this, 1);
        // The second listener reports id 2 to onClick. Both listeners are attached to the mode
        // buttons only in a pass where 0x8 is set, which invalidateAll arranges before the first
        // pass.
        mListener2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8, which every mask in executeBindings (0xf, 0xd, 0xe, 0x8)
     * contains. The next pass therefore re-reads both signs and re-attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setViewModel((SignSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x4, which is in 0xd and 0xe but not in 0x8, so swapping the model refreshes both icons
     * without re-attaching the listeners. onClick reads mViewModel at click time, so the existing
     * listeners act on the new model.
     */
    @Override
    public void setViewModel(@Nullable SignSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local id 0 is the previous sign and 1 the selected sign, as registered in executeBindings.
     * Each handler sets its bit only for fieldId 0 and returns whether it did.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreviousSign((androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedSign((androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreviousSign(androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns> ViewModelPreviousSign, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedSign(androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns> ViewModelSelectedSign, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignSelectionViewModel viewModel = mViewModel;
        com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns viewModelSelectedSignGetValue = null;
        androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns> viewModelSelectedSign = null;
        androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns> viewModelPreviousSign = null;
        com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns viewModelPreviousSignGetValue = null;

        // Both LiveData references are fetched whenever any bit is set, but each is re-registered
        // and read only inside its own mask: 0xd (0x1, 0x4, 0x8) for previous and 0xe (0x2, 0x4,
        // 0x8) for selected. Example: a selected-sign change gives 0x2, so only the selected block
        // runs and only the first icon is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.previousSign
                    viewModelPreviousSign = viewModel.previousSignLive;
                    // read viewModel.selectedSign
                    viewModelSelectedSign = viewModel.selectedSignLive;
                }
            if ((dirtyFlags & 0xdL) != 0) {
                        updateLiveDataRegistration(0, viewModelPreviousSign);

                        if (viewModelPreviousSign != null) {
                            // read viewModel.previousSign.getValue()
                            viewModelPreviousSignGetValue = viewModelPreviousSign.getValue();
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                        updateLiveDataRegistration(1, viewModelSelectedSign);

                        if (viewModelSelectedSign != null) {
                            // read viewModel.selectedSign.getValue()
                            viewModelSelectedSignGetValue = viewModelSelectedSign.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.modeFirst.setOnClickListener(mListener1);
            this.modeSecond.setOnClickListener(mListener2);
        }
        // The selected sign drives the first icon and the previous sign the second. A null view
        // model, LiveData or value passes null to setSignIcon.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setSignIcon(this.signChooserFirstIcon, viewModelSelectedSignGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setSignIcon(this.signChooserSecondIcon, viewModelPreviousSignGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.previousSign
        flag 1 (0x2L): viewModel.selectedSign
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
