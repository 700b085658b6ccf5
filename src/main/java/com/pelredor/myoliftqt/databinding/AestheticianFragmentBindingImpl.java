/*
 * Binds the aesthetician screen's views to an AestheticianViewModel and an
 * AestheticianClickHandlers object, and keeps them in step through a bitmask of dirty flags.
 * Setters and LiveData change callbacks each set one bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears that mask under the object lock, re-reads only the view
 * model values whose bits are set, and pushes them into text, visibility, adapter and
 * click-listener properties. Each observed LiveData has a local field id from 0 to 7, and that id
 * must match in updateLiveDataRegistration and in the onFieldChange switch. The search box is
 * two-way: edits flow back into viewModel.searchText through an inverse listener.
 */
package com.pelredor.myoliftqt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.BR;
import com.pelredor.myoliftqt.R;

public class AestheticianFragmentBindingImpl extends AestheticianFragmentBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to fixed slots in the bindings array that mapBindings fills. These are
     * slots 14 to 28, and the constructor reads the views back by exactly those indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_main, 14);
        sViewsWithIds.put(R.id.cv_schedule, 15);
        sViewsWithIds.put(R.id.layout_schedule, 16);
        sViewsWithIds.put(R.id.tv_premium_status, 17);
        sViewsWithIds.put(R.id.tv_schedule_title, 18);
        sViewsWithIds.put(R.id.iv_expert, 19);
        sViewsWithIds.put(R.id.tv_premium, 20);
        sViewsWithIds.put(R.id.tv_schedule, 21);
        sViewsWithIds.put(R.id.cv_featured, 22);
        sViewsWithIds.put(R.id.layout_featured, 23);
        sViewsWithIds.put(R.id.group_featured, 24);
        sViewsWithIds.put(R.id.iv_star, 25);
        sViewsWithIds.put(R.id.tv_featured, 26);
        sViewsWithIds.put(R.id.view_divider, 27);
        sViewsWithIds.put(R.id.tv_aestheticians, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersOnSortAndroidViewViewOnClickListener;
    /**
     * Both click wrappers are created lazily in executeBindings and then reused across rebinds.
     * Only the handlers object each one points at is changed.
     */
    private OnClickListenerImpl1 mHandlersOnFilterClickAndroidViewViewOnClickListener;
    /**
     * This is the inverse half of the two-way search binding. It is installed as the text watcher
     * on a full bind and copies the box's current text into viewModel.searchText.
     */
    private androidx.databinding.InverseBindingListener edSearchAestheticianandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edSearchAesthetician);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel
            com.pelredor.myoliftqt.ui.aesthetician.AestheticianViewModel viewModel = mViewModel;

            // If the view model or its searchText LiveData is absent, the typed text is dropped
            // and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.searchText
                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {

                    // Setting the value notifies the LiveData's observers. The observer registered
                    // under local id 3 returns through onFieldChange as the 0x8 bit, which rebinds
                    // the search box text.
                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 29-slot array, one slot per bound view, using
     * sViewsWithIds for the views that carry only an id.
     */
    public AestheticianFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private AestheticianFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable fields and matches local field ids 0 to 7 in
        // onFieldChange. Each cast assumes the layout holds that view type at the slot index
        // shown.
        super(bindingComponent, root, 8
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[27]
            );
        // Clears the tag on every view in slots 0 to 13 of the bindings array, the root in slot 0
        // included.
        this.btnCreateZoom.setTag(null);
        this.btnFilter.setTag(null);
        this.btnFilterGreen.setTag(null);
        this.btnSortGreen.setTag(null);
        this.edSearchAesthetician.setTag(null);
        this.ivBg.setTag(null);
        this.layoutAesthetician.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataAvailable.setTag(null);
        this.rvExpert.setTag(null);
        this.rvFeatured.setTag(null);
        this.tvAestheticiansCount.setTag(null);
        this.tvMilesCount.setTag(null);
        this.tvSort.setTag(null);
        setRootTag(root);
        // The first full bind is requested only after every view field is assigned, because
        // executeBindings writes to those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the mask to the single 0x400 bit instead of OR-ing it in. 0x400 is
                // part of every mask tested in executeBindings, so this one bit makes every block
                // run. It is also the only bit that installs the search text watcher.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, that is, between a setter or LiveData change
        // and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 10 goes to setHandlers and 29 to setViewModel. Any other id is ignored and
        // reported as false. A variable of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setHandlers((com.pelredor.myoliftqt.ui.aesthetician.AestheticianClickHandlers) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.aesthetician.AestheticianViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.pelredor.myoliftqt.ui.aesthetician.AestheticianClickHandlers Handlers) {
        // The field is stored before the bit is set because the rebind reads mHandlers. The 0x100
        // bit reaches only the listener block, whose mask is 0x500.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.aesthetician.AestheticianViewModel ViewModel) {
        // 0x200 is in the 0x6ff gate and in every 0x6xx sub-mask. Replacing the view model
        // therefore re-reads all eight LiveData values and both adapters and re-registers each
        // observer. It does not rebind the click listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes the local field id given at registration to its handler. An id outside 0 to 7
        // reports no change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJoinButtonStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalAestheticians((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeViewModelApiCalled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSortByDisplayText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsScheduledStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsRecordAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelFilterBy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelJoinButtonStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelJoinButtonStatus, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 dirty. Any other field id returns
        // false and causes no rebind. Bit 0x1 feeds btnCreateZoom's enabled state through mask
        // 0x601.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which refreshes the aestheticians count text through mask 0x602.
     */
    private boolean onChangeViewModelTotalAestheticians(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelTotalAestheticians, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the visibility of ivBg and layoutAesthetician through mask 0x604.
     */
    private boolean onChangeViewModelApiCalled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelApiCalled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 pushes the stored search text back into the search box through mask 0x608.
     */
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the tvSort label through mask 0x610.
     */
    private boolean onChangeViewModelSortByDisplayText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSortByDisplayText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-runs setZoomCallText on btnCreateZoom through mask 0x620.
     */
    private boolean onChangeViewModelIsScheduledStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsScheduledStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the opposite visibilities of noDataAvailable and rvExpert through mask
     * 0x640.
     */
    private boolean onChangeViewModelIsRecordAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRecordAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes btnFilterGreen's visibility through mask 0x680.
     */
    private boolean onChangeViewModelFilterBy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFilterBy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared together under the lock. A change that arrives mid-bind
        // then sets fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. A skipped block leaves its local at that default, but
        // the view update that uses it is gated by the same mask, so a default is never pushed
        // into a view by itself.
        java.lang.String viewModelTotalAestheticiansToString = null;
        com.pelredor.myoliftqt.ui.aesthetician.AestheticianClickHandlers handlers = mHandlers;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRecordAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsScheduledStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelJoinButtonStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        int viewModelApiCalledValueViewGONEViewVISIBLE = 0;
        boolean viewModelApiCalledValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFilterBy = null;
        com.pelredor.myoliftqt.ui.aesthetician.AestheticianAdapter viewModelExpertAdapter = null;
        java.lang.Long viewModelTotalAestheticiansValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSortByDisplayText = null;
        int viewModelIsRecordAvailableValueViewGONEViewVISIBLE = 0;
        int viewModelIsRecordAvailableValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelTotalAestheticians = null;
        java.lang.Boolean viewModelJoinButtonStatusGetValue = null;
        boolean viewModelJoinButtonStatusValue = false;
        java.lang.Boolean viewModelIsRecordAvailableGetValue = null;
        boolean viewModelIsRecordAvailableValue = false;
        java.lang.String viewModelSearchTextValue = null;
        java.lang.String viewModelSortByDisplayTextToString = null;
        com.pelredor.myoliftqt.ui.aesthetician.AestheticianViewModel viewModel = mViewModel;
        com.pelredor.myoliftqt.ui.aesthetician.AestheticianAdapter viewModelFeaturedAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelApiCalled = null;
        java.lang.Boolean viewModelApiCalledValue = null;
        java.lang.Boolean viewModelIsScheduledStatusGetValue = null;
        boolean viewModelIsScheduledStatusValue = false;
        int viewModelFilterByValueViewINVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelFilterByGetValue = null;
        boolean viewModelFilterByValue = false;
        java.lang.String viewModelSortByDisplayTextValue = null;
        OnClickListenerImpl handlersOnSortAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnFilterClickAndroidViewViewOnClickListener = null;

        // Runs when the handlers change (0x100) or on a full bind (0x400). With null handlers both
        // listener locals stay null, and the setters below then clear the click listeners.
        if ((dirtyFlags & 0x500L) != 0) {

                // Each wrapper is reused and only re-pointed at the current handlers. setValue
                // returns the wrapper itself when the handlers are non-null.
                if (handlers != null) {
                    // read handlers::onSort
                    handlersOnSortAndroidViewViewOnClickListener = (((mHandlersOnSortAndroidViewViewOnClickListener == null) ? (mHandlersOnSortAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnSortAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onFilterClick
                    handlersOnFilterClickAndroidViewViewOnClickListener = (((mHandlersOnFilterClickAndroidViewViewOnClickListener == null) ? (mHandlersOnFilterClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnFilterClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Outer gate: any of the eight LiveData bits, the view model bit 0x200, or the full-bind
        // bit 0x400.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Example: if only joinButtonStatus changed, the mask is 0x1. Then 0x1 & 0x601 is
            // non-zero and this block runs, while 0x1 & 0x602 and every other sub-mask is zero and
            // those blocks are skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.joinButtonStatus
                        viewModelJoinButtonStatus = viewModel.getJoinButtonStatus();
                    }
                    // Observes the current LiveData under local id 0, which must match case 0 in
                    // onFieldChange. Null is passed when there is no view model.
                    updateLiveDataRegistration(0, viewModelJoinButtonStatus);


                    if (viewModelJoinButtonStatus != null) {
                        // read viewModel.joinButtonStatus.getValue()
                        viewModelJoinButtonStatusGetValue = viewModelJoinButtonStatus.getValue();
                    }


                    // read safeUnbox(viewModel.joinButtonStatus.getValue())
                    viewModelJoinButtonStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelJoinButtonStatusGetValue);
                // A null LiveData or null value unboxes to false, and that false disables
                // btnCreateZoom below.
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelJoinButtonStatusValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }

            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalAestheticians
                        viewModelTotalAestheticians = viewModel.getTotalAestheticians();
                    }
                    // Observed under local id 1, which matches case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelTotalAestheticians);


                    if (viewModelTotalAestheticians != null) {
                        // read viewModel.totalAestheticians.getValue()
                        viewModelTotalAestheticiansValue = viewModelTotalAestheticians.getValue();
                    }


                    // A null count leaves the string null, and that null reaches
                    // tvAestheticiansCount. A count of 12 is shown as "12".
                    if (viewModelTotalAestheticiansValue != null) {
                        // read viewModel.totalAestheticians.getValue().toString()
                        viewModelTotalAestheticiansToString = viewModelTotalAestheticiansValue.toString();
                    }
            }
            // The adapters come from plain getters, not LiveData. They are re-read only on a new
            // view model or a full bind (mask 0x600), so an adapter swapped inside the same view
            // model is not seen until then.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expertAdapter
                        viewModelExpertAdapter = viewModel.getExpertAdapter();
                        // read viewModel.featuredAdapter
                        viewModelFeaturedAdapter = viewModel.getFeaturedAdapter();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.apiCalled
                        viewModelApiCalled = viewModel.getApiCalled();
                    }
                    // Observed under local id 2, which matches case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelApiCalled);


                    if (viewModelApiCalled != null) {
                        // read viewModel.apiCalled.getValue()
                        viewModelApiCalledValue = viewModelApiCalled.getValue();
                    }


                    // read viewModel.apiCalled.getValue() == null
                    viewModelApiCalledValueJavaLangObjectNull = (viewModelApiCalledValue) == (null);
                // Visibility depends only on whether apiCalled holds a value. Null gives GONE (8),
                // while both true and false give VISIBLE (0).
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelApiCalledValueJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.apiCalled.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelApiCalledValueViewGONEViewVISIBLE = (viewModelApiCalledValueJavaLangObjectNull) ? (8) : (0);
            }
            // The search text is passed on as it is, null included. This block is the only place
            // that writes into the search box from the view model.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    // Observed under local id 3, the same id the inverse listener's writes return
                    // through.
                    updateLiveDataRegistration(3, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.getValue()
                        viewModelSearchTextValue = viewModelSearchText.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sortByDisplayText
                        viewModelSortByDisplayText = viewModel.getSortByDisplayText();
                    }
                    updateLiveDataRegistration(4, viewModelSortByDisplayText);


                    if (viewModelSortByDisplayText != null) {
                        // read viewModel.sortByDisplayText.getValue()
                        viewModelSortByDisplayTextValue = viewModelSortByDisplayText.getValue();
                    }


                    // A null sort label stays null and toString is not called.
                    if (viewModelSortByDisplayTextValue != null) {
                        // read viewModel.sortByDisplayText.getValue().toString()
                        viewModelSortByDisplayTextToString = viewModelSortByDisplayTextValue.toString();
                    }
            }
            // The scheduled flag is unboxed to false when absent and then handed to
            // setZoomCallText below.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isScheduledStatus
                        viewModelIsScheduledStatus = viewModel.isScheduledStatus();
                    }
                    updateLiveDataRegistration(5, viewModelIsScheduledStatus);


                    if (viewModelIsScheduledStatus != null) {
                        // read viewModel.isScheduledStatus.getValue()
                        viewModelIsScheduledStatusGetValue = viewModelIsScheduledStatus.getValue();
                    }


                    // read safeUnbox(viewModel.isScheduledStatus.getValue())
                    viewModelIsScheduledStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsScheduledStatusGetValue);
            }
            // Observed under local id 6, which matches case 6 in onFieldChange.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRecordAvailable
                        viewModelIsRecordAvailable = viewModel.isRecordAvailable();
                    }
                    updateLiveDataRegistration(6, viewModelIsRecordAvailable);


                    if (viewModelIsRecordAvailable != null) {
                        // read viewModel.isRecordAvailable.getValue()
                        viewModelIsRecordAvailableGetValue = viewModelIsRecordAvailable.getValue();
                    }


                    // read safeUnbox(viewModel.isRecordAvailable.getValue())
                    viewModelIsRecordAvailableValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecordAvailableGetValue);
                // Drives two views in opposite directions. True shows rvExpert and hides
                // noDataAvailable with GONE (8). False or a missing value shows noDataAvailable
                // and hides the list.
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelIsRecordAvailableValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read (safeUnbox(viewModel.isRecordAvailable.getValue())) ? (View.GONE) : (View.VISIBLE)
                    viewModelIsRecordAvailableValueViewGONEViewVISIBLE = (viewModelIsRecordAvailableValue) ? (8) : (0);
                    // read (safeUnbox(viewModel.isRecordAvailable.getValue())) ? (View.VISIBLE) : (View.GONE)
                    viewModelIsRecordAvailableValueViewVISIBLEViewGONE = (viewModelIsRecordAvailableValue) ? (0) : (8);
            }
            // Observed under local id 7, which matches case 7 in onFieldChange.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterBy
                        viewModelFilterBy = viewModel.getFilterBy();
                    }
                    updateLiveDataRegistration(7, viewModelFilterBy);


                    if (viewModelFilterBy != null) {
                        // read viewModel.filterBy.getValue()
                        viewModelFilterByGetValue = viewModelFilterBy.getValue();
                    }


                    // read safeUnbox(viewModel.filterBy.getValue())
                    viewModelFilterByValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterByGetValue);
                // btnFilterGreen is never made VISIBLE here. True gives INVISIBLE (4), and false
                // or null gives GONE (8).
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelFilterByValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read (safeUnbox(viewModel.filterBy.getValue())) ? (View.INVISIBLE) : (View.GONE)
                    viewModelFilterByValueViewINVISIBLEViewGONE = (viewModelFilterByValue) ? (4) : (8);
            }
        }
        // The view updates follow. Each is gated by the same mask that computed its value, so only
        // views tied to a changed source are touched.
        if ((dirtyFlags & 0x620L) != 0) {

            // The unboxed scheduled flag goes to a binding adapter function that decides the
            // button's text.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setZoomCallText(this.btnCreateZoom, viewModelIsScheduledStatusValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.btnCreateZoom.setEnabled(viewModelJoinButtonStatusValue);
        }
        // btnFilter, btnFilterGreen and tvMilesCount share the filter listener, while btnSortGreen
        // and tvSort share the sort listener.
        if ((dirtyFlags & 0x500L) != 0) {

            this.btnFilter.setOnClickListener(handlersOnFilterClickAndroidViewViewOnClickListener);
            this.btnFilterGreen.setOnClickListener(handlersOnFilterClickAndroidViewViewOnClickListener);
            this.btnSortGreen.setOnClickListener(handlersOnSortAndroidViewViewOnClickListener);
            this.tvMilesCount.setOnClickListener(handlersOnFilterClickAndroidViewViewOnClickListener);
            this.tvSort.setOnClickListener(handlersOnSortAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.btnFilterGreen.setVisibility(viewModelFilterByValueViewINVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edSearchAesthetician, viewModelSearchTextValue);
        }
        // Only invalidateAll sets 0x400, so the watcher that feeds the inverse listener is
        // installed on a full bind and not on every change.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edSearchAesthetician, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edSearchAestheticianandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.ivBg.setVisibility(viewModelApiCalledValueViewGONEViewVISIBLE);
            this.layoutAesthetician.setVisibility(viewModelApiCalledValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.noDataAvailable.setVisibility(viewModelIsRecordAvailableValueViewGONEViewVISIBLE);
            this.rvExpert.setVisibility(viewModelIsRecordAvailableValueViewVISIBLEViewGONE);
        }
        // Both adapters are assigned again on each view model change, even when the same instances
        // come back.
        if ((dirtyFlags & 0x600L) != 0) {

            this.rvExpert.setAdapter(viewModelExpertAdapter);
            this.rvFeatured.setAdapter(viewModelFeaturedAdapter);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAestheticiansCount, viewModelTotalAestheticiansToString);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSort, viewModelSortByDisplayTextToString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelredor.myoliftqt.ui.aesthetician.AestheticianClickHandlers value;
        /**
         * Stores the handlers and returns this wrapper. For null handlers it returns null, so the
         * caller sets no listener, and onClick relies on value being non-null.
         */
        public OnClickListenerImpl setValue(com.pelredor.myoliftqt.ui.aesthetician.AestheticianClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSort(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pelredor.myoliftqt.ui.aesthetician.AestheticianClickHandlers value;
        /**
         * Same contract as the sort wrapper, but clicks are forwarded to onFilterClick.
         */
        public OnClickListenerImpl1 setValue(com.pelredor.myoliftqt.ui.aesthetician.AestheticianClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFilterClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
