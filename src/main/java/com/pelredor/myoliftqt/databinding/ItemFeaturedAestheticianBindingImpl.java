/*
 * Writes one aesthetician into the featured item. The image view gets the media URL string through
 * an app binding adapter, the name text gets the name, and the distance text gets the distance
 * followed by " m away". setAesthetician, or setVariable with id 2, stores the value, sets dirty
 * bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2. executeBindings copies and clears
 * the bits under the lock and, if either is set, reads the aesthetician once and updates all three
 * views together.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFeaturedAestheticianBindingImpl extends ItemFeaturedAestheticianBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFeaturedAestheticianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root ConstraintLayout, 1 the image, 2 the name text
        // and 3 the distance text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFeaturedAestheticianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the parent constructor's order of image, distance, name,
        // which is why slot 3 comes before slot 2 here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each tagged view's tag is cleared after lookup, and setRootTag later links the root to
        // this binding.
        this.ivFeaturedAesthetician.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards a pending 0x1, but 0x2 still falls inside the 0x3 mask,
                // so all three views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the stored value unchanged.
        if (2 == variableId) {
            setAesthetician((com.pelredor.myoliftqt.data.api.responses.aestheticians.Aestheticians) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAesthetician(@Nullable com.pelredor.myoliftqt.data.api.responses.aestheticians.Aestheticians Aesthetician) {
        this.mAesthetician = Aesthetician;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while still holding the lock means a set call during this pass raises a new
            // bit, and another pass follows.
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.data.api.responses.aestheticians.Aestheticians aesthetician = mAesthetician;
        java.lang.String name = null;
        double distanceInMeter = 0.0;
        java.lang.String aestheticianTvDistanceMeAway = null;
        java.lang.String mediaUrls = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null aesthetician, the URL and name stay null and the distance stays 0.0.
                if (aesthetician != null) {
                    // read Aestheticians.mediaUrls
                    mediaUrls = aesthetician.getMediaUrls();
                    // read Aestheticians.name
                    name = aesthetician.getName();
                    // read Aestheticians.distanceInMeter
                    distanceInMeter = aesthetician.getDistanceInMeter();
                }


                // read (Aestheticians.distanceInMeter) + (" m away")
                aestheticianTvDistanceMeAway = (distanceInMeter) + (" m away");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is set first, then the two texts; all three are written only when the 0x3
            // mask matched.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.displayAestheticiansImage(this.ivFeaturedAesthetician, mediaUrls);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, aestheticianTvDistanceMeAway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
        }
    }
    /**
     * All bits start set, so pending work is reported until the constructor narrows the value to
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Aesthetician
        flag 1 (0x2L): null
    flag mapping end*/
}
