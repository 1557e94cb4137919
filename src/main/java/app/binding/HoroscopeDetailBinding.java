/*
 * Keeps a horoscope detail screen in step with a HoroscopeViewModel. The constructor finds views
 * by slot in the bindings array, setViewModel stores the model, and executeBindings copies its
 * sign, sign description, rating, match and loading values into texts, icons, rating bars and
 * visibility. Four LiveData sources are watched in local slots 0 to 3. When one changes,
 * onFieldChange sets its bit in mDirtyFlags, and the next executeBindings refreshes only the views
 * fed by the dirty bits. The included no-internet binding is invalidated, given the lifecycle
 * owner and executed along with this one, and its pending state counts toward hasPendingBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.adapters.BindingAdapters;
import app.horoscope.vm.HoroscopeViewModel;

import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns;
import com.telrorio.dailyhoroscopesseven.data.Match;
import com.telrorio.dailyhoroscopesseven.data.Rating;
import com.telrorio.dailyhoroscopesseven.data.SignDescription;

public class HoroscopeDetailBinding extends DetailBinding {

    /**
     * Declares that the root at index 0 includes one layout, whose binding object goes into slot
     * 22 of the 27-slot bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"no_internet_layout"},
            new int[] {22},
            new int[] {com.telrorio.dailyhoroscopesseven.R.layout.no_internet_layout});
        // Maps four container ids to slots 23 to 26 of the bindings array; the private constructor
        // then hands those slots to the superclass as plain view references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telrorio.dailyhoroscopesseven.R.id.error_container, 23);
        sViewsWithIds.put(com.telrorio.dailyhoroscopesseven.R.id.elements_content_container, 24);
        sViewsWithIds.put(com.telrorio.dailyhoroscopesseven.R.id.elements_empty_container, 25);
        sViewsWithIds.put(com.telrorio.dailyhoroscopesseven.R.id.elements_error_container, 26);
    }
    /**
     * Child binding taken from slot 22; this binding invalidates it, forwards the lifecycle owner
     * to it and executes it.
     */
    @Nullable
    public final NoInternetBindingBase noInternetLayout;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView careerIcon;
    @NonNull
    public final android.widget.TextView careerText;
    @NonNull
    public final android.widget.ImageView friendIcon;
    @NonNull
    public final android.widget.TextView friendText;
    @NonNull
    public final android.widget.ImageView loveIcon;
    @NonNull
    public final android.widget.TextView loveText;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public HoroscopeDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 27-element array indexed as declared
        // above. The private constructor casts each slot to a view type, so a layout whose views
        // don't match those types fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private HoroscopeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[25], (android.widget.LinearLayout) bindings[26], (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[2], (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14], (android.widget.RatingBar) bindings[11], (android.widget.RatingBar) bindings[10]
            , (android.widget.RatingBar) bindings[13], (android.widget.RatingBar) bindings[12], (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.signIcon.setTag(null);
        this.signHeader.setTag(null);
        this.matchesContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.noInternetLayout = (NoInternetBindingBase) bindings[22];
        // Registers the included binding as contained in this one, so the included layout is
        // handled as part of this binding when it rebinds.
        setContainedBinding(this.noInternetLayout);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.careerIcon = (android.widget.ImageView) bindings[19];
        this.careerIcon.setTag(null);
        this.careerText = (android.widget.TextView) bindings[20];
        this.careerText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[21];
        this.contentLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        this.friendIcon = (android.widget.ImageView) bindings[17];
        this.friendIcon.setTag(null);
        this.friendText = (android.widget.TextView) bindings[18];
        this.friendText.setTag(null);
        this.loveIcon = (android.widget.ImageView) bindings[15];
        this.loveIcon.setTag(null);
        this.loveText = (android.widget.TextView) bindings[16];
        this.loveText.setTag(null);
        this.successRatingBar.setTag(null);
        this.vibeRatingBar.setTag(null);
        this.hustleRatingBar.setTag(null);
        this.sexRatingBar.setTag(null);
        this.ratingsContainer.setTag(null);
        this.houseText.setTag(null);
        this.planetText.setTag(null);
        this.elementText.setTag(null);
        this.gemText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, every view keeps the values from its
        // layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 stands for a full invalidation, and every mask in executeBindings
                // includes it, so all sections run. The lower bits are 0x1 sign description, 0x2
                // rating, 0x4 match, 0x8 loading and 0x10 view model.
                mDirtyFlags = 0x20L;
        }
        // The included layout tracks its pending state in its own flags, so it has to be
        // invalidated separately.
        this.noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller waiting for a settled
        // screen waits for both bindings.
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            // An object of another type under id 1 throws ClassCastException. Any other id returns
            // false, so the caller knows nothing was stored.
            setViewModel((HoroscopeViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HoroscopeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings contains 0x10, so setting this bit reruns all sections
            // and swaps each LiveData registration to the new model's sources.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        // Rebinding is scheduled here, not run, so several setters called in a row lead to one
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 sign
        // description, 1 rating, 2 match, 3 loading. Returning true asks for a rebind; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :{
                return onChangeViewModelSignDescription((androidx.lifecycle.MutableLiveData<SignDescription>) object, fieldId);
            }
            case 1 :{
                return onChangeViewModelRating((androidx.lifecycle.MutableLiveData<Rating>) object, fieldId);
            }
            case 2 :{
                return onChangeViewModelMatch((androidx.lifecycle.MutableLiveData<Match>) object, fieldId);
            }
            case 3 :{
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelSignDescription(androidx.lifecycle.MutableLiveData<SignDescription> ViewModelSignDescription, int fieldId) {
        // Only fieldId 0 marks bit 0x1 dirty; other field ids are ignored and return false. The
        // three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(androidx.lifecycle.MutableLiveData<Rating> ViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMatch(androidx.lifecycle.MutableLiveData<Match> ViewModelMatch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock. A change that arrives during
            // this pass therefore sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null, 0 or false. With a missing view model or an empty LiveData,
        // texts are set to null, ratings to 0 and loading to false.
        String viewModelMatchCareerName = null;
        LiveData<Match> viewModelMatchLive = null;
        Match viewModelMatch = null;
        String viewModelSignDate = null;
        HoroscopeSigns viewModelMatchLove = null;
        HoroscopeSigns viewModelMatchCareer = null;
        boolean viewModelLoadingValue = false;
        String viewModelSignName = null;
        int ratingHustleRating = 0;
        LiveData<Boolean> viewModelLoading = null;
        String signDescriptionElement = null;
        LiveData<Rating> viewModelRating = null;
        Rating rating = null;
        String viewModelMatchLoveName = null;
        String viewModelMatchFriendName = null;
        HoroscopeViewModel viewModel = this.viewModel;
        int ratingSuccessRating = 0;
        int ratingSexRating = 0;
        HoroscopeSigns viewModelSign = null;
        HoroscopeSigns viewModelMatchFriend = null;
        int ratingVibeRating = 0;
        String signDescriptionGem = null;
        String signDescriptionPlanet = null;
        LiveData<SignDescription> viewModelSignDescription = null;
        SignDescription signDescription = null;
        boolean notViewModelLoadingValue = false;
        String signDescriptionHouse = null;


        // 0x3f is the union of all six bits. Each block below reacts to its own data bit plus 0x10
        // and 0x20. For example, a rating change leaves only 0x2 dirty, so just the 0x32 blocks
        // run and the sign, match and description views are not touched.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {

                // sign is a plain field, not LiveData, so it is re-read only when the model is set
                // or everything is invalidated (0x30), never after a LiveData change.
                if (viewModel != null) {
                    // read viewModel.sign
                    viewModelSign = viewModel.sign;
                }
                if (viewModelSign != null) {
                    // read viewModel.sign.date
                    viewModelSignDate = viewModelSign.getDate();
                    // read viewModel.sign.name()
                    viewModelSignName = viewModelSign.name();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.signDescription
                    viewModelSignDescription = viewModel.signDescriptionLive;
                }
                // Swaps whatever was registered in slot 0 for the current source, even when that
                // source is null, so a replaced model stops driving these views.
                updateLiveDataRegistration(0, viewModelSignDescription);
                if (viewModelSignDescription != null) {
                    signDescription = viewModelSignDescription.getValue();
                }
                if (signDescription != null) {
                    // read viewModel.signDescription.planet
                    signDescriptionPlanet = signDescription.getPlanet();
                    // read viewModel.signDescription.element
                    signDescriptionElement = signDescription.getElement();
                    // read viewModel.signDescription.gem
                    signDescriptionGem = signDescription.getGem();
                    // read viewModel.signDescription.house
                    signDescriptionHouse = signDescription.getHouse();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rating
                    viewModelRating = viewModel.ratingLive;
                }
                // Same registration step for slot 1, whose changes onFieldChange turns into bit
                // 0x2.
                updateLiveDataRegistration(1, viewModelRating);
                if (viewModelRating != null) {
                    rating = viewModelRating.getValue();
                }
                if (rating != null) {
                    // read viewModel.rating.hustleRating
                    ratingHustleRating = rating.getHustleRating();
                    // read viewModel.rating.successRating
                    ratingSuccessRating = rating.getSuccessRating();
                    // read viewModel.rating.sexRating
                    ratingSexRating = rating.getSexRating();
                    // read viewModel.rating.vibeRating
                    ratingVibeRating = rating.getVibeRating();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.match
                    viewModelMatchLive = viewModel.matchLive;
                }
                // Slot 2 carries the match LiveData; its changes set bit 0x4.
                updateLiveDataRegistration(2, viewModelMatchLive);
                if (viewModelMatchLive != null) {
                    viewModelMatch = viewModelMatchLive.getValue();
                }
                if (viewModelMatch != null) {
                    // read viewModel.match.career
                    viewModelMatchCareer = viewModelMatch.getCareer();
                    // read viewModel.match.friend
                    viewModelMatchFriend = viewModelMatch.getFriend();
                    // read viewModel.match.love
                    viewModelMatchLove = viewModelMatch.getLove();
                }


                // Each partner sign is null-checked on its own, so a match with only some partners
                // set leaves the other partners' names null.
                if (viewModelMatchCareer != null) {
                    // read viewModel.match.career.name()
                    viewModelMatchCareerName = viewModelMatchCareer.name();
                }
                if (viewModelMatchFriend != null) {
                    // read viewModel.match.friend.name()
                    viewModelMatchFriendName = viewModelMatchFriend.name();
                }
                if (viewModelMatchLove != null) {
                    // read viewModel.match.love.name()
                    viewModelMatchLoveName = viewModelMatchLove.name();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(3, viewModelLoading);
                // safeUnbox turns a null Boolean into false, so a missing loading source or value
                // counts as not loading.
                viewModelLoadingValue = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // The negation feeds only the no-internet layout, so that layout is visible
                // exactly when the header, matches, content and ratings sections are hidden.
                notViewModelLoadingValue = safeUnbox(Boolean.valueOf(!viewModelLoadingValue));
            }
        }

        // The sign icon and the name and date texts come from the sign read above. With a null
        // model or sign, setSignIcon receives null and both texts are set to null.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setSignIcon(this.signIcon, viewModelSign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelSignName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelSignDate);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setVisible(this.signHeader, viewModelLoadingValue);
            BindingAdapters.setVisible(this.matchesContainer, viewModelLoadingValue);
            BindingAdapters.setVisible(this.noInternetLayout.getRoot(), notViewModelLoadingValue);
            BindingAdapters.setVisible(this.contentLayout, viewModelLoadingValue);
            BindingAdapters.setVisible(this.ratingsContainer, viewModelLoadingValue);
        }
        // Each partner's icon and name are set in the same pass from the same Match value, so they
        // can't come from different updates.
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setSignIcon(this.careerIcon, viewModelMatchCareer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.careerText, viewModelMatchCareerName);
            BindingAdapters.setSignIcon(this.friendIcon, viewModelMatchFriend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendText, viewModelMatchFriendName);
            BindingAdapters.setSignIcon(this.loveIcon, viewModelMatchLove);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loveText, viewModelMatchLoveName);
        }
        // Ratings fall back to 0 when the rating LiveData or its value is null.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setRating(this.hustleRatingBar, ratingHustleRating);
            BindingAdapters.setRating(this.sexRatingBar, ratingSexRating);
            BindingAdapters.setRating(this.successRatingBar, ratingSuccessRating);
            BindingAdapters.setRating(this.vibeRatingBar, ratingVibeRating);
        }
        // The description texts are set to null while no description value is available.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elementText, signDescriptionElement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gemText, signDescriptionGem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseText, signDescriptionHouse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planetText, signDescriptionPlanet);
        }
        // Runs the included layout's pending bindings as part of this pass, after this layout's
        // own views are set.
        executeBindingsOn(noInternetLayout);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x20 before any
     * bind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
