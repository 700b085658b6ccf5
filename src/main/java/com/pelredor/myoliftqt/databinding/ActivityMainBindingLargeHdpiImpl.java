/*
 * Binds the same five MutableLiveData values of a MainViewModel to the visibility of five views,
 * repeating the logic of ActivityMainBindingImpl line for line. Setting the view model sets bit
 * 0x20, invalidateAll sets bit 0x40, and each observed LiveData change sets its own bit 0x1 to
 * 0x10 through onFieldChange. executeBindings takes those bits atomically, reads and re-registers
 * only the dirty values, and then calls setVisibility only on the views those values drive.
 * mDirtyFlags is the only state shared between callers, and it is always accessed while holding
 * this object's lock.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

/**
 * Subclass of ActivityMainBinding that supplies the view fields declared there and the update
 * logic for the mainViewModel variable.
 */
public class ActivityMainBindingLargeHdpiImpl extends ActivityMainBinding  {

    /**
     * The layout includes no other bound layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns layout view IDs to bindings slots 6 to 25. The root and the five visibility-bound
     * views take slots 0 to 5 and are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once per class load and shared by every instance. Each index must agree with the
        // cast applied at that index in the private constructor; for example, R.id.iv_forward at
        // 25 is cast to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_goals, 6);
        sViewsWithIds.put(R.id.tv_personal, 7);
        sViewsWithIds.put(R.id.tv_skin, 8);
        sViewsWithIds.put(R.id.layout_view1, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.layout_view2, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.view4, 14);
        sViewsWithIds.put(R.id.view5, 15);
        sViewsWithIds.put(R.id.layout_view3, 16);
        sViewsWithIds.put(R.id.view6, 17);
        sViewsWithIds.put(R.id.view7, 18);
        sViewsWithIds.put(R.id.view8, 19);
        sViewsWithIds.put(R.id.divider_1, 20);
        sViewsWithIds.put(R.id.divider_2, 21);
        sViewsWithIds.put(R.id.iv_back, 22);
        sViewsWithIds.put(R.id.btn_continue, 23);
        sViewsWithIds.put(R.id.tv_continue, 24);
        sViewsWithIds.put(R.id.iv_forward, 25);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings scans root into a 26-entry array, indices 0 to 25, which the private constructor
     * then turns into typed fields.
     */
    public ActivityMainBindingLargeHdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingLargeHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives 5 as its count of observable slots, matching localFieldId 0 to 4
        // in onFieldChange and the indices used in updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // These views were located through their tags into slots 0 to 5; once they are stored in
        // fields, the tags are set back to null.
        this.assessmentProgress.setTag(null);
        this.ivWaterBg.setTag(null);
        this.llBottom.setTag(null);
        // Slot 0, the root CoordinatorLayout, is held only here, since the superclass constructor
        // call does not receive it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarGroup.setTag(null);
        this.tvQuestionTitle.setTag(null);
        // Links this binding to root after all fields are assigned, so the binding is complete
        // once it is reachable from the view.
        setRootTag(root);
        // Overwrites the all-ones start value with 0x40 and schedules the first pass. Without a
        // view model, every LiveData read yields null, so all five views start hidden.
        invalidateAll();
    }

    /**
     * An assignment of 0x40 suffices, since each per-value mask (0x61, 0x62, 0x64, 0x68 and 0x70)
     * includes 0x40, so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own flags; any nonzero value, including the pre-constructor
     * all-ones value, reports pending work.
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
     * Only variable id 17 is recognised, the same id announced by setMainViewModel. Other ids
     * change nothing and return false so the caller can tell the variable was not taken. A
     * wrong-typed value for id 17 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setMainViewModel((com.pelredor.myoliftqt.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new reference before ORing in 0x20. Because 0x20 lies within every per-value
     * mask, the next pass re-reads all five LiveData from this instance and re-registers slots 0
     * to 4. Null hides all five views.
     */
    @Override
    public void setMainViewModel(@Nullable com.pelredor.myoliftqt.ui.main.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's own property 17 before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index given to updateLiveDataRegistration, and slot n sets bit 1 <<
     * n. For example, slot 2 (currentView) sets 0x4. An unlisted slot returns false and marks
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelIsContinue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModelIsAssessmentGroup((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMainViewModelCurrentView((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.Screen>) object, fieldId);
            case 3 :
                return onChangeMainViewModelIsAssessmentToolbar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMainViewModelIsQuestionVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change carries fieldId 0; any other fieldId is treated as no change. Bit 0x1 lies
     * only inside mask 0x61, so only llBottom is recomputed.
     */
    private boolean onChangeMainViewModelIsContinue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsContinue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 lies only inside mask 0x62, so only toolbarGroup is recomputed.
     */
    private boolean onChangeMainViewModelIsAssessmentGroup(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsAssessmentGroup, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 lies only inside mask 0x64, so after a screen change only ivWaterBg is recomputed.
     */
    private boolean onChangeMainViewModelCurrentView(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.Screen> MainViewModelCurrentView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 lies only inside mask 0x68, so only assessmentProgress is recomputed.
     */
    private boolean onChangeMainViewModelIsAssessmentToolbar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsAssessmentToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 lies only inside mask 0x70, so only tvQuestionTitle is recomputed.
     */
    private boolean onChangeMainViewModelIsQuestionVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsQuestionVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: it computes every dirty value into locals, then calls setVisibility per
     * view, so views whose inputs did not change are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen together under the lock, so a change that arrives while this
        // method runs sets a new bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mainViewModelIsContinueGetValue = null;
        java.lang.Boolean mainViewModelIsAssessmentGroupGetValue = null;
        java.lang.Boolean mainViewModelIsAssessmentToolbarGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsAssessmentGroupGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsContinueGetValue = false;
        int mainViewModelIsContinueViewVISIBLEViewGONE = 0;
        // Captured once, so a concurrent setMainViewModel cannot make this pass mix values from
        // two view models.
        com.pelredor.myoliftqt.ui.main.MainViewModel mainViewModel = mMainViewModel;
        int mainViewModelIsAssessmentGroupViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsAssessmentToolbarGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsQuestionVisibleGetValue = false;
        com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.Screen mainViewModelCurrentViewGetValue = null;
        java.lang.Boolean mainViewModelIsQuestionVisibleGetValue = null;
        java.lang.String mainViewModelCurrentViewGetValueToString = null;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.Screen> mainViewModelCurrentView = null;
        int mainViewModelCurrentViewPERSONALWATERToStringMainViewModelCurrentViewGetValueMainViewModelCurrentViewGetValueEqualsMainViewModelCurrentViewPERSONALWATERToStringViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelIsAssessmentGroup = null;
        java.lang.String mainViewModelCurrentViewPERSONALWATERToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelIsAssessmentToolbar = null;
        int androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsQuestionVisibleGetValueViewVISIBLEViewGONE = 0;
        boolean mainViewModelCurrentViewPERSONALWATERToStringMainViewModelCurrentViewGetValueMainViewModelCurrentViewGetValueEqualsMainViewModelCurrentViewPERSONALWATERToString = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelIsQuestionVisible = null;
        int mainViewModelIsAssessmentToolbarViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelIsContinue = null;

        // 0x7f spans bits 0 to 6. With none of them set, no value is read, and every later
        // setVisibility check fails as well, since each of those masks lies within 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 joins bit 0 (isContinue), bit 5 (new view model) and bit 6 (full rebind).
            // Example: if only currentView changed, dirtyFlags is 0x4 and 0x4 & 0x61 is 0, so
            // neither this block nor the llBottom update runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.isContinue
                        mainViewModelIsContinue = mainViewModel.isContinue();
                    }
                    // Binds slot 0 to the LiveData just read, so its later changes return through
                    // onFieldChange with localFieldId 0. This call is made even when the view
                    // model is null and the local is still null.
                    updateLiveDataRegistration(0, mainViewModelIsContinue);


                    if (mainViewModelIsContinue != null) {
                        // read mainViewModel.isContinue.getValue()
                        mainViewModelIsContinueGetValue = mainViewModelIsContinue.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.isContinue.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsContinueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsContinueGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsContinueGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.isContinue.getValue()) ? View.VISIBLE : View.GONE
                    mainViewModelIsContinueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsContinueGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 1, isAssessmentGroup, follows the same steps. Its false result maps to
            // INVISIBLE, so toolbarGroup's views stay hidden but keep their layout space.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.isAssessmentGroup
                        mainViewModelIsAssessmentGroup = mainViewModel.isAssessmentGroup();
                    }
                    updateLiveDataRegistration(1, mainViewModelIsAssessmentGroup);


                    if (mainViewModelIsAssessmentGroup != null) {
                        // read mainViewModel.isAssessmentGroup.getValue()
                        mainViewModelIsAssessmentGroupGetValue = mainViewModelIsAssessmentGroup.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.isAssessmentGroup.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsAssessmentGroupGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsAssessmentGroupGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsAssessmentGroupGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.isAssessmentGroup.getValue()) ? View.VISIBLE : View.INVISIBLE
                    mainViewModelIsAssessmentGroupViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsAssessmentGroupGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Slot 2 holds the current screen. Comparing enum names with the PERSONAL_WATER name
            // as the receiver means that a null view model, a null LiveData or a null value leaves
            // the argument null, so equals returns false and the result is GONE without a
            // NullPointerException.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.currentView
                        mainViewModelCurrentView = mainViewModel.getCurrentView();
                    }
                    updateLiveDataRegistration(2, mainViewModelCurrentView);


                    if (mainViewModelCurrentView != null) {
                        // read mainViewModel.currentView.getValue()
                        mainViewModelCurrentViewGetValue = mainViewModelCurrentView.getValue();
                    }
                    // Worked case: a screen value of PERSONAL_WATER gives
                    // "PERSONAL_WATER".equals("PERSONAL_WATER"), which is true, so ivWaterBg
                    // becomes VISIBLE. Every other Screen constant gives GONE.
                    if (mainViewModelCurrentViewGetValue != null) {
                        // read mainViewModel.currentView.getValue().name()
                        mainViewModelCurrentViewGetValueToString = mainViewModelCurrentViewGetValue.name();
                    }


                    // read Category.Screen.PERSONAL_WATER.name()
                    mainViewModelCurrentViewPERSONALWATERToString = com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.Screen.PERSONAL_WATER.name();
                    // read Category.Screen.PERSONAL_WATER.name().equals(mainViewModel.currentView.getValue().name())
                    mainViewModelCurrentViewPERSONALWATERToStringMainViewModelCurrentViewGetValueMainViewModelCurrentViewGetValueEqualsMainViewModelCurrentViewPERSONALWATERToString = mainViewModelCurrentViewPERSONALWATERToString.equals(mainViewModelCurrentViewGetValueToString);
                if((dirtyFlags & 0x64L) != 0) {
                    if(mainViewModelCurrentViewPERSONALWATERToStringMainViewModelCurrentViewGetValueMainViewModelCurrentViewGetValueEqualsMainViewModelCurrentViewPERSONALWATERToString) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // the water background is only shown on the PERSONAL_WATER screen
                    mainViewModelCurrentViewPERSONALWATERToStringMainViewModelCurrentViewGetValueMainViewModelCurrentViewGetValueEqualsMainViewModelCurrentViewPERSONALWATERToStringViewVISIBLEViewGONE = ((mainViewModelCurrentViewPERSONALWATERToStringMainViewModelCurrentViewGetValueMainViewModelCurrentViewGetValueEqualsMainViewModelCurrentViewPERSONALWATERToString) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 3, isAssessmentToolbar. safeUnbox maps a null Boolean to false, so
            // assessmentProgress is GONE until the value is true.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.isAssessmentToolbar
                        mainViewModelIsAssessmentToolbar = mainViewModel.isAssessmentToolbar();
                    }
                    updateLiveDataRegistration(3, mainViewModelIsAssessmentToolbar);


                    if (mainViewModelIsAssessmentToolbar != null) {
                        // read mainViewModel.isAssessmentToolbar.getValue()
                        mainViewModelIsAssessmentToolbarGetValue = mainViewModelIsAssessmentToolbar.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.isAssessmentToolbar.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsAssessmentToolbarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsAssessmentToolbarGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsAssessmentToolbarGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.isAssessmentToolbar.getValue()) ? View.VISIBLE : View.GONE
                    mainViewModelIsAssessmentToolbarViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsAssessmentToolbarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 4, isQuestionVisible, sets tvQuestionTitle to VISIBLE only when the value is
            // true; false or null yields GONE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.isQuestionVisible
                        mainViewModelIsQuestionVisible = mainViewModel.isQuestionVisible();
                    }
                    updateLiveDataRegistration(4, mainViewModelIsQuestionVisible);


                    if (mainViewModelIsQuestionVisible != null) {
                        // read mainViewModel.isQuestionVisible.getValue()
                        mainViewModelIsQuestionVisibleGetValue = mainViewModelIsQuestionVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.isQuestionVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsQuestionVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsQuestionVisibleGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsQuestionVisibleGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.isQuestionVisible.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsQuestionVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsQuestionVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Applies results per view, gated by the same mask that computed each local, so the
        // visibility written always comes from this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            this.assessmentProgress.setVisibility(mainViewModelIsAssessmentToolbarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.ivWaterBg.setVisibility(mainViewModelCurrentViewPERSONALWATERToStringMainViewModelCurrentViewGetValueMainViewModelCurrentViewGetValueEqualsMainViewModelCurrentViewPERSONALWATERToStringViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.llBottom.setVisibility(mainViewModelIsContinueViewVISIBLEViewGONE);
        }
        // The group is set to INVISIBLE, not GONE, when its flag is false or null.
        if ((dirtyFlags & 0x62L) != 0) {

            this.toolbarGroup.setVisibility(mainViewModelIsAssessmentGroupViewVISIBLEViewINVISIBLE);
        }
        // Final write of the pass, made after every read and registration has completed, so all
        // five views reflect one snapshot of the flags.
        if ((dirtyFlags & 0x70L) != 0) {

            this.tvQuestionTitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsQuestionVisibleGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag: bits 0-4 are the observed LiveData fields, bit 5 the view model, bit 6 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
