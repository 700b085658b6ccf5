/*
 * Binds the stats screen's views to a StatsViewModel and a StatsClickHandlers object. It copies
 * the session count and spent time into two text views, the pager adapter into the ViewPager2, and
 * four LiveData visibility flags onto the before/after, photo-upload, share and timeline views.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose masks match. Each observed LiveData owns a local field slot 0–5, registered in
 * executeBindings and routed back through onFieldChange to its own bit. Clicks on tvShare reach
 * the handlers through OnClickListenerImpl, and clicks on tvShowTimeLine reach the view model
 * through mCallback2.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

public class StatsFragmentBindingImpl extends StatsFragmentBinding implements com.pelredor.myoliftqt.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that is found only by id to its slot in the bindings array, slots 11 to 18,
     * which the private constructor then reads by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_stats, 11);
        sViewsWithIds.put(R.id.cv_total_session, 12);
        sViewsWithIds.put(R.id.cv_total_time, 13);
        sViewsWithIds.put(R.id.tv_post_assessment, 14);
        sViewsWithIds.put(R.id.cv_post_assessment, 15);
        sViewsWithIds.put(R.id.dots_indicator, 16);
        sViewsWithIds.put(R.id.pb_loading2, 17);
        sViewsWithIds.put(R.id.pb_loading3, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * These two text views have no public field and are kept here so executeBindings can write the
     * session count into mboundView1 and the spent time into mboundView2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * A single wrapper for the handlers' onClick, created on the first bind with non-null handlers
     * and re-pointed with setValue on later binds rather than allocated again.
     */
    private OnClickListenerImpl mHandlersOnClickAndroidViewViewOnClickListener;

    public StatsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 19 slots, indices 0 to 18, over the root; the filled array goes to
        // the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private StatsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, matching cases 0 to 5 in onFieldChange; the
        // remaining arguments are the public views, each taken from a fixed slot of bindings.
        super(bindingComponent, root, 6
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[17]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Each view this binding writes to has its tag set to null once it has been taken from
        // bindings.
        this.ivAfterTreatment.setTag(null);
        this.ivBeforeTreatment.setTag(null);
        // Slot 0 is the NestedScrollView root, and slots 1 and 2 are the two privately held text
        // views.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.postAssessmentViewPager.setTag(null);
        this.tvAfter.setTag(null);
        this.tvBefore.setTag(null);
        this.tvPhotoUploads.setTag(null);
        this.tvShare.setTag(null);
        this.tvShowTimeLine.setTag(null);
        // Associates root with this binding before the click wrapper is built and the first full
        // bind is requested.
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 1);
        // Called last so that every field, mCallback2 included, is set before any bind can read
        // it; it replaces the all-ones starting value of mDirtyFlags with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone triggers a full bind because every mask tested in executeBindings
                // contains it; for example 0x181 & 0x100 is nonzero, so the session text is
                // refreshed even with no other bit set.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, whether it came from invalidateAll, a setter or a
            // LiveData change not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 10 or 29 makes this return false, so the caller learns the id was not
        // used.
        boolean variableSet = true;
        // 10: handlers, 29: viewModel
        if (10 == variableId) {
            setHandlers((com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsClickHandlers) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsClickHandlers Handlers) {
        // The field is written before the bit is set, so the next pass reads the new handlers;
        // 0x40 alone matches only mask 0x140, which rebuilds tvShare's click listener and nothing
        // else.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel ViewModel) {
        // Bit 0x80 matches every mask except 0x140, so a new view model makes the next pass
        // re-read all six LiveData, re-register them and replace the pager adapter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; an
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoOfSession((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelIsImageAfterVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowTimeLine((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsImageBeforeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSpentTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShareVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoOfSession(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelNoOfSession, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; returning true asks for a
        // rebind, and the next pass then matches mask 0x181 and updates just the session-count
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsImageAfterVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsImageAfterVisible, int fieldId) {
        // Bit 0x2 leads the next pass to re-apply visibility to ivAfterTreatment and tvAfter
        // through mask 0x182.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTimeLine(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowTimeLine, int fieldId) {
        // Bit 0x4 affects only tvShowTimeLine's visibility, through mask 0x184.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsImageBeforeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsImageBeforeVisible, int fieldId) {
        // Bit 0x8 re-applies visibility to ivBeforeTreatment, tvBefore and tvPhotoUploads through
        // mask 0x188.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpentTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpentTime, int fieldId) {
        // Bit 0x10 refreshes the spent-time text through mask 0x190.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShareVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShareVisible, int fieldId) {
        // Bit 0x20 affects only tvShare's visibility, through mask 0x1a0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change that arrives while
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewModelNoOfSessionGetValue = null;
        int viewModelIsImageAfterVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelIsImageAfterVisibleGetValue = false;
        // Reading the fields once into locals means the whole pass works with one handlers object
        // and one view model, even if a setter runs meanwhile.
        com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsClickHandlers handlers = mHandlers;
        int viewModelIsShowTimeLineViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSpentTimeJavaLangObjectNull = null;
        boolean viewModelIsShowTimeLineGetValue = false;
        java.lang.String viewModelNoOfSessionJavaLangObjectNull = null;
        int viewModelIsShareVisibleViewVISIBLEViewGONE = 0;
        com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel viewModel = mViewModel;
        int viewModelIsImageBeforeVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSpentTimeGetValue = null;
        android.view.View.OnClickListener handlersOnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsImageAfterVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelNoOfSession = null;
        boolean viewModelIsShareVisibleGetValue = false;
        com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsPager2Adapter viewModelStatsGraphPager2Adapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowTimeLine = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsImageBeforeVisible = null;
        boolean viewModelIsImageBeforeVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSpentTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShareVisible = null;

        // Runs on a handlers change or a full invalidate; with null handlers the local listener
        // stays null, and tvShare's click listener is then set to null.
        if ((dirtyFlags & 0x140L) != 0) {

                if (handlers != null) {
                    // read handlers::onClick
                    handlersOnClickAndroidViewViewOnClickListener = (((mHandlersOnClickAndroidViewViewOnClickListener == null) ? (mHandlersOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // noOfSession is read on its own bit 0x1, on a new view model (0x80) or on a full
        // invalidate (0x100).
        if ((dirtyFlags & 0x181L) != 0) {



                if (viewModel != null) {
                    // read viewModel.noOfSession
                    viewModelNoOfSession = viewModel.getNoOfSession();
                }
                // Runs even when the view model or the LiveData is null, so slot 0 always follows
                // what the current view model supplies.
                updateLiveDataRegistration(0, viewModelNoOfSession);


                if (viewModelNoOfSession != null) {
                    // read viewModel.noOfSession.getValue()
                    viewModelNoOfSessionGetValue = viewModelNoOfSession.getValue();
                }


                // A null value leaves the text null; otherwise the Long is turned into a string,
                // so 12L becomes "12".
                if (viewModelNoOfSessionGetValue != null) {
                    // read viewModel.noOfSession.getValue().toString()
                    viewModelNoOfSessionJavaLangObjectNull = viewModelNoOfSessionGetValue.toString();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isImageAfterVisible
                    viewModelIsImageAfterVisible = viewModel.isImageAfterVisible();
                }
                updateLiveDataRegistration(1, viewModelIsImageAfterVisible);


                // safeUnbox turns a null Boolean into false, so a missing value hides the views:
                // null gives false, which gives View.GONE.
                if (viewModelIsImageAfterVisible != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isImageAfterVisible.getValue())
                    viewModelIsImageAfterVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsImageAfterVisible.getValue());
                }

            // The branch bit (0x400 for true, 0x200 for false) is recorded only in the local copy;
            // mDirtyFlags is not changed here.
            if((dirtyFlags & 0x182L) != 0) {
                if(viewModelIsImageAfterVisibleGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isImageAfterVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsImageAfterVisibleViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsImageAfterVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The adapter comes from a plain getter, not from LiveData, so it is re-read only on bits
        // 0x80 or 0x100 and is not observed for changes.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statsGraphPager2Adapter
                    viewModelStatsGraphPager2Adapter = viewModel.getStatsGraphPager2Adapter();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowTimeLine
                    viewModelIsShowTimeLine = viewModel.isShowTimeLine();
                }
                // Slot 2 holds isShowTimeLine, and its changes come back through onFieldChange
                // case 2 as bit 0x4.
                updateLiveDataRegistration(2, viewModelIsShowTimeLine);


                if (viewModelIsShowTimeLine != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowTimeLine.getValue())
                    viewModelIsShowTimeLineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowTimeLine.getValue());
                }

            if((dirtyFlags & 0x184L) != 0) {
                if(viewModelIsShowTimeLineGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowTimeLine.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsShowTimeLineViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowTimeLineGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isImageBeforeVisible
                    viewModelIsImageBeforeVisible = viewModel.isImageBeforeVisible();
                }
                // Slot 3 holds isImageBeforeVisible, and its changes come back as bit 0x8.
                updateLiveDataRegistration(3, viewModelIsImageBeforeVisible);


                if (viewModelIsImageBeforeVisible != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isImageBeforeVisible.getValue())
                    viewModelIsImageBeforeVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsImageBeforeVisible.getValue());
                }

            if((dirtyFlags & 0x188L) != 0) {
                if(viewModelIsImageBeforeVisibleGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isImageBeforeVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsImageBeforeVisibleViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsImageBeforeVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {



                if (viewModel != null) {
                    // read viewModel.spentTime
                    viewModelSpentTime = viewModel.getSpentTime();
                }
                // Slot 4 holds spentTime, and its changes come back as bit 0x10.
                updateLiveDataRegistration(4, viewModelSpentTime);


                if (viewModelSpentTime != null) {
                    // read viewModel.spentTime.getValue()
                    viewModelSpentTimeGetValue = viewModelSpentTime.getValue();
                }


                // spentTime already holds a String, so toString gives the same text, while a null
                // value leaves the view's text null.
                if (viewModelSpentTimeGetValue != null) {
                    // read viewModel.spentTime.getValue().toString()
                    viewModelSpentTimeJavaLangObjectNull = viewModelSpentTimeGetValue.toString();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShareVisible
                    viewModelIsShareVisible = viewModel.isShareVisible();
                }
                // Slot 5 holds isShareVisible, and its changes come back as bit 0x20.
                updateLiveDataRegistration(5, viewModelIsShareVisible);


                if (viewModelIsShareVisible != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShareVisible.getValue())
                    viewModelIsShareVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShareVisible.getValue());
                }

            if((dirtyFlags & 0x1a0L) != 0) {
                if(viewModelIsShareVisibleGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShareVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsShareVisibleViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShareVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((0x182L & dirtyFlags) != 0) {

            // Both after-treatment views share one computed visibility: true shows both, while
            // false or null hides both with GONE.
            this.ivAfterTreatment.setVisibility(viewModelIsImageAfterVisibleViewGONEViewVISIBLE);
            this.tvAfter.setVisibility(viewModelIsImageAfterVisibleViewGONEViewVISIBLE);
        }
        if ((0x188L & dirtyFlags) != 0) {

            // All three before-treatment and upload views are shown or hidden together by
            // isImageBeforeVisible.
            this.ivBeforeTreatment.setVisibility(viewModelIsImageBeforeVisibleViewVISIBLEViewGONE);
            this.tvBefore.setVisibility(viewModelIsImageBeforeVisibleViewVISIBLEViewGONE);
            this.tvPhotoUploads.setVisibility(viewModelIsImageBeforeVisibleViewVISIBLEViewGONE);
        }
        if ((0x181L & dirtyFlags) != 0) {

            // The session count string built above, possibly null, is set through
            // TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNoOfSessionJavaLangObjectNull);
        }
        if ((0x190L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSpentTimeJavaLangObjectNull);
        }
        if ((0x180L & dirtyFlags) != 0) {

            // With a null view model the adapter local stays null, and that null is what is passed
            // to setAdapter.
            this.postAssessmentViewPager.setAdapter(viewModelStatsGraphPager2Adapter);
        }
        if ((0x1a0L & dirtyFlags) != 0) {

            // tvShare's visibility and its click listener use separate masks, so a handlers change
            // alone (0x40) rewrites the listener but leaves visibility unchanged.
            this.tvShare.setVisibility(viewModelIsShareVisibleViewVISIBLEViewGONE);
        }
        if ((0x140L & dirtyFlags) != 0) {

            this.tvShare.setOnClickListener(handlersOnClickAndroidViewViewOnClickListener);
        }
        if ((0x100L & dirtyFlags) != 0) {

            // Attached only on a full invalidate (0x100) because mCallback2 never changes; the
            // click reads mViewModel at click time, so a later setViewModel needs no rebind here.
            this.tvShowTimeLine.setOnClickListener(mCallback2);
        }
        if ((0x184L & dirtyFlags) != 0) {

            this.tvShowTimeLine.setVisibility(viewModelIsShowTimeLineViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handlers that clicks are forwarded to, replaced on each bind where handlers are
         * non-null.
         */
        private com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsClickHandlers value;
        /**
         * Returns null for null handlers so the result can go straight to setOnClickListener;
         * otherwise it returns this same reused instance.
         */
        public OnClickListenerImpl setValue(com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy keeps the null check and the call on the same object; with no view model
        // the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // sourceId is not checked here; mCallback2, built with id 1, is the only callback
            // created in this binding.
            viewModel.showTimeLineRV();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noOfSession
        flag 1 (0x2L): viewModel.isImageAfterVisible
        flag 2 (0x4L): viewModel.isShowTimeLine
        flag 3 (0x8L): viewModel.isImageBeforeVisible
        flag 4 (0x10L): viewModel.spentTime
        flag 5 (0x20L): viewModel.isShareVisible
        flag 6 (0x40L): handlers
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isImageAfterVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isImageAfterVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isShareVisible ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isShareVisible ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isImageBeforeVisible ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isImageBeforeVisible ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isShowTimeLine ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isShowTimeLine ? View.VISIBLE : View.GONE
    flag mapping end*/
}
