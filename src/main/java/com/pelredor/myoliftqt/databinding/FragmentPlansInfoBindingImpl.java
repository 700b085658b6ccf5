/*
 * Fills one plan card from three variables: billing ProductDetails, the active SubscriptionDetail
 * and a selected flag. Each setter stores its value, sets one dirty bit and requests a rebind, and
 * executeBindings then updates only the views whose inputs changed. The card observes no LiveData,
 * so rebinds come only from the setters or from invalidateAll. Selection drives the colours, check
 * mark and bordered background; product details drive name and price; plan info needs both the
 * product id and the active plan.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

public class FragmentPlansInfoBindingImpl extends FragmentPlansInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the inner item layout and the crown are found by id; slots 0 to 4 hold the root and
        // the four bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_sub_plan_item, 5);
        sViewsWithIds.put(R.id.iv_crown, 6);
    }

    public FragmentPlansInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPlansInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCompleted.setTag(null);
        this.layoutPlan.setTag(null);
        this.tvPlanInfo.setTag(null);
        this.tvPlanName.setTag(null);
        this.tvPlanPrice.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every bound view is set before any variable is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings, so this pass sets every bound view even
                // when all three variables are still null.
                mDirtyFlags = 0x8L;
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
        // Ids 22, 1 and 14 select productDetails, activePlan and isSelectedProduct; any other id
        // returns false.
        if (22 == variableId) {
            setProductDetails((com.android.billingclient.api.ProductDetails) variable);
        }
        else if (1 == variableId) {
            setActivePlan((com.pelredor.myoliftqt.data.api.responses.SubscriptionDetail) variable);
        }
        else if (14 == variableId) {
            setIsSelectedProduct((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductDetails(@Nullable com.android.billingclient.api.ProductDetails ProductDetails) {
        this.mProductDetails = ProductDetails;
        synchronized(this) {
            // Bit 0x1 reaches the name, the price and the plan-info text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setActivePlan(@Nullable com.pelredor.myoliftqt.data.api.responses.SubscriptionDetail ActivePlan) {
        this.mActivePlan = ActivePlan;
        synchronized(this) {
            // Bit 0x2 reaches only the plan-info text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsSelectedProduct(@Nullable Boolean IsSelectedProduct) {
        this.mIsSelectedProduct = IsSelectedProduct;
        synchronized(this) {
            // Bit 0x4 reaches only the colours, the check-mark visibility and the background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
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
            mDirtyFlags = 0;
        }
        com.android.billingclient.api.ProductDetails productDetails = mProductDetails;
        com.pelredor.myoliftqt.data.api.responses.SubscriptionDetail activePlan = mActivePlan;
        java.lang.String productPlanNameProductId = null;
        java.lang.String productPlanNameProduct = null;
        boolean isSelectedProduct = false;
        java.lang.Boolean isSelectedProduct1 = mIsSelectedProduct;

        // 0xb is productDetails, activePlan or a full refresh, and the product id is read for plan
        // info. The name is read only under 0x9, when productDetails itself changed. With null
        // productDetails both strings stay null.
        if ((dirtyFlags & 0xbL) != 0) {



                if (productDetails != null) {
                    if ((dirtyFlags & 0x9L) != 0) {
                        // read productDetails.name
                        productPlanNameProduct = productDetails.getName();
                    }
                    // read productDetails.productId
                    productPlanNameProductId = productDetails.getProductId();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null Boolean unboxes to false, which gives the unselected look.
            isSelectedProduct = androidx.databinding.ViewDataBinding.safeUnbox(isSelectedProduct1);
            if((dirtyFlags & 0xcL) != 0) {
                if(isSelectedProduct) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                    if(isSelectedProduct) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
        }

        int tvPlanNameAndroidColorWhite = 0;
        int tvPlanPricejavaLangObjectRClassBlack = 0;
        int ivCompletedAndroidVISIBLEIvCompletedAndroidGONE = 0;
        int tvPlanInfojavaLangObjectRClassBlack = 0;

        // Selected means black text and a visible check mark; unselected means white text and the
        // check mark GONE, so it takes no space. Example: setIsSelectedProduct(true) sets only
        // 0x4, so this block and the next run while the 0xb and 0x9 blocks are skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            if (isSelectedProduct) {
            tvPlanNameAndroidColorWhite = getColorFromResource(tvPlanName, R.color.black);
            } else {
            tvPlanNameAndroidColorWhite = getColorFromResource(tvPlanName, R.color.white);
            }
            if (isSelectedProduct) {
            tvPlanPricejavaLangObjectRClassBlack = getColorFromResource(tvPlanPrice, R.color.black);
            } else {
            tvPlanPricejavaLangObjectRClassBlack = getColorFromResource(tvPlanPrice, R.color.white);
            }
            ivCompletedAndroidVISIBLEIvCompletedAndroidGONE = ((isSelectedProduct) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if (isSelectedProduct) {
            tvPlanInfojavaLangObjectRClassBlack = getColorFromResource(tvPlanInfo, R.color.black);
            } else {
            tvPlanInfojavaLangObjectRClassBlack = getColorFromResource(tvPlanInfo, R.color.white);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivCompleted.setVisibility(ivCompletedAndroidVISIBLEIvCompletedAndroidGONE);
            // The adapter gets the same selection flag that chose the colours.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setBackgroundWithBorder(this.layoutPlan, isSelectedProduct);
            this.tvPlanInfo.setTextColor(tvPlanInfojavaLangObjectRClassBlack);
            this.tvPlanName.setTextColor(tvPlanNameAndroidColorWhite);
            this.tvPlanPrice.setTextColor(tvPlanPricejavaLangObjectRClassBlack);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs when either the plan or the product changes, because displayPlanInfo uses the
            // active plan and the product id together.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.displayPlanInfo(this.tvPlanInfo, activePlan, productPlanNameProductId);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null name goes to setText as it is, and the price adapter receives the whole
            // ProductDetails, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanName, productPlanNameProduct);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.displayPlanPrice(this.tvPlanPrice, productDetails);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productDetails
        flag 1 (0x2L): activePlan
        flag 2 (0x4L): isSelectedProduct
        flag 3 (0x8L): null
    flag mapping end*/
}
