/*
 * Keeps the session screen's rating text, subscription label and user photo background in step
 * with SessionViewModel. Each of the model's five LiveData fields occupies one observer slot (0 to
 * 4). Each slot, the model itself and a full invalidation each own one bit in mDirtyFlags: 0x1
 * subscriptionType, 0x2 isSubscribe, 0x4 isTrial, 0x8 rewardPoint, 0x10 daysLeft, 0x20 viewModel
 * and 0x40 full refresh. setViewModel and the LiveData callbacks only set bits and request a
 * rebind. executeBindings later reads and clears the bits under the lock and updates only the
 * views whose inputs changed.
 */
package com.pelredor.myoliftqt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.session.SessionViewModel;
import com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt;

public class ActivitySessionBindingImpl extends ActivitySessionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings. Slots 0 to 3 (root,
        // tvSubscriptionStatus, ivUserPhoto, tvRating) are not listed here; they are the four
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_subscription_status, 4);
        sViewsWithIds.put(R.id.frame_photo, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_heading, 7);
        sViewsWithIds.put(R.id.tv_heading_center, 8);
        sViewsWithIds.put(R.id.layout_rating, 9);
        sViewsWithIds.put(R.id.tv_edit_profile, 10);
        sViewsWithIds.put(R.id.nav_view, 11);
    }

    public ActivitySessionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 through 11, so it matches nav_view's
        // highest index of 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySessionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots handled in onFieldChange. The arguments follow the
        // abstract constructor's order; for example, framePhoto comes from bindings[5] because
        // frame_photo is mapped to 5 above.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[4]
            , (BottomNavigationView) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tags of the four views in slots 0 to 3, the ones absent from sViewsWithIds.
        this.container.setTag(null);
        this.ivUserPhoto.setTag(null);
        this.tvRating.setTag(null);
        this.tvSubscriptionStatus.setTag(null);
        // Stores this binding on the root view. invalidateAll then sets the full-refresh bit, so
        // the first executeBindings fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x73, 0x77, 0x66, 0x68),
                // so a full invalidation refreshes all three bound views. Plain assignment is
                // enough here because this bit already covers any other pending bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than 29, so callers can tell this layout has no
        // such variable.
        boolean variableSet = true;
        // 29 is the id of the viewModel variable
        if (29 == variableId) {
            setViewModel((SessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so a new model refreshes all three
            // views and re-registers all five LiveData slots.
            mDirtyFlags |= 0x20L;
        }
        // Listeners are notified only after the field already holds the new model. The rebind
        // request that follows runs the actual view updates later.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // A slot outside 0 to 4 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscriptionType((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubscribe((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTrial((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRewardPoint((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelDaysLeft((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionType(MutableLiveData<String> ViewModelSubscriptionType, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other field id is reported as
        // unhandled. Bit 0x1 reaches the 0x73 and 0x77 masks only, so a new subscription type
        // refreshes just the subscription label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribe(MutableLiveData<Boolean> ViewModelIsSubscribe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches 0x73, 0x77 and 0x66, so a change in isSubscribe refreshes
                    // both the label and the photo background.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTrial(MutableLiveData<Boolean> ViewModelIsTrial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 matches 0x77 and 0x66 but not 0x73, so a change in isTrial refreshes
                    // only the photo background.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardPoint(MutableLiveData<Integer> ViewModelRewardPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 matches only 0x68, so a new reward value touches only tvRating.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDaysLeft(MutableLiveData<String> ViewModelDaysLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 matches 0x73 and 0x77, so a change in daysLeft refreshes only the
                    // subscription label.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means any change that arrives while
            // views are being updated sets fresh bits and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDaysLeftGetValue = null;
        String viewModelRewardPointToString = null;
        MutableLiveData<String> viewModelSubscriptionType = null;
        MutableLiveData<String> viewModelDaysLeft = null;
        MutableLiveData<Boolean> viewModelIsSubscribe = null;
        MutableLiveData<Boolean> viewModelIsTrial = null;
        MutableLiveData<Integer> viewModelRewardPoint = null;
        String viewModelSubscriptionTypeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsTrialGetValue = false;
        // Read once into a local, so every block in this pass works from the same model.
        SessionViewModel viewModel = mViewModel;
        Integer viewModelRewardPointGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribeGetValue = false;

        // 0x7f covers all seven bits, so this test passes whenever anything is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Runs for 0x1, 0x2, 0x10, 0x20 or 0x40. 0x2 is included because setPremium below also
            // takes isSubscribe, so it needs both subscription strings reread on the same pass.
            if ((dirtyFlags & 0x73L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscriptionType
                        viewModelSubscriptionType = viewModel.getSubscriptionType();
                        // read viewModel.daysLeft
                        viewModelDaysLeft = viewModel.getDaysLeft();
                    }
                    // Registering on every pass ties slots 0 and 4 to the current model's
                    // LiveData. After the model is replaced, onFieldChange then hears from the new
                    // objects, and a null model passes null here.
                    updateLiveDataRegistration(0, viewModelSubscriptionType);
                    updateLiveDataRegistration(4, viewModelDaysLeft);

                    // A null LiveData or a null value leaves the string null, and setPremium
                    // receives that null.
                    if (viewModelSubscriptionType != null) {
                        // read viewModel.subscriptionType.getValue()
                        viewModelSubscriptionTypeGetValue = viewModelSubscriptionType.getValue();
                    }
                    if (viewModelDaysLeft != null) {
                        // read viewModel.daysLeft.getValue()
                        viewModelDaysLeftGetValue = viewModelDaysLeft.getValue();
                    }
            }
            // 0x77 is the union of the two masks that consume isSubscribe: 0x73 for setPremium and
            // 0x66 for setHomePremiumBg.
            if ((dirtyFlags & 0x77L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubscribe
                        viewModelIsSubscribe = viewModel.isSubscribe();
                    }
                    // safeUnbox below turns a missing LiveData or a null value into false.
                    updateLiveDataRegistration(1, viewModelIsSubscribe);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubscribe.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribeGetValue = ViewDataBinding.safeUnbox(viewModelIsSubscribe != null ? viewModelIsSubscribe.getValue() : null);
            }
            // 0x66 is exactly the mask of setHomePremiumBg below, which is the only consumer of
            // isTrial.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTrial
                        viewModelIsTrial = viewModel.isTrial();
                    }
                    updateLiveDataRegistration(2, viewModelIsTrial);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTrial.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsTrialGetValue = ViewDataBinding.safeUnbox(viewModelIsTrial != null ? viewModelIsTrial.getValue() : null);
            }
            // 0x68 covers rewardPoint, a new model or a full refresh, which is the same mask as
            // the tvRating update.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardPoint
                        viewModelRewardPoint = viewModel.getRewardPoint();
                    }
                    updateLiveDataRegistration(3, viewModelRewardPoint);

                    if (viewModelRewardPoint != null) {
                        // read viewModel.rewardPoint.getValue()
                        viewModelRewardPointGetValue = viewModelRewardPoint.getValue();
                    }

                    // A null value leaves the text null. Otherwise the Integer is converted to a
                    // string, so for example 42 becomes "42".
                    if (viewModelRewardPointGetValue != null) {
                        // read (viewModel.rewardPoint.getValue()).toString()
                        viewModelRewardPointToString = (viewModelRewardPointGetValue).toString();
                    }
            }
        }
        // For example, if only isTrial changed, dirtyFlags is 0x4. 0x4 & 0x66 is nonzero, so the
        // background is recomputed, while 0x4 & 0x73 and 0x4 & 0x68 are zero, so the label and
        // rating are untouched. Both booleans are current here because 0x77 also covers 0x4.
        if ((dirtyFlags & 0x66L) != 0) {

            BindingAdaptersKt.setHomePremiumBg(this.ivUserPhoto, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribeGetValue, androidxDatabindingViewDataBindingSafeUnboxViewModelIsTrialGetValue);
        }
        // Only bits 0x8, 0x20 and 0x40 reach this update.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.tvRating, viewModelRewardPointToString);
        }
        // The isSubscribe value used here is always fresh, because 0x73 is a subset of 0x77, so
        // that block has already run.
        if ((dirtyFlags & 0x73L) != 0) {

            BindingAdaptersKt.setPremium(this.tvSubscriptionStatus, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribeGetValue, viewModelSubscriptionTypeGetValue, viewModelDaysLeftGetValue);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x40 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
