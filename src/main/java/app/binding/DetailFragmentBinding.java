/*
 * Binds a HoroscopeViewModel to the detail screen's views and to an included no-internet layout.
 * The constructors map the inflated view tree into a 32-slot array, hand fixed slots to the base
 * class and keep the rest as fields. setViewModel and the four LiveData change handlers only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads just the values the set bits cover, re-registers the LiveData observers and writes the
 * results into the views through BindingAdapters and TextViewBindingAdapter. The included binding
 * is invalidated, given the lifecycle owner and executed alongside this one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapters.BindingAdapters;
import app.horoscope.vm.HoroscopeViewModel;
import com.telrorio.dailyhoroscopesseven.R;

public class DetailFragmentBinding extends DetailBindingBase {

    /**
     * Describes the single include: the view in slot 1 holds a no_internet_layout, and its binding
     * lands in slot 22, so mapBindings can create that child binding while walking the tree.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1
                , new String[]{"no_internet_layout"}
                , new int[]{22}
                , new int[]{R.layout.no_internet_layout});
        // Views found by id rather than by binding tag, placed in slots 23 to 31, after the slots
        // used by tagged views and the include, so they can still be handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_frame, 23);
        sViewsWithIds.put(R.id.button_settings, 24);
        sViewsWithIds.put(R.id.element_label, 25);
        sViewsWithIds.put(R.id.planet_label, 26);
        sViewsWithIds.put(R.id.house_label, 27);
        sViewsWithIds.put(R.id.gem_label, 28);
        sViewsWithIds.put(R.id.barrier, 29);
        sViewsWithIds.put(R.id.button_horoscope, 30);
        sViewsWithIds.put(R.id.button_predictions, 31);
    }

    // views
    @NonNull
    public final LinearLayout mboundView10;
    /**
     * Child binding for the included layout. invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings all dereference it directly.
     */
    @Nullable
    public final NoInternetBindingBase mboundView22;
    @NonNull
    public final LinearLayout mboundView11;
    @NonNull
    public final ImageView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final ImageView mboundView14;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final ImageView mboundView16;
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final TextView mboundView5;

    /**
     * Walks root once with mapBindings, sizing the array at 32 to cover slots 0 to 31, then
     * delegates to the private constructor with the filled array.
     */
    public DetailFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Casts fixed slots to their view types and passes them to the base class in its parameter
     * order. The 4 is the number of LiveData fields this binding observes, matching local ids 0 to
     * 3 in onFieldChange and updateLiveDataRegistration. A slot holding a different view type
     * throws ClassCastException here at construction.
     */
    private DetailFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.Barrier) bindings[29]
                , (android.widget.FrameLayout) bindings[30]
                , (android.widget.FrameLayout) bindings[31]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[28]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.widget.RatingBar) bindings[19]
                , (android.widget.RatingBar) bindings[18]
                , (android.widget.RatingBar) bindings[21]
                , (android.widget.RatingBar) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        // Each bound view's tag is cleared after mapping, because mapBindings located the view by
        // that tag. The root ScrollView and the slot-1 LinearLayout are cleared without being kept
        // as fields.
        this.detailSignIcon.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Slot 22 already holds the child binding that mapBindings built from sIncludes.
        // setContainedBinding links it to this binding as its container.
        this.mboundView22 = (NoInternetBindingBase) bindings[22];
        setContainedBinding(this.mboundView22);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rateHustleValue.setTag(null);
        this.rateSexValue.setTag(null);
        this.rateSuccessValue.setTag(null);
        this.rateVibeValue.setTag(null);
        this.textElement.setTag(null);
        this.textGem.setTag(null);
        this.textHouse.setTag(null);
        this.textPlanet.setTag(null);
        // setRootTag stores this binding on root so it can be looked up from the view later.
        // invalidateAll then marks everything dirty, so the first executeBindings writes every
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 0x20 is part of every mask in executeBindings (0x30, 0x31, 0x32, 0x34, 0x38), so the
     * next pass re-reads all values. The child binding is invalidated too before a rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any bits already pending are replaced. That is
            // harmless, because 0x20 alone selects every block.
            mDirtyFlags = 0x20L;
        }
        mboundView22.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included binding does. Only
     * the check on this binding's own flags needs the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setter driven by variable id. Id 1 routes to setViewModel and returns true; any other id is
     * ignored and returns false, so callers can tell the value was not applied. A
     * non-HoroscopeViewModel value for id 1 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((HoroscopeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets flag 0x10, announces property 1 and requests a rebind; no view is
     * touched here. Example: with nothing else pending, dirtyFlags becomes 0x10, and the next
     * executeBindings runs every block, since 0x10 is in all of 0x30, 0x31, 0x32, 0x34 and 0x38.
     */
    @Override
    public void setViewModel(@Nullable HoroscopeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding as well, so the child runs under the same
     * lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the local id under which a LiveData was registered in executeBindings: 0 is
     * match, 1 loading, 2 sign description and 3 rating. Returning true tells the base class the
     * change dirtied this binding, so it schedules a rebind; an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMatchLive((androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.Match>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSignDescriptionLive((androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.SignDescription>) object, fieldId);
            case 3 :
                return onChangeViewModelRatingLive((androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.Rating>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0x1 for a match update. fieldId 0 is the whole-value change that LiveData reports;
     * any other id is left unhandled. The three handlers below follow the same pattern with bits
     * 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelMatchLive(androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.Match> ViewModelMatchLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignDescriptionLive(androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.SignDescription> ViewModelSignDescriptionLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingLive(androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.Rating> ViewModelRatingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads every value the dirty bits call for, then writes the
     * views. Reading the flags and zeroing them happen together under the lock, so a change that
     * arrives during the pass sets fresh bits for a later pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HoroscopeViewModel viewModel = mViewModel;
        // Each local starts at null, 0 or false. A null view model, LiveData or value stops the
        // chain of reads, and those defaults are what get written. For example, a null rating
        // value writes 0 to all four rating bars.
        com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns viewModelSign = null;
        com.telrorio.dailyhoroscopesseven.data.Match viewModelMatchLiveGetValue = null;
        int viewModelRatingLiveGetValueHustleRating = 0;
        java.lang.String viewModelMatchLiveGetValueCareerNameViewModelMatchLiveGetValueCareerNameNameViewModelMatchLiveGetValueCareerNameName = null;
        com.telrorio.dailyhoroscopesseven.data.SignDescription viewModelSignDescriptionLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.Rating> viewModelRatingLive = null;
        java.lang.String viewModelSignName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingLive = null;
        java.lang.String viewModelSignDescriptionLiveGetValueElement = null;
        com.telrorio.dailyhoroscopesseven.data.Rating viewModelRatingLiveGetValue = null;
        com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns viewModelMatchLiveGetValueCareer = null;
        java.lang.String viewModelSignDescriptionLiveGetValuePlanet = null;
        java.lang.String viewModelMatchLiveGetValueLoveNameViewModelMatchLiveGetValueLoveNameNameViewModelMatchLiveGetValueLoveNameName = null;
        java.lang.String viewModelSignDescriptionLiveGetValueHouse = null;
        com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns viewModelMatchLiveGetValueFriend = null;
        int viewModelRatingLiveGetValueVibeRating = 0;
        androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.Match> viewModelMatchLive = null;
        java.lang.String viewModelSignDateTest = null;
        com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns viewModelMatchLiveGetValueLove = null;
        androidx.lifecycle.MutableLiveData<com.telrorio.dailyhoroscopesseven.data.SignDescription> viewModelSignDescriptionLive = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotViewModelLoadingLiveGetValue = false;
        java.lang.String viewModelSignDescriptionLiveGetValueGem = null;
        java.lang.Boolean viewModelLoadingLiveGetValue = null;
        int viewModelRatingLiveGetValueSexRating = 0;
        int viewModelRatingLiveGetValueSuccessRating = 0;
        java.lang.String viewModelMatchLiveGetValueFriNameViewModelMatchLiveGetValueFriNameNameViewModelMatchLiveGetValueFriName = null;

        // 0x3f is the union of all six flags, so this outer check skips the reading phase only
        // when nothing at all is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // sign is a plain field, not LiveData, so it is re-read only when the model is
            // replaced (0x10) or everything is invalidated (0x20). A later change to sign alone
            // triggers no observer here.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sign
                        viewModelSign = viewModel.sign;
                    }


                    if (viewModelSign != null) {
                        // read viewModel.sign.date
                        viewModelSignDateTest = viewModelSign.getDate();
                        // read viewModel.sign.name()
                        viewModelSignName = viewModelSign.name();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.matchLive
                        viewModelMatchLive = viewModel.matchLive;
                    }


                    // Registration runs on every pass, even with a null LiveData. This lets the
                    // base class drop the observer on a previous matchLive and watch the current
                    // one under local id 0, which onFieldChange routes to flag 0x1.
                    updateLiveDataRegistration(0, viewModelMatchLive);


                    if (viewModelMatchLive != null) {
                        // read viewModel.matchLive.getValue()
                        viewModelMatchLiveGetValue = viewModelMatchLive.getValue();
                    }


                    // Example: a Match whose love is set but whose friend is null yields
                    // love.name() for the love text and leaves the friend name null, so the friend
                    // icon and friend text both receive null.
                    if (viewModelMatchLiveGetValue != null) {
                        // read viewModel.matchLive.getValue().career
                        viewModelMatchLiveGetValueCareer = viewModelMatchLiveGetValue.getCareer();
                        // read viewModel.matchLive.getValue().friend
                        viewModelMatchLiveGetValueFriend = viewModelMatchLiveGetValue.getFriend();
                        // read viewModel.matchLive.getValue().love
                        viewModelMatchLiveGetValueLove = viewModelMatchLiveGetValue.getLove();
                    }


                    if (viewModelMatchLiveGetValueCareer != null) {
                        // read viewModel.matchLive.getValue().career.name
                        viewModelMatchLiveGetValueCareerNameViewModelMatchLiveGetValueCareerNameNameViewModelMatchLiveGetValueCareerNameName = viewModelMatchLiveGetValueCareer.name();
                    }
                    if (viewModelMatchLiveGetValueFriend != null) {
                        // read viewModel.matchLive.getValue().friend.name
                        viewModelMatchLiveGetValueFriNameViewModelMatchLiveGetValueFriNameNameViewModelMatchLiveGetValueFriName = viewModelMatchLiveGetValueFriend.name();
                    }
                    if (viewModelMatchLiveGetValueLove != null) {
                        // read viewModel.matchLive.getValue().love.name
                        viewModelMatchLiveGetValueLoveNameViewModelMatchLiveGetValueLoveNameNameViewModelMatchLiveGetValueLoveNameName = viewModelMatchLiveGetValueLove.name();
                    }
            }
            // The model field read here is isLoading. safeUnbox turns a null Boolean into false,
            // so an unset loading value counts as false, and the second value is its negation.
            // Example: getValue() returning null gives false and true.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadingLive
                        viewModelLoadingLive = viewModel.isLoading;
                    }


                    updateLiveDataRegistration(1, viewModelLoadingLive);


                    if (viewModelLoadingLive != null) {
                        // read viewModel.loadingLive.getValue()
                        viewModelLoadingLiveGetValue = viewModelLoadingLive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLive.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLive.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNotViewModelLoadingLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveGetValue));
            }
            // The four texts come from one getValue() call, so house, planet, element and gem
            // always come from the same SignDescription instance, or are all null when it is
            // missing.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.signDescriptionLive
                        viewModelSignDescriptionLive = viewModel.signDescriptionLive;
                    }


                    updateLiveDataRegistration(2, viewModelSignDescriptionLive);


                    if (viewModelSignDescriptionLive != null) {
                        // read viewModel.signDescriptionLive.getValue()
                        viewModelSignDescriptionLiveGetValue = viewModelSignDescriptionLive.getValue();
                    }


                    if (viewModelSignDescriptionLiveGetValue != null) {
                        // read viewModel.signDescriptionLive.getValue().house
                        viewModelSignDescriptionLiveGetValueHouse = viewModelSignDescriptionLiveGetValue.getHouse();
                        // read viewModel.signDescriptionLive.getValue().planet
                        viewModelSignDescriptionLiveGetValuePlanet = viewModelSignDescriptionLiveGetValue.getPlanet();
                        // read viewModel.signDescriptionLive.getValue().element
                        viewModelSignDescriptionLiveGetValueElement = viewModelSignDescriptionLiveGetValue.getElement();
                        // read viewModel.signDescriptionLive.getValue().gem
                        viewModelSignDescriptionLiveGetValueGem = viewModelSignDescriptionLiveGetValue.getGem();
                    }
            }
            // Ratings are primitive ints that stay 0 when the rating LiveData or its value is
            // null, so the bars are then set to 0 rather than left as they were.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.rating
                        viewModelRatingLive = viewModel.ratingLive;
                    }


                    updateLiveDataRegistration(3, viewModelRatingLive);


                    if (viewModelRatingLive != null) {
                        // read viewModel.rating.getValue()
                        viewModelRatingLiveGetValue = viewModelRatingLive.getValue();
                    }


                    if (viewModelRatingLiveGetValue != null) {
                        // read viewModel.rating.getValue().successRating
                        viewModelRatingLiveGetValueSuccessRating = viewModelRatingLiveGetValue.getSuccessRating();
                        // read viewModel.rating.getValue().hustleRating
                        viewModelRatingLiveGetValueHustleRating = viewModelRatingLiveGetValue.getHustleRating();
                        // read viewModel.rating.getValue().sexRating
                        viewModelRatingLiveGetValueSexRating = viewModelRatingLiveGetValue.getSexRating();
                        // read viewModel.rating.getValue().vibeRating
                        viewModelRatingLiveGetValueVibeRating = viewModelRatingLiveGetValue.getVibeRating();
                    }
            }
        }
        // Write phase: each block repeats the mask of the read block that filled its locals, so a
        // view is written only when its inputs were re-read in this pass.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setSignIcon(this.detailSignIcon, viewModelSign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSignName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSignDateTest);
        }
        // The three containers receive the loading value and the included layout's root receives
        // its negation, so the two sides are always given opposite values.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisible(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveGetValue);
            BindingAdapters.setVisible(this.mboundView22.getRoot(), androidxDatabindingViewDataBindingSafeUnboxNotViewModelLoadingLiveGetValue);
            BindingAdapters.setVisible(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveGetValue);
            BindingAdapters.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setSignIcon(this.mboundView12, viewModelMatchLiveGetValueLove);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelMatchLiveGetValueLoveNameViewModelMatchLiveGetValueLoveNameNameViewModelMatchLiveGetValueLoveNameName);
            BindingAdapters.setSignIcon(this.mboundView14, viewModelMatchLiveGetValueFriend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelMatchLiveGetValueFriNameViewModelMatchLiveGetValueFriNameNameViewModelMatchLiveGetValueFriName);
            BindingAdapters.setSignIcon(this.mboundView16, viewModelMatchLiveGetValueCareer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelMatchLiveGetValueCareerNameViewModelMatchLiveGetValueCareerNameNameViewModelMatchLiveGetValueCareerNameName);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setRating(this.rateHustleValue, viewModelRatingLiveGetValueHustleRating);
            BindingAdapters.setRating(this.rateSexValue, viewModelRatingLiveGetValueSexRating);
            BindingAdapters.setRating(this.rateSuccessValue, viewModelRatingLiveGetValueSuccessRating);
            BindingAdapters.setRating(this.rateVibeValue, viewModelRatingLiveGetValueVibeRating);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textElement, viewModelSignDescriptionLiveGetValueElement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGem, viewModelSignDescriptionLiveGetValueGem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHouse, viewModelSignDescriptionLiveGetValueHouse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPlanet, viewModelSignDescriptionLiveGetValuePlanet);
        }
        // Runs the included binding's own pending bindings at the end of every pass, whether or
        // not any bit was set here.
        executeBindingsOn(mboundView22);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.matchLive
        flag 1 (0x2L): viewModel.loadingLive
        flag 2 (0x4L): viewModel.signDescriptionLive
        flag 3 (0x8L): viewModel.rating
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
