/*
 * Binds one Aestheticians value to the item_aesthetician views. setAesthetician, or setVariable
 * with id 2, stores the value and sets dirty bit 0x1, while invalidateAll sets bit 0x2; both then
 * ask the library to rebind. executeBindings later takes and clears the flags under the object
 * lock, reads the value's fields once, and pushes text, visibility and image updates to the views.
 * A null value still binds, using zero, false and null defaults. The expand flag decides which of
 * the expertise list, tvDislike and tvExperience are visible and how the arrow is drawn.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class ItemAestheticianBindingImpl extends ItemAestheticianBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no bound expression are found by id and placed in slots 9 to 12 of the bindings
     * array. The other slots come from the layout's tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_contact, 9);
        sViewsWithIds.put(R.id.btn_call, 10);
        sViewsWithIds.put(R.id.btn_email, 11);
        sViewsWithIds.put(R.id.btn_web, 12);
    }

    /**
     * mapBindings walks the inflated tree into a 13-slot array, which the private constructor then
     * casts into the view fields in the superclass's parameter order.
     */
    public ItemAestheticianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemAestheticianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags that the layout used to mark bound views, so those views carry no
        // leftover markers.
        this.ivAesthetician.setTag(null);
        this.ivArrow.setTag(null);
        this.layoutAesthetician.setTag(null);
        this.rvExpertise.setTag(null);
        this.tvAestheticianName.setTag(null);
        this.tvDislike.setTag(null);
        this.tvDistance.setTag(null);
        this.tvExperience.setTag(null);
        this.tvLike.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty so that the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x2 on its own is enough, because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true between any change and the next executeBindings, which resets the flags to
        // zero.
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
        // Only variable id 2, the same id that setAesthetician reports to notifyPropertyChanged,
        // is handled. Any other id returns false and changes nothing, and a value of the wrong
        // type under id 2 fails on the cast.
        if (2 == variableId) {
            setAesthetician((com.pelredor.myoliftqt.data.api.responses.aestheticians.Aestheticians) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAesthetician(@Nullable com.pelredor.myoliftqt.data.api.responses.aestheticians.Aestheticians Aesthetician) {
        // The field is written first, so the scheduled pass reads the new value.
        // notifyPropertyChanged(2) informs observers of the bindable property, and requestRebind
        // queues the view update.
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
        // Copying and clearing the flags in one locked step means that a change arriving while the
        // views are being updated sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.data.api.responses.aestheticians.Aestheticians aesthetician = mAesthetician;
        java.lang.String stringValueOfLong = null;
        java.lang.String stringValueOfDouble = null;
        java.lang.String aestheticianName = null;
        boolean aestheticianExpand = false;
        int rvExpertiseAndroidViewVisibleRvExpertiseAndroidViewGONE = 0;
        int groupContactBoundViewVisible = 0;
        double aestheticianDistanceInMeter = 0.0;
        long aestheticianTotalLikes = 0;
        long aestheticianExperience = 0;
        java.lang.String aestheticianExpertise = null;
        java.lang.String aestheticianMediaUrls = null;
        int aestheticianExpandBooleanTrueViewVISIBLEViewGONE = 0;

        // The mask 0x3 covers both a new value (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // When the value is null, every read is skipped and the initial defaults are
                // bound: no name, likes "0", distance "0.0m away", the expertise list and
                // tvDislike hidden, and tvExperience shown.
                if (aesthetician != null) {
                    // read aesthetician.mediaUrls
                    aestheticianMediaUrls = aesthetician.getMediaUrls();
                    // read aesthetician.totalLikes
                    aestheticianTotalLikes = aesthetician.getTotalLikes();
                    // read aesthetician.name
                    aestheticianName = aesthetician.getName();
                    // read aesthetician.expand
                    aestheticianExpand = aesthetician.isExpand();
                    // read aesthetician.distanceInMeter
                    aestheticianDistanceInMeter = aesthetician.getDistanceInMeter();
                    // read aesthetician.experience
                    aestheticianExperience = aesthetician.getExperience();
                    // read aesthetician.expertise
                    aestheticianExpertise = aesthetician.getExpertise();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(aestheticianExpand) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read ("" + aesthetician.totalLikes)
                stringValueOfLong = ("" + aestheticianTotalLikes);

            // tvDislike and the expertise list are shown only when the item is expanded, while
            // tvExperience is shown only when it is collapsed, so the two states swap which
            // details appear.
            groupContactBoundViewVisible = (aestheticianExpand) ? View.VISIBLE : View.GONE;
                // read aesthetician.expand ? View.VISIBLE : View.GONE
                rvExpertiseAndroidViewVisibleRvExpertiseAndroidViewGONE = ((aestheticianExpand) ? View.VISIBLE : View.GONE);
                // read aesthetician.expand ? View.GONE : View.VISIBLE
                aestheticianExpandBooleanTrueViewVISIBLEViewGONE = ((aestheticianExpand) ? View.GONE : View.VISIBLE);

                // read (aesthetician.distanceInMeter + "m away")
                stringValueOfDouble = (aestheticianDistanceInMeter + "m away");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image, the arrow and the experience text go through the app's own adapters.
            // These receive the raw media URLs, the expand flag, and the experience together with
            // the expertise; the other views get plain text or a visibility value.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.displayAestheticiansImage(this.ivAesthetician, aestheticianMediaUrls);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.isExpendArrow(this.ivArrow, aestheticianExpand);
            this.rvExpertise.setVisibility(rvExpertiseAndroidViewVisibleRvExpertiseAndroidViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAestheticianName, aestheticianName);
            this.tvDislike.setVisibility(groupContactBoundViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, stringValueOfDouble);
            this.tvExperience.setVisibility(aestheticianExpandBooleanTrueViewVISIBLEViewGONE);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setExperienceWithExpertise(this.tvExperience, aestheticianExperience, aestheticianExpertise);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, stringValueOfLong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
