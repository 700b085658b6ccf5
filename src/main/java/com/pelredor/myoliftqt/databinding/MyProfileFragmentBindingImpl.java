/*
 * Binds the profile screen's views to a MyProfileViewModel, a ProfileClickHandlers and two Boolean
 * flags, keeping text, visibility, colors, progress bars and listeners in step with the view
 * model's LiveData values. Setters and LiveData change handlers only set bits in the shared
 * mDirtyFlags word and request a rebind. executeBindings later takes and clears that word,
 * recomputes only the values whose masks overlap it, and pushes them into views directly or
 * through BindingAdaptersKt helpers. Bits 0–23 mirror the 24 observed LiveData fields by
 * registration id, bits 24–27 mark isSubscribe, isTrial, handlers and viewModel, and bit 28 forces
 * a full pass. Small adapter classes turn the view model and handlers into listeners, and one
 * shared click callback sends tvRedeemPoints clicks to the view model.
 */
package com.pelredor.myoliftqt.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.user.myProfile.MyProfileViewModel;
import com.pelredor.myoliftqt.ui.user.myProfile.ProfileClickHandlers;

/**
 * Implementing the callback Listener lets the shared OnClickListener created in the constructor
 * call back into _internalCallbackOnClick with its source id, so the click can reach whatever view
 * model is bound at click time.
 */
public class MyProfileFragmentBindingImpl extends MyProfileFragmentBinding implements com.pelredor.myoliftqt.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included layouts to wire into child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to fixed slots 29–49 in the array that mapBindings fills, for views
     * that are only looked up by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor casts. For example,
        // tv_profile_name goes to slot 36, and the constructor reads bindings[36] as an
        // AppCompatTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_microcurrent, 29);
        sViewsWithIds.put(R.id.group_unlock, 30);
        sViewsWithIds.put(R.id.view_yellow, 31);
        sViewsWithIds.put(R.id.layout_focus_area, 32);
        sViewsWithIds.put(R.id.tv_focus_area, 33);
        sViewsWithIds.put(R.id.iv_user_photo, 34);
        sViewsWithIds.put(R.id.iv_sub_status, 35);
        sViewsWithIds.put(R.id.tv_profile_name, 36);
        sViewsWithIds.put(R.id.layout_plan, 37);
        sViewsWithIds.put(R.id.group_personal, 38);
        sViewsWithIds.put(R.id.tv_personal_details, 39);
        sViewsWithIds.put(R.id.edit_personal, 40);
        sViewsWithIds.put(R.id.my_profile_tabs, 41);
        sViewsWithIds.put(R.id.iv_rewards, 42);
        sViewsWithIds.put(R.id.tv_points_title, 43);
        sViewsWithIds.put(R.id.tv_cash_title, 44);
        sViewsWithIds.put(R.id.line_rular_view, 45);
        sViewsWithIds.put(R.id.iv_gift_card, 46);
        sViewsWithIds.put(R.id.iv_shopify, 47);
        sViewsWithIds.put(R.id.tv_card_title, 48);
        sViewsWithIds.put(R.id.iv_gift, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Unnamed container from slot 18. Its visibility is always set opposite to frameMyProfile's,
     * and both are driven by the isFrameVisible LiveData.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView18;
    // variables
    private OnProgressChangedImpl mViewModelOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    /**
     * These listener adapters are created lazily on the first bind that has a non-null view model
     * or handlers. Later passes only re-point them with setValue, so a rebind reuses the same
     * listener objects.
     */
    private OnStopTrackingTouchImpl mViewModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    /**
     * Reused across passes and re-pointed at whichever ProfileClickHandlers is bound when the
     * handlers block runs.
     */
    private OnClickListenerImpl mHandlersOnStartClickAndroidViewViewOnClickListener;
    // Callback
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    /**
     * Adapts the view model's onSeekBarChanged to the seek-bar progress callback. It passes the
     * bar, the new progress and the from-user flag through unchanged.
     */
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        /**
         * Holds the view model most recently given to setValue. Every progress callback goes to
         * this object.
         */
        private MyProfileViewModel value;
        /**
         * Returns this only when a view model was given. With null it returns null, so a caller
         * that uses the result installs no listener rather than an adapter with no target.
         */
        public OnProgressChangedImpl setValue(MyProfileViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            // Runs on every progress change the seek bar reports, including changes made by code
            // when the from-user flag is false.
            this.value.onSeekBarChanged(arg0, arg1, arg2);
        }
    }
    /**
     * Adapts the view model's onStopTrackingTouch to the seek-bar stop-tracking callback, passing
     * the bar through.
     */
    public static class OnStopTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        private MyProfileViewModel value;
        /**
         * Same rule as the progress adapter: the result is this for a real view model and null for
         * a null one.
         */
        public OnStopTrackingTouchImpl setValue(MyProfileViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0);
        }
    }
    /**
     * Wraps ProfileClickHandlers.onStartClick as a View.OnClickListener. executeBindings attaches
     * the result to tvChangeFocus.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProfileClickHandlers value;
        /**
         * Returns null for null handlers. That lets executeBindings leave tvChangeFocus with a
         * null listener when no handlers are bound.
         */
        public OnClickListenerImpl setValue(ProfileClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to onStartClick.
            this.value.onStartClick(arg0);
        }
    }

    /**
     * mapBindings walks the inflated root and fills a 50-slot array. Slots 29–49 come from
     * sViewsWithIds, and mapBindings finds the other slots itself. The private constructor then
     * takes every bound view out of that array.
     */
    public MyProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * 24 is the number of local observable fields. It matches localFieldId 0–23 in onFieldChange
     * and the ids passed to updateLiveDataRegistration. Each view is cast from its slot, so if the
     * layout moves a view to another slot or changes its type, this constructor throws
     * ClassCastException.
     */
    private MyProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 24
            , (android.widget.ImageView) bindings[40]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[17]
            , (com.pelredor.myoliftqt.ui.utils.myseekbar.LineRulerView) bindings[45]
            , (com.google.android.material.tabs.TabLayout) bindings[41]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.SeekBar) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[31]
            );
        // Views held in slots 0–28 have their tag reset to null once looked up. The views found
        // only by id (slots 29–49) are not touched here.
        this.frameMyProfile.setTag(null);
        this.groupGiftCard.setTag(null);
        this.groupPlan.setTag(null);
        this.ivFocusArea.setTag(null);
        this.layoutUpgradeToPremium.setTag(null);
        // The root ConstraintLayout sits in slot 0. executeBindings later sets its visibility from
        // apiCalled.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 18 holds the container whose visibility mirrors frameMyProfile inversely.
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.progressLevel.setTag(null);
        this.seekBar.setTag(null);
        this.tvAdvanced.setTag(null);
        this.tvBalance.setTag(null);
        this.tvBalanceValue.setTag(null);
        this.tvBeginner.setTag(null);
        this.tvCashPrice.setTag(null);
        this.tvChangeFocus.setTag(null);
        this.tvCompletedSession.setTag(null);
        this.tvCurrentPlan.setTag(null);
        this.tvCurrentSubscriptionStatus.setTag(null);
        this.tvExpiresOn.setTag(null);
        this.tvIntermediate.setTag(null);
        this.tvLeftSubscriptionDays.setTag(null);
        this.tvRedeemPoints.setTag(null);
        this.tvReward.setTag(null);
        this.tvSubscriptionStatus.setTag(null);
        this.tvSubscriptionStatus2.setTag(null);
        this.tvTreatmentPlan.setTag(null);
        this.tvUnlock.setTag(null);
        this.tvUpgrade.setTag(null);
        this.tvUsername.setTag(null);
        // Links the root view to this binding, so library lookups that start from the view return
        // this object.
        setRootTag(root);
        // listeners
        mCallback27 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Views show nothing from the variables until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 28 alone instead of OR-ing it in. That is enough because
     * every mask tested in executeBindings contains 0x10000000, so every block recomputes and
     * every view is written on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        requestRebind();
    }

    /**
     * Reads the word under the same lock its writers use. It returns true from construction until
     * the first executeBindings clears the word, and again after any setter or observed LiveData
     * change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric variable id: 15 isSubscribe, 16 isTrial, 10 handlers and 29
     * viewModel. Any other id leaves state untouched and returns false, so callers can tell this
     * layout has no such variable. Null values are stored as they are, and a value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setIsSubscribe((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setIsTrial((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setHandlers((com.pelredor.myoliftqt.ui.user.myProfile.ProfileClickHandlers) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.user.myProfile.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, then sets bit 24 (0x1000000) under the lock, notifies property 15
     * and requests a rebind. The value reaches tvSubscriptionStatus and tvSubscriptionStatus2 only
     * in the next executeBindings, through the setPremium and setPremiumPlan blocks; null is read
     * there as false.
     */
    @Override
    public void setIsSubscribe(@Nullable java.lang.Boolean IsSubscribe) {
        this.mIsSubscribe = IsSubscribe;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Sets bit 25 (0x2000000) and notifies property 16. Only the mask 0x1b000080 contains this
     * bit, so isTrial affects just the setPremiumPlan call on tvSubscriptionStatus2.
     */
    @Override
    public void setIsTrial(@Nullable java.lang.Boolean IsTrial) {
        this.mIsTrial = IsTrial;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Sets bit 26 (0x4000000). Only the masks 0x14000000 contain it, so new handlers re-point the
     * cached click adapter and reattach it to tvChangeFocus without recomputing anything else.
     */
    @Override
    public void setHandlers(@Nullable com.pelredor.myoliftqt.ui.user.myProfile.ProfileClickHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Sets bit 27 (0x8000000), which appears in every mask except 0x14000000 and 0x10000000. A new
     * view model therefore rereads every LiveData, registers observers on the new instances and
     * rebuilds the seek-bar listeners.
     */
    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.user.myProfile.MyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * The library calls this when a LiveData registered under localFieldId changes. Each case's
     * handler sets the bit whose position equals that id; for example, 9 is balance, and 1 << 9 is
     * 0x200. Ids outside 0–23 return false, meaning nothing needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlanId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelApiCalled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleGiftCard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLastCharacters((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMaxProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelIsFrameVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPlanName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIntermediateMicroCurrentResponse((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse>) object, fieldId);
            case 9 :
                return onChangeViewModelBalance((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 10 :
                return onChangeViewModelNextPaymentDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelExpiresOn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsEmailVerified((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelBasicMicroCurrentResponse((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse>) object, fieldId);
            case 14 :
                return onChangeViewModelRewardPoints((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelSessionCompleted((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelSelectedFocusArea((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelSelectedFocusAreaIcon((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea>) object, fieldId);
            case 18 :
                return onChangeViewModelAdvanceMicroCurrentResponse((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse>) object, fieldId);
            case 19 :
                return onChangeViewModelRemainingSession((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelDaysLeft((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelCashPrice((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 22 :
                return onChangeViewModelRedeemPoints((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeViewModelMaxLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change a LiveData reports, and any other id is ignored with
     * false. Bit 0x1 makes setSubscriptionStatus (mask 0x18000001) and setDaysLeft (mask
     * 0x18100401) recompute with the new planId.
     */
    private boolean onChangeViewModelPlanId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlanId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the root view's visibility in the apiCalled block.
     */
    private boolean onChangeViewModelApiCalled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelApiCalled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns visibleGiftCard. It also falls inside 0x18100405, so subscriptionType is
     * reread for that call.
     */
    private boolean onChangeViewModelIsVisibleGiftCard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleGiftCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 shares a block with expiresOn's 0x800. A change to either rebuilds the whole
     * masked-card text in tvExpiresOn.
     */
    private boolean onChangeViewModelLastCharacters(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastCharacters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns setGiftCardUserName on tvUsername.
     */
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 resets only the seek bar's maximum. Its progress is reapplied only when
     * redeemPoints or a full or view-model pass fires.
     */
    private boolean onChangeViewModelMaxProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes both frameMyProfile and mboundView18 visibility together, so they stay
     * opposite.
     */
    private boolean onChangeViewModelIsFrameVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFrameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns setPremiumPlan, which also needs the unboxed isSubscribe and isTrial values.
     */
    private boolean onChangeViewModelPlanName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlanName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns textColorIfCompleted on tvIntermediate.
     */
    private boolean onChangeViewModelIntermediateMicroCurrentResponse(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse> ViewModelIntermediateMicroCurrentResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 rebuilds the dollar-prefixed balance text.
     */
    private boolean onChangeViewModelBalance(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds setDaysLeft, together with daysLeft, planId and subscriptionType.
     */
    private boolean onChangeViewModelNextPaymentDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNextPaymentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 shares the card-text block with last_characters.
     */
    private boolean onChangeViewModelExpiresOn(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpiresOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reruns setRedeemButtonText on tvRedeemPoints.
     */
    private boolean onChangeViewModelIsEmailVerified(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmailVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reruns textColorIfCompleted on tvBeginner.
     */
    private boolean onChangeViewModelBasicMicroCurrentResponse(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse> ViewModelBasicMicroCurrentResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 rebuilds the tvReward text.
     */
    private boolean onChangeViewModelRewardPoints(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRewardPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 updates both progressLevel's progress and the completed-session text.
     */
    private boolean onChangeViewModelSessionCompleted(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSessionCompleted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 rebuilds the treatment-plan text.
     */
    private boolean onChangeViewModelSelectedFocusArea(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedFocusArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 reruns displayTreatmentIcon on ivFocusArea.
     */
    private boolean onChangeViewModelSelectedFocusAreaIcon(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea> ViewModelSelectedFocusAreaIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 reruns textColorIfCompleted on tvAdvanced.
     */
    private boolean onChangeViewModelAdvanceMicroCurrentResponse(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse> ViewModelAdvanceMicroCurrentResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 rebuilds the unlock text.
     */
    private boolean onChangeViewModelRemainingSession(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRemainingSession, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 feeds setDaysLeft along with nextPaymentDate and planId.
     */
    private boolean onChangeViewModelDaysLeft(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDaysLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 rebuilds the dollar-prefixed cash price.
     */
    private boolean onChangeViewModelCashPrice(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelCashPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 pushes a new progress into the seek bar.
     */
    private boolean onChangeViewModelRedeemPoints(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRedeemPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 resets progressLevel's maximum.
     */
    private boolean onChangeViewModelMaxLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty word inside one lock. A change that arrives mid-pass therefore
     * sets fresh bits and causes another pass instead of being lost. Values are computed in a
     * first series of mask checks and written to views in a second. When the view model or a
     * LiveData is null, the defaults null, false and 0 are what get written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four variables are read once into locals. The whole pass then works on the same
        // objects even if a setter runs meanwhile.
        java.lang.Boolean isSubscribe = mIsSubscribe;
        java.lang.Boolean isTrial = mIsTrial;
        com.pelredor.myoliftqt.ui.user.myProfile.ProfileClickHandlers handlers = mHandlers;
        com.pelredor.myoliftqt.ui.user.myProfile.MyProfileViewModel viewModel = mViewModel;
        boolean isSubscribeBoolean = false;
        boolean isTrialBoolean = false;
        java.lang.String viewModelSubscriptionType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlanId = null;
        java.lang.String viewModelPlanIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNextPaymentDate = null;
        java.lang.String viewModelNextPaymentDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDaysLeft = null;
        java.lang.String viewModelDaysLeftGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelApiCalled = null;
        boolean viewModelApiCalledGetValueBoolean = false;
        int viewModelApiCalledViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleGiftCard = null;
        boolean viewModelIsVisibleGiftCardGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastCharacters = null;
        java.lang.String viewModelLastCharactersGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiresOn = null;
        java.lang.String viewModelExpiresOnGetValue = null;
        java.lang.String expiresOnText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxProgress = null;
        int viewModelMaxProgressGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFrameVisible = null;
        boolean viewModelIsFrameVisibleGetValueBoolean = false;
        int viewModelIsFrameVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsFrameVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlanName = null;
        java.lang.String viewModelPlanNameGetValue = null;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse> viewModelIntermediateMicroCurrentResponse = null;
        com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse viewModelIntermediateMicroCurrentResponseGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelBalance = null;
        java.lang.Double viewModelBalanceGetValue = null;
        java.lang.String balanceText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmailVerified = null;
        boolean viewModelIsEmailVerifiedGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse> viewModelBasicMicroCurrentResponse = null;
        com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse viewModelBasicMicroCurrentResponseGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRewardPoints = null;
        java.lang.Integer viewModelRewardPointsGetValue = null;
        java.lang.String rewardPointsText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSessionCompleted = null;
        java.lang.Integer viewModelSessionCompletedGetValue = null;
        int viewModelSessionCompletedGetValueInt = 0;
        java.lang.String completedSessionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSelectedFocusArea = null;
        java.lang.String viewModelSelectedFocusAreaGetValue = null;
        java.lang.String treatmentPlanText = null;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea> viewModelSelectedFocusAreaIcon = null;
        com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea viewModelSelectedFocusAreaIconGetValue = null;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse> viewModelAdvanceMicroCurrentResponse = null;
        com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse viewModelAdvanceMicroCurrentResponseGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRemainingSession = null;
        java.lang.Integer viewModelRemainingSessionGetValue = null;
        java.lang.String unlockText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelCashPrice = null;
        java.lang.Double viewModelCashPriceGetValue = null;
        java.lang.String cashPriceText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRedeemPoints = null;
        int viewModelRedeemPointsGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxLevel = null;
        int viewModelMaxLevelGetValue = 0;
        java.lang.String viewModelApiRepositorySubscriptionType = null;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch viewModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = null;
        android.view.View.OnClickListener handlersOnStartClickAndroidViewViewOnClickListener = null;

        // safeUnbox turns null into false, so an unset isSubscribe or isTrial binds as false. Mask
        // 0x1b000080 also covers setPremium's mask 0x19000000, so both consumers see unboxed
        // values.
        if ((dirtyFlags & 0x1b000080L) != 0) {
            // read isSubscribe
            isSubscribeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSubscribe);
            // read isTrial
            isTrialBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTrial);
        }
        // subscriptionType comes from a plain getter, not a LiveData. The mask 0x18100405 is the
        // union of its consumers' masks, so it is reread only on a full or view-model pass or when
        // planId, isVisibleGiftCard, nextPaymentDate or daysLeft changes. A change to it alone
        // shows up only when one of those fires.
        if (((dirtyFlags & 0x18100405L) != 0)) {
            if (viewModel != null) {
                // read viewModel.subscriptionType
                viewModelSubscriptionType = viewModel.getSubscriptionType();
            }
        }
        // These three LiveData are read together because their one consumer, setDaysLeft, needs
        // all three. They are registered even when the view model is null, with null passed in.
        if (((dirtyFlags & 0x18100401L) != 0)) {
            if (viewModel != null) {
                // read viewModel.planId
                viewModelPlanId = viewModel.getPlanId();
                // read viewModel.nextPaymentDate
                viewModelNextPaymentDate = viewModel.getNextPaymentDate();
                // read viewModel.daysLeft
                viewModelDaysLeft = viewModel.getDaysLeft();
            }
            // Registration ids 0, 10 and 20 must match the onFieldChange cases that set 0x1, 0x400
            // and 0x100000. Otherwise changes would raise the wrong bits.
            updateLiveDataRegistration(0, viewModelPlanId);
            updateLiveDataRegistration(10, viewModelNextPaymentDate);
            updateLiveDataRegistration(20, viewModelDaysLeft);


            // read viewModel.planId.getValue()
            viewModelPlanIdGetValue = ((viewModelPlanId != null) ? viewModelPlanId.getValue() : null);
            // read viewModel.nextPaymentDate.getValue()
            viewModelNextPaymentDateGetValue = ((viewModelNextPaymentDate != null) ? viewModelNextPaymentDate.getValue() : null);
            // read viewModel.daysLeft.getValue()
            viewModelDaysLeftGetValue = ((viewModelDaysLeft != null) ? viewModelDaysLeft.getValue() : null);
        }
        // A null or false apiCalled unboxes to false and gives GONE. The root layout stays hidden
        // until the value is true.
        if (((dirtyFlags & 0x18000002L) != 0)) {
            if (viewModel != null) {
                // read viewModel.apiCalled
                viewModelApiCalled = viewModel.getApiCalled();
            }
            updateLiveDataRegistration(1, viewModelApiCalled);


            // read viewModel.apiCalled.getValue()
            viewModelApiCalledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox((viewModelApiCalled != null) ? viewModelApiCalled.getValue() : null);
            if((dirtyFlags & 0x18000002L) != 0) {
                if(viewModelApiCalledGetValueBoolean) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }

            // read viewModel.apiCalled.getValue() ? View.VISIBLE : View.GONE
            viewModelApiCalledViewVISIBLEViewGONE = ((viewModelApiCalledGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The unboxed value is false when the LiveData or its value is null. visibleGiftCard
        // receives it with subscriptionType.
        if (((dirtyFlags & 0x18000004L) != 0)) {
            if (viewModel != null) {
                // read viewModel.isVisibleGiftCard
                viewModelIsVisibleGiftCard = viewModel.isVisibleGiftCard();
            }
            updateLiveDataRegistration(2, viewModelIsVisibleGiftCard);


            // read viewModel.isVisibleGiftCard.getValue()
            viewModelIsVisibleGiftCardGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsVisibleGiftCard != null) ? viewModelIsVisibleGiftCard.getValue() : null);
        }
        // Both LiveData feed one string. With last_characters "ab12" the first line reads "xxxx
        // xxxx xxxx AB12". A null last_characters or expires_on prints as the word null, because
        // Java string concatenation renders null references that way. toUpperCase uses the default
        // locale.
        if (((dirtyFlags & 0x18000808L) != 0)) {
            if (viewModel != null) {
                // read viewModel.last_characters
                viewModelLastCharacters = viewModel.getLast_characters();
                // read viewModel.expires_on
                viewModelExpiresOn = viewModel.getExpires_on();
            }
            updateLiveDataRegistration(3, viewModelLastCharacters);
            updateLiveDataRegistration(11, viewModelExpiresOn);


            // read viewModel.last_characters.getValue()
            viewModelLastCharactersGetValue = ((viewModelLastCharacters != null) ? viewModelLastCharacters.getValue() : null);
            // read viewModel.expires_on.getValue()
            viewModelExpiresOnGetValue = ((viewModelExpiresOn != null) ? viewModelExpiresOn.getValue() : null);

            // masked card number, then the expiry date on the next line
            expiresOnText = (((((("xxxx xxxx xxxx ") + (((viewModelLastCharactersGetValue != null) ? viewModelLastCharactersGetValue.toUpperCase() : null))) + ("\n")) + (tvExpiresOn.getResources().getString(R.string.expire))) + (" ")) + (viewModelExpiresOnGetValue));
        }
        // The username reaches tvUsername only through setGiftCardUserName, and may be null.
        if (((dirtyFlags & 0x18000010L) != 0)) {
            if (viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
            }
            updateLiveDataRegistration(4, viewModelUserName);


            // read viewModel.userName.getValue()
            viewModelUserNameGetValue = ((viewModelUserName != null) ? viewModelUserName.getValue() : null);
        }
        // A missing maximum unboxes to 0 before it reaches seekBar.setMax.
        if (((dirtyFlags & 0x18000020L) != 0)) {
            if (viewModel != null) {
                // read viewModel.maxProgress
                viewModelMaxProgress = viewModel.getMaxProgress();
            }
            updateLiveDataRegistration(5, viewModelMaxProgress);


            // read viewModel.maxProgress.getValue()
            viewModelMaxProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelMaxProgress != null) ? viewModelMaxProgress.getValue() : null);
        }
        // One Boolean yields two opposite visibilities. For example, true gives frameMyProfile
        // VISIBLE and mboundView18 GONE, while false or null gives the reverse.
        if (((dirtyFlags & 0x18000040L) != 0)) {
            if (viewModel != null) {
                // read viewModel.isFrameVisible
                viewModelIsFrameVisible = viewModel.isFrameVisible();
            }
            updateLiveDataRegistration(6, viewModelIsFrameVisible);


            // read viewModel.isFrameVisible.getValue()
            viewModelIsFrameVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsFrameVisible != null) ? viewModelIsFrameVisible.getValue() : null);
            if((dirtyFlags & 0x18000040L) != 0) {
                if(viewModelIsFrameVisibleGetValueBoolean) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }


            // read viewModel.isFrameVisible.getValue() ? View.VISIBLE : View.GONE
            viewModelIsFrameVisibleViewVISIBLEViewGONE = ((viewModelIsFrameVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.isFrameVisible.getValue() ? View.GONE : View.VISIBLE
            viewModelIsFrameVisibleViewGONEViewVISIBLE = ((viewModelIsFrameVisibleGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The planName block runs on the mask that includes the isSubscribe and isTrial bits,
        // because setPremiumPlan needs all three values on every call.
        if (((dirtyFlags & 0x1b000080L) != 0)) {
            if (viewModel != null) {
                // read viewModel.planName
                viewModelPlanName = viewModel.getPlanName();
            }
            updateLiveDataRegistration(7, viewModelPlanName);


            // read viewModel.planName.getValue()
            viewModelPlanNameGetValue = ((viewModelPlanName != null) ? viewModelPlanName.getValue() : null);
        }
        // The whole response object is handed to textColorIfCompleted and may be null.
        if (((dirtyFlags & 0x18000100L) != 0)) {
            if (viewModel != null) {
                // read viewModel.intermediateMicroCurrentResponse
                viewModelIntermediateMicroCurrentResponse = viewModel.getIntermediateMicroCurrentResponse();
            }
            updateLiveDataRegistration(8, viewModelIntermediateMicroCurrentResponse);


            // read viewModel.intermediateMicroCurrentResponse.getValue()
            viewModelIntermediateMicroCurrentResponseGetValue = ((viewModelIntermediateMicroCurrentResponse != null) ? viewModelIntermediateMicroCurrentResponse.getValue() : null);
        }
        // The text is "$" followed by the Double's own string form. For example, 12.5 gives
        // "$12.5", and a null balance gives "$null".
        if (((dirtyFlags & 0x18000200L) != 0)) {
            if (viewModel != null) {
                // read viewModel.balance
                viewModelBalance = viewModel.getBalance();
            }
            updateLiveDataRegistration(9, viewModelBalance);


            // read viewModel.balance.getValue()
            viewModelBalanceGetValue = ((viewModelBalance != null) ? viewModelBalance.getValue() : null);

            // read ("$") + (viewModel.balance.getValue())
            balanceText = (("$") + (viewModelBalanceGetValue));
        }
        // Listener adapters are rebuilt only on a full or view-model pass. With a null view model
        // both locals stay null, and the seek bar gets no progress or stop-tracking listener.
        if (((dirtyFlags & 0x18000000L) != 0)) {
            if (viewModel != null) {
                // Created only once. Later passes reuse the object and just swap its target
                // through setValue.
                if(mViewModelOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) {
                    mViewModelOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl();
                }
                viewModelOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = mViewModelOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged.setValue(viewModel);
                if(mViewModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) {
                    mViewModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new OnStopTrackingTouchImpl();
                }
                viewModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = mViewModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch.setValue(viewModel);
            }
        }
        // With null handlers the local stays null, and tvChangeFocus ends up with no click
        // listener.
        if (((dirtyFlags & 0x14000000L) != 0)) {
            if (handlers != null) {
                // read handlers::onStartClick
                if(mHandlersOnStartClickAndroidViewViewOnClickListener == null) {
                    mHandlersOnStartClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handlersOnStartClickAndroidViewViewOnClickListener = mHandlersOnStartClickAndroidViewViewOnClickListener.setValue(handlers);
            }
        }
        // The unboxed Boolean selects the redeem button text in setRedeemButtonText; null counts
        // as false.
        if (((dirtyFlags & 0x18001000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.isEmailVerified
                viewModelIsEmailVerified = viewModel.isEmailVerified();
            }
            updateLiveDataRegistration(12, viewModelIsEmailVerified);


            // read viewModel.isEmailVerified.getValue()
            viewModelIsEmailVerifiedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsEmailVerified != null) ? viewModelIsEmailVerified.getValue() : null);
        }
        // The basic-level response, possibly null, goes to textColorIfCompleted for tvBeginner.
        if (((dirtyFlags & 0x18002000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.basicMicroCurrentResponse
                viewModelBasicMicroCurrentResponse = viewModel.getBasicMicroCurrentResponse();
            }
            updateLiveDataRegistration(13, viewModelBasicMicroCurrentResponse);


            // read viewModel.basicMicroCurrentResponse.getValue()
            viewModelBasicMicroCurrentResponseGetValue = ((viewModelBasicMicroCurrentResponse != null) ? viewModelBasicMicroCurrentResponse.getValue() : null);
        }
        // The text is the boxed value plus a space. For example, 40 gives "40 ", and null gives
        // "null ".
        if (((dirtyFlags & 0x18004000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.rewardPoints
                viewModelRewardPoints = viewModel.getRewardPoints();
            }
            updateLiveDataRegistration(14, viewModelRewardPoints);


            // read viewModel.rewardPoints.getValue()
            viewModelRewardPointsGetValue = ((viewModelRewardPoints != null) ? viewModelRewardPoints.getValue() : null);

            // read (viewModel.rewardPoints.getValue()) + (" ")
            rewardPointsText = (((viewModelRewardPointsGetValue)) + (" "));
        }
        // The boxed value builds the text, so 3 becomes "3 " followed by the treatment_completed
        // string. A separate unboxed copy feeds the progress bar.
        if (((dirtyFlags & 0x18008000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.sessionCompleted
                viewModelSessionCompleted = viewModel.getSessionCompleted();
            }
            updateLiveDataRegistration(15, viewModelSessionCompleted);


            // read viewModel.sessionCompleted.getValue()
            viewModelSessionCompletedGetValue = ((viewModelSessionCompleted != null) ? viewModelSessionCompleted.getValue() : null);

            // The progress bar needs an int, so a null session count becomes 0 here while the text
            // still shows null.
            viewModelSessionCompletedGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSessionCompletedGetValue);
            // read (((viewModel.sessionCompleted.getValue()) + (" ")) + (tvCompletedSession.getResources().getString(R.string.treatment_completed)))
            completedSessionText = (((((viewModelSessionCompletedGetValue)) + (" ")) + (tvCompletedSession.getResources().getString(R.string.treatment_completed))));
        }
        // The repository's subscriptionType() is evaluated only on isSubscribe changes or on full
        // or view-model passes. A null view model or repository leaves it null for setPremium.
        if (((dirtyFlags & 0x19000000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.apiRepository
                com.pelredor.myoliftqt.data.api.base.ApiRepository viewModelApiRepository = viewModel.getApiRepository();


                if (viewModelApiRepository != null) {
                    // read viewModel.apiRepository.subscriptionType()
                    viewModelApiRepositorySubscriptionType = viewModelApiRepository.subscriptionType();
                }
            }
        }
        // The focus-area name is followed by a space and the treatment_plan string. A null name
        // prints as null.
        if (((dirtyFlags & 0x18010000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.selectedFocusArea
                viewModelSelectedFocusArea = viewModel.getSelectedFocusArea();
            }
            updateLiveDataRegistration(16, viewModelSelectedFocusArea);


            // read viewModel.selectedFocusArea.getValue()
            viewModelSelectedFocusAreaGetValue = ((viewModelSelectedFocusArea != null) ? viewModelSelectedFocusArea.getValue() : null);

            // read (((viewModel.selectedFocusArea.getValue()) + (" ")) + (tvTreatmentPlan.getResources().getString(R.string.treatment_plan)))
            treatmentPlanText = (((((viewModelSelectedFocusAreaGetValue)) + (" ")) + (tvTreatmentPlan.getResources().getString(R.string.treatment_plan))));
        }
        // The icon value comes from the focus-area LiveData and may be null when passed to
        // displayTreatmentIcon.
        if (((dirtyFlags & 0x18020000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.selectedFocusAreaIcon
                viewModelSelectedFocusAreaIcon = viewModel.getSelectedFocusAreaIcon();
            }
            updateLiveDataRegistration(17, viewModelSelectedFocusAreaIcon);


            // read viewModel.selectedFocusAreaIcon.getValue()
            viewModelSelectedFocusAreaIconGetValue = ((viewModelSelectedFocusAreaIcon != null) ? viewModelSelectedFocusAreaIcon.getValue() : null);
        }
        // The advanced-level response, possibly null, goes to textColorIfCompleted for tvAdvanced.
        if (((dirtyFlags & 0x18040000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.advanceMicroCurrentResponse
                viewModelAdvanceMicroCurrentResponse = viewModel.getAdvanceMicroCurrentResponse();
            }
            updateLiveDataRegistration(18, viewModelAdvanceMicroCurrentResponse);


            // read viewModel.advanceMicroCurrentResponse.getValue()
            viewModelAdvanceMicroCurrentResponseGetValue = ((viewModelAdvanceMicroCurrentResponse != null) ? viewModelAdvanceMicroCurrentResponse.getValue() : null);
        }
        // The unlock_in string is followed by a space and the remaining count. For example, 5
        // gives the string, then " 5". A null count prints as null.
        if (((dirtyFlags & 0x18080000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.remainingSession
                viewModelRemainingSession = viewModel.getRemainingSession();
            }
            updateLiveDataRegistration(19, viewModelRemainingSession);


            // read viewModel.remainingSession.getValue()
            viewModelRemainingSessionGetValue = ((viewModelRemainingSession != null) ? viewModelRemainingSession.getValue() : null);

            // read (((tvUnlock.getResources().getString(R.string.unlock_in)) + (" ")) + (viewModel.remainingSession.getValue()))
            unlockText = (((((tvUnlock.getResources().getString(R.string.unlock_in))) + (" ")) + (viewModelRemainingSessionGetValue)));
        }
        // Same format as the balance: "$" plus the Double, or "$null" when absent.
        if (((dirtyFlags & 0x18200000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.cashPrice
                viewModelCashPrice = viewModel.getCashPrice();
            }
            updateLiveDataRegistration(21, viewModelCashPrice);


            // read viewModel.cashPrice.getValue()
            viewModelCashPriceGetValue = ((viewModelCashPrice != null) ? viewModelCashPrice.getValue() : null);

            // read ("$") + (viewModel.cashPrice.getValue())
            cashPriceText = (("$") + (viewModelCashPriceGetValue));
        }
        // Unboxed to 0 when absent, so the seek bar is set to 0 rather than skipped.
        if (((dirtyFlags & 0x18400000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.redeemPoints
                viewModelRedeemPoints = viewModel.getRedeemPoints();
            }
            updateLiveDataRegistration(22, viewModelRedeemPoints);


            // read viewModel.redeemPoints.getValue()
            viewModelRedeemPointsGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelRedeemPoints != null) ? viewModelRedeemPoints.getValue() : null);
        }
        // Unboxed to 0 when absent, which becomes progressLevel's maximum.
        if (((dirtyFlags & 0x18800000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.maxLevel
                viewModelMaxLevel = viewModel.getMaxLevel();
            }
            updateLiveDataRegistration(23, viewModelMaxLevel);


            // read viewModel.maxLevel.getValue()
            viewModelMaxLevelGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelMaxLevel != null) ? viewModelMaxLevel.getValue() : null);
        }
        // From here on, computed values are written to views, each guarded by the same mask that
        // produced it.
        if ((dirtyFlags & 0x18000040L) != 0) {
            this.frameMyProfile.setVisibility(viewModelIsFrameVisibleViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(viewModelIsFrameVisibleViewGONEViewVISIBLE);
        }
        // subscriptionType was read under the wider mask 0x18100405, so it is current whenever
        // this narrower mask fires.
        if ((dirtyFlags & 0x18000004L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleGiftCard(this.groupGiftCard, viewModelSubscriptionType, viewModelIsVisibleGiftCardGetValueBoolean);
        }
        // These calls depend only on subscriptionType or the listener adapters, so they rerun only
        // on full or view-model passes. The start-tracking and inverse-binding listeners are
        // always passed as null.
        if ((dirtyFlags & 0x18000000L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setPlanBg(this.groupPlan, viewModelSubscriptionType);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleUpgradeButton(this.layoutUpgradeToPremium, viewModelSubscriptionType);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar,
                    (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null,
                    viewModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch,
                    viewModelOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged,
                    (androidx.databinding.InverseBindingListener)null);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setColorCurrentPlan(this.tvCurrentPlan, viewModelSubscriptionType);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.hideUpgrade(this.tvUpgrade, viewModelSubscriptionType);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.displayTreatmentIcon(this.ivFocusArea, viewModelSelectedFocusAreaIconGetValue);
        }
        // Hides the whole screen root until apiCalled is true.
        if ((dirtyFlags & 0x18000002L) != 0) {
            this.mboundView0.setVisibility(viewModelApiCalledViewVISIBLEViewGONE);
        }
        // ProgressBar clamps progress to its maximum. On a full pass the maximum is set here
        // before progress, so a new progress above the old maximum is not cut down.
        if ((dirtyFlags & 0x18800000L) != 0) {
            this.progressLevel.setMax(viewModelMaxLevelGetValue);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {
            this.progressLevel.setProgress(viewModelSessionCompletedGetValueInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompletedSession, completedSessionText);
        }
        // Same ordering for the seek bar: its maximum is written before redeemPoints sets its
        // progress in the next block.
        if ((dirtyFlags & 0x18000020L) != 0) {
            this.seekBar.setMax(viewModelMaxProgressGetValue);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, viewModelRedeemPointsGetValue);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.textColorIfCompleted(this.tvAdvanced, viewModelAdvanceMicroCurrentResponseGetValue);
        }
        // Runs only on full passes because neither value depends on a variable. tvBalance gets a
        // fixed resource string, and tvRedeemPoints gets the shared callback once.
        if ((dirtyFlags & 0x10000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, tvBalance.getResources().getString(R.string.balance));
            this.tvRedeemPoints.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceValue, balanceText);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.textColorIfCompleted(this.tvBeginner, viewModelBasicMicroCurrentResponseGetValue);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCashPrice, cashPriceText);
        }
        // Null handlers leave tvChangeFocus with a null listener, which removes any earlier one.
        if ((dirtyFlags & 0x14000000L) != 0) {
            this.tvChangeFocus.setOnClickListener(handlersOnStartClickAndroidViewViewOnClickListener);
        }
        // Runs on planId changes or full and view-model passes, using the subscriptionType read
        // earlier.
        if ((dirtyFlags & 0x18000001L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setSubscriptionStatus(this.tvCurrentSubscriptionStatus, viewModelSubscriptionType, viewModelPlanIdGetValue);
        }
        if ((dirtyFlags & 0x18000808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiresOn, expiresOnText);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.textColorIfCompleted(this.tvIntermediate, viewModelIntermediateMicroCurrentResponseGetValue);
        }
        // All four inputs are refreshed together under this mask before the call.
        if ((dirtyFlags & 0x18100401L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setDaysLeft(this.tvLeftSubscriptionDays, viewModelDaysLeftGetValue, viewModelSubscriptionType, viewModelNextPaymentDateGetValue, viewModelPlanIdGetValue);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setRedeemButtonText(this.tvRedeemPoints, viewModelIsEmailVerifiedGetValueBoolean);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReward, rewardPointsText);
        }
        // Uses the unboxed isSubscribe and the repository's subscription type, either of which may
        // be false or null.
        if ((dirtyFlags & 0x19000000L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setPremium(this.tvSubscriptionStatus, isSubscribeBoolean, viewModelApiRepositorySubscriptionType);
        }
        // Unset Boolean flags arrive here as false, and the plan name may be null.
        if ((dirtyFlags & 0x1b000080L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setPremiumPlan(this.tvSubscriptionStatus2, isSubscribeBoolean, isTrialBoolean, viewModelPlanNameGetValue);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTreatmentPlan, treatmentPlanText);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnlock, unlockText);
        }
        // Receives the raw username value, which may be null.
        if ((dirtyFlags & 0x18000010L) != 0) {
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setGiftCardUserName(this.tvUsername, viewModelUserNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelredor.myoliftqt.ui.user.myProfile.MyProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the click happens, not when the binding ran, so the newest view
        // model gets the click. sourceId is not checked, because this layout creates only the one
        // callback with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Runs only when a view model is bound. A click with none does nothing.
            viewModel.fetchRedeemCashValue();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
