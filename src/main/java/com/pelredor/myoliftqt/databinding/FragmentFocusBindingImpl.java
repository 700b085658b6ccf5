/*
 * Binds the focus-area screen to a MainViewModel. Nine cards are tinted purple_500 or white
 * depending on whether the selected focus area is theirs, an icon follows the selected area, a
 * message view switches between VISIBLE and INVISIBLE, and a text view shows the question string.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Card clicks reach _internalCallbackOnClick through nine listeners, each created with
 * its own id, which call setSelectedFocusArea on the current view model with an int chosen per
 * card.
 */
package com.pelredor.myoliftqt.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

public class FragmentFocusBindingImpl extends FragmentFocusBinding implements com.pelredor.myoliftqt.generated.callback.OnClickListener.Listener {

    /**
     * Set to null in the static block, so mapBindings is given no included layouts to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id of each view reached by id to a fixed slot, 13 to 26, in the bindings array;
        // slots 0 to 12 are filled without this table, and the constructor casts every slot by
        // position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_focus_area, 13);
        sViewsWithIds.put(R.id.frame_focus, 14);
        sViewsWithIds.put(R.id.tv_forehead, 15);
        sViewsWithIds.put(R.id.tv_cheeks, 16);
        sViewsWithIds.put(R.id.view_sap, 17);
        sViewsWithIds.put(R.id.tv_lips, 18);
        sViewsWithIds.put(R.id.tv_neck, 19);
        sViewsWithIds.put(R.id.tv_eyes, 20);
        sViewsWithIds.put(R.id.view_sap2, 21);
        sViewsWithIds.put(R.id.tv_full_face, 22);
        sViewsWithIds.put(R.id.tv_wrinkles, 23);
        sViewsWithIds.put(R.id.tv_firmness, 24);
        sViewsWithIds.put(R.id.view_sap3, 25);
        sViewsWithIds.put(R.id.tv_moisture, 26);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * One click listener per card. Each is built in the constructor with a distinct id and
     * attached to its card only when executeBindings runs with the 0x10 bit set. The field number
     * is the id plus three, e.g. mCallback9 carries id 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 is the message LiveData, 0x2 the
     * selected-area LiveData, 0x4 the question LiveData, 0x8 a replaced view model and 0x10 a full
     * rebind. Starting at -1L marks every bit dirty until the constructor's invalidateAll narrows
     * it to 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and collects 27 views into an array, which the private
     * constructor reads by slot number.
     */
    public FragmentFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the count of observed fields, matching the LiveData slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange. Views are cast by slot, so a view of
        // another type in a slot throws ClassCastException here.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            );
        // Clears the tag on each view that executeBindings writes to, so no leftover tag stays on
        // those views.
        this.cvCheeks.setTag(null);
        this.cvEyes.setTag(null);
        this.cvFirmness.setTag(null);
        this.cvForehead.setTag(null);
        this.cvFullFace.setTag(null);
        this.cvLips.setTag(null);
        this.cvMoisture.setTag(null);
        this.cvNeck.setTag(null);
        this.cvWrinkles.setTag(null);
        this.ivFocus.setTag(null);
        // The root NestedScrollView is held only in this class, not among the base class's fields.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccessoriesMsg.setTag(null);
        this.tvFocus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 6);
        // The ids map to cards as executeBindings attaches them: 1 forehead, 2 cheeks, 3 lips, 4
        // neck, 5 eyes, 6 full face, 7 wrinkles, 8 firmness, 9 moisture.
        mCallback8 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 7);
        // Marks a full rebind, so the first executeBindings reads every LiveData and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Assigning 0x10 instead of OR-ing it is enough to refresh everything, because every mask
     * tested in executeBindings includes 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Asks for executeBindings to run later; bits set in the meantime accumulate in
        // mDirtyFlags and are handled together in that pass.
        requestRebind();
    }

    /**
     * True while any dirty bit waits, including right after construction, because invalidateAll
     * leaves 0x10 set.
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
     * Accepts only variable id 29, the same id that setViewModel announces through
     * notifyPropertyChanged. Any other id returns false and the value is dropped. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x8, which is part of the masks 0x19, 0x1a and 0x1c, so the next pass re-reads all
     * three LiveData from the new model and moves the observers to them. 0x10 stays clear, so the
     * listeners are not re-attached, but they still reach the new model because they read
     * mViewModel at click time. Passing null leaves the message INVISIBLE, every card white and
     * the text null.
     */
    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Routes a change by the slot its LiveData was registered under in executeBindings: 0 for the
     * message, 1 for the selected area, 2 for the question. Unknown slots return false and trigger
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisibleAccessoriesMsg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedFocusArea((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea>) object, fieldId);
            case 2 :
                return onChangeViewModelFocusAreaQuestion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 only for fieldId 0; other ids return false and change nothing. Returning true
     * reports that a rebind is needed.
     */
    private boolean onChangeViewModelIsVisibleAccessoriesMsg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleAccessoriesMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as the message handler, for slot 1, setting 0x2.
     */
    private boolean onChangeViewModelSelectedFocusArea(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea> ViewModelSelectedFocusArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern, for slot 2, setting 0x4.
     */
    private boolean onChangeViewModelFocusAreaQuestion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFocusAreaQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. It copies and clears mDirtyFlags under the lock,
     * computes each value only when its mask matches, then writes to the views in blocks gated by
     * the same masks. Changes that arrive while it runs set fresh bits and are handled in a later
     * pass rather than lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsVisibleAccessoriesMsgViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleAccessoriesMsg = null;
        java.lang.Boolean viewModelIsVisibleAccessoriesMsgGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleAccessoriesMsgGetValue = false;
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs concurrently.
        com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea> viewModelSelectedFocusArea = null;
        com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea viewModelSelectedFocusAreaValue = null;
        java.lang.String viewModelSelectedFocusAreaName = null;
        boolean viewModelSelectedFocusAreaNeck = false;
        boolean viewModelSelectedFocusAreaWrinkles = false;
        boolean viewModelSelectedFocusAreaCheeks = false;
        boolean viewModelSelectedFocusAreaForehead = false;
        boolean viewModelSelectedFocusAreaFirmness = false;
        boolean viewModelSelectedFocusAreaMoisture = false;
        boolean viewModelSelectedFocusAreaFullFace = false;
        boolean viewModelSelectedFocusAreaEyes = false;
        boolean viewModelSelectedFocusAreaLips = false;
        int viewModelSelectedFocusAreaNeckCvNeckAndroidColorPurple_500CvNeckAndroidColorWhite = 0;
        int viewModelSelectedFocusAreaWrinklesCvWrinklesAndroidColorPurple_500CvWrinklesAndroidColorWhite = 0;
        int viewModelSelectedFocusAreaCheeksCvCheeksAndroidColorPurple_500CvCheeksAndroidColorWhite = 0;
        int viewModelSelectedFocusAreaForeheadCvForeheadAndroidColorPurple_500CvForeheadAndroidColorWhite = 0;
        int viewModelSelectedFocusAreaFirmnessCvFirmnessAndroidColorPurple_500CvFirmnessAndroidColorWhite = 0;
        int viewModelSelectedFocusAreaMoistureCvMoistureAndroidColorPurple_500CvMoistureAndroidColorWhite = 0;
        int viewModelSelectedFocusAreaFullFaceCvFullFaceAndroidColorPurple_500CvFullFaceAndroidColorWhite = 0;
        int viewModelSelectedFocusAreaEyesCvEyesAndroidColorPurple_500CvEyesAndroidColorWhite = 0;
        int viewModelSelectedFocusAreaLipsCvLipsAndroidColorPurple_500CvLipsAndroidColorWhite = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFocusAreaQuestion1 = null;
        java.lang.String viewModelFocusAreaQuestion = null;

        // 0x1f is the union of all five input bits; if none is set, nothing is computed and every
        // view block below is skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so the message visibility is recomputed on a full rebind,
            // on a new view model or when its LiveData changes.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleAccessoriesMsg()
                        viewModelIsVisibleAccessoriesMsg = viewModel.isVisibleAccessoriesMsg();
                    }
                    // Re-registers slot 0 on each recompute, even with a null LiveData, so the
                    // observed LiveData is always the one from the current view model.
                    updateLiveDataRegistration(0, viewModelIsVisibleAccessoriesMsg);


                    if (viewModelIsVisibleAccessoriesMsg != null) {
                        // read viewModel.isVisibleAccessoriesMsg().getValue()
                        viewModelIsVisibleAccessoriesMsgGetValue = viewModelIsVisibleAccessoriesMsg.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleAccessoriesMsg().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleAccessoriesMsgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleAccessoriesMsgGetValue);
                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value leaves the message INVISIBLE; only TRUE gives VISIBLE. The bit set below
                // records the branch taken, in the local copy only.
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleAccessoriesMsgGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleAccessoriesMsg().getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelIsVisibleAccessoriesMsgViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleAccessoriesMsgGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // 0x1a is 0x10 | 0x8 | 0x2 and gates everything derived from the selected focus area.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedFocusArea()
                        viewModelSelectedFocusArea = viewModel.getSelectedFocusArea();
                    }
                    // Re-registers slot 1 in the same way as slot 0, so a new view model's
                    // selected-area LiveData is the one observed.
                    updateLiveDataRegistration(1, viewModelSelectedFocusArea);


                    if (viewModelSelectedFocusArea != null) {
                        // read viewModel.getSelectedFocusArea().getValue()
                        viewModelSelectedFocusAreaValue = viewModelSelectedFocusArea.getValue();
                    }


                    // With no view model, LiveData or value, the name stays null; null never
                    // equals a FocusArea name, so all nine flags end up false and every card is
                    // white.
                    if (viewModelSelectedFocusAreaValue != null) {
                        // read viewModel.getSelectedFocusArea().getValue().name()
                        viewModelSelectedFocusAreaName = viewModelSelectedFocusAreaValue.name();
                    }


                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.NECK.name()
                    viewModelSelectedFocusAreaNeck = (viewModelSelectedFocusAreaName) == (com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea.NECK.name());
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.WRINKLES.name()
                    viewModelSelectedFocusAreaWrinkles = (viewModelSelectedFocusAreaName) == (com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea.WRINKLES.name());
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.CHEEKS.name()
                    viewModelSelectedFocusAreaCheeks = (viewModelSelectedFocusAreaName) == (com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea.CHEEKS.name());
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.FOREHEAD.name()
                    viewModelSelectedFocusAreaForehead = (viewModelSelectedFocusAreaName) == (com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea.FOREHEAD.name());
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.FIRMNESS.name()
                    viewModelSelectedFocusAreaFirmness = (viewModelSelectedFocusAreaName) == (com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea.FIRMNESS.name());
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.MOISTURE.name()
                    viewModelSelectedFocusAreaMoisture = (viewModelSelectedFocusAreaName) == (com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea.MOISTURE.name());
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.FULL_FACE.name()
                    viewModelSelectedFocusAreaFullFace = (viewModelSelectedFocusAreaName) == (com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea.FULL_FACE.name());
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.EYES.name()
                    viewModelSelectedFocusAreaEyes = (viewModelSelectedFocusAreaName) == (com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea.EYES.name());
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.LIPS.name()
                    viewModelSelectedFocusAreaLips = (viewModelSelectedFocusAreaName) == (com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.FocusArea.LIPS.name());
                // Each flag compares the same name against a different FocusArea constant, so at
                // most one is true. Each pair of bits records the branch taken for one card in the
                // local copy, e.g. 0x1000000 when NECK is selected and 0x800000 otherwise.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedFocusAreaNeck) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedFocusAreaWrinkles) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedFocusAreaCheeks) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedFocusAreaForehead) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedFocusAreaFirmness) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedFocusAreaMoisture) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedFocusAreaFullFace) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedFocusAreaEyes) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedFocusAreaLips) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.NECK.name() ? @color/purple_500 : @color/white
                    viewModelSelectedFocusAreaNeckCvNeckAndroidColorPurple_500CvNeckAndroidColorWhite = ((viewModelSelectedFocusAreaNeck) ? (getColorFromResource(this.cvNeck, com.pelredor.myoliftqt.R.color.purple_500)) : (getColorFromResource(this.cvNeck, com.pelredor.myoliftqt.R.color.white)));
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.WRINKLES.name() ? @color/purple_500 : @color/white
                    viewModelSelectedFocusAreaWrinklesCvWrinklesAndroidColorPurple_500CvWrinklesAndroidColorWhite = ((viewModelSelectedFocusAreaWrinkles) ? (getColorFromResource(this.cvWrinkles, com.pelredor.myoliftqt.R.color.purple_500)) : (getColorFromResource(this.cvWrinkles, com.pelredor.myoliftqt.R.color.white)));
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.CHEEKS.name() ? @color/purple_500 : @color/white
                    viewModelSelectedFocusAreaCheeksCvCheeksAndroidColorPurple_500CvCheeksAndroidColorWhite = ((viewModelSelectedFocusAreaCheeks) ? (getColorFromResource(this.cvCheeks, com.pelredor.myoliftqt.R.color.purple_500)) : (getColorFromResource(this.cvCheeks, com.pelredor.myoliftqt.R.color.white)));
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.FOREHEAD.name() ? @color/purple_500 : @color/white
                    viewModelSelectedFocusAreaForeheadCvForeheadAndroidColorPurple_500CvForeheadAndroidColorWhite = ((viewModelSelectedFocusAreaForehead) ? (getColorFromResource(this.cvForehead, com.pelredor.myoliftqt.R.color.purple_500)) : (getColorFromResource(this.cvForehead, com.pelredor.myoliftqt.R.color.white)));
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.FIRMNESS.name() ? @color/purple_500 : @color/white
                    viewModelSelectedFocusAreaFirmnessCvFirmnessAndroidColorPurple_500CvFirmnessAndroidColorWhite = ((viewModelSelectedFocusAreaFirmness) ? (getColorFromResource(this.cvFirmness, com.pelredor.myoliftqt.R.color.purple_500)) : (getColorFromResource(this.cvFirmness, com.pelredor.myoliftqt.R.color.white)));
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.MOISTURE.name() ? @color/purple_500 : @color/white
                    viewModelSelectedFocusAreaMoistureCvMoistureAndroidColorPurple_500CvMoistureAndroidColorWhite = ((viewModelSelectedFocusAreaMoisture) ? (getColorFromResource(this.cvMoisture, com.pelredor.myoliftqt.R.color.purple_500)) : (getColorFromResource(this.cvMoisture, com.pelredor.myoliftqt.R.color.white)));
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.FULL_FACE.name() ? @color/purple_500 : @color/white
                    viewModelSelectedFocusAreaFullFaceCvFullFaceAndroidColorPurple_500CvFullFaceAndroidColorWhite = ((viewModelSelectedFocusAreaFullFace) ? (getColorFromResource(this.cvFullFace, com.pelredor.myoliftqt.R.color.purple_500)) : (getColorFromResource(this.cvFullFace, com.pelredor.myoliftqt.R.color.white)));
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.EYES.name() ? @color/purple_500 : @color/white
                    viewModelSelectedFocusAreaEyesCvEyesAndroidColorPurple_500CvEyesAndroidColorWhite = ((viewModelSelectedFocusAreaEyes) ? (getColorFromResource(this.cvEyes, com.pelredor.myoliftqt.R.color.purple_500)) : (getColorFromResource(this.cvEyes, com.pelredor.myoliftqt.R.color.white)));
                    // read viewModel.getSelectedFocusArea().getValue().name() == Category.FocusArea.LIPS.name() ? @color/purple_500 : @color/white
                    viewModelSelectedFocusAreaLipsCvLipsAndroidColorPurple_500CvLipsAndroidColorWhite = ((viewModelSelectedFocusAreaLips) ? (getColorFromResource(this.cvLips, com.pelredor.myoliftqt.R.color.purple_500)) : (getColorFromResource(this.cvLips, com.pelredor.myoliftqt.R.color.white)));
            }
            // 0x1c is 0x10 | 0x8 | 0x4 and gates the question text.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getFocusAreaQuestion()
                        viewModelFocusAreaQuestion1 = viewModel.getFocusAreaQuestion();
                    }
                    // Re-registers slot 2 like the other slots; the text stays null when the view
                    // model, LiveData or value is missing.
                    updateLiveDataRegistration(2, viewModelFocusAreaQuestion1);


                    if (viewModelFocusAreaQuestion1 != null) {
                        // read viewModel.getFocusAreaQuestion().getValue()
                        viewModelFocusAreaQuestion = viewModelFocusAreaQuestion1.getValue();
                    }
            }
        }
        // Uses the same 0x1a mask as the computation, so colors and icon are written only in
        // passes that recomputed them; otherwise the locals would still hold their defaults of 0
        // and null.
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each color was resolved through the card's own resources by getColorFromResource:
            // purple_500 for the matching card, white for the rest. Example: with NECK selected,
            // only cvNeck turns purple.
            this.cvCheeks.setCardBackgroundColor(viewModelSelectedFocusAreaCheeksCvCheeksAndroidColorPurple_500CvCheeksAndroidColorWhite);
            this.cvEyes.setCardBackgroundColor(viewModelSelectedFocusAreaEyesCvEyesAndroidColorPurple_500CvEyesAndroidColorWhite);
            this.cvFirmness.setCardBackgroundColor(viewModelSelectedFocusAreaFirmnessCvFirmnessAndroidColorPurple_500CvFirmnessAndroidColorWhite);
            this.cvForehead.setCardBackgroundColor(viewModelSelectedFocusAreaForeheadCvForeheadAndroidColorPurple_500CvForeheadAndroidColorWhite);
            this.cvFullFace.setCardBackgroundColor(viewModelSelectedFocusAreaFullFaceCvFullFaceAndroidColorPurple_500CvFullFaceAndroidColorWhite);
            this.cvLips.setCardBackgroundColor(viewModelSelectedFocusAreaLipsCvLipsAndroidColorPurple_500CvLipsAndroidColorWhite);
            this.cvMoisture.setCardBackgroundColor(viewModelSelectedFocusAreaMoistureCvMoistureAndroidColorPurple_500CvMoistureAndroidColorWhite);
            this.cvNeck.setCardBackgroundColor(viewModelSelectedFocusAreaNeckCvNeckAndroidColorPurple_500CvNeckAndroidColorWhite);
            this.cvWrinkles.setCardBackgroundColor(viewModelSelectedFocusAreaWrinklesCvWrinklesAndroidColorPurple_500CvWrinklesAndroidColorWhite);

            // Receives the FocusArea value itself, which is null when nothing is selected or no
            // view model is set.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.displayTreatmentIcon(this.ivFocus, viewModelSelectedFocusAreaValue);
        }
        // Only the 0x10 bit attaches listeners, so they are set on invalidateAll; the same
        // listener objects serve every view model because they look up mViewModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cvCheeks.setOnClickListener(mCallback5);
            this.cvEyes.setOnClickListener(mCallback8);
            this.cvFirmness.setOnClickListener(mCallback11);
            this.cvForehead.setOnClickListener(mCallback4);
            this.cvFullFace.setOnClickListener(mCallback9);
            this.cvLips.setOnClickListener(mCallback6);
            this.cvMoisture.setOnClickListener(mCallback12);
            this.cvNeck.setOnClickListener(mCallback7);
            this.cvWrinkles.setOnClickListener(mCallback10);
        }
        // The 0x19 mask ensures the visibility written is the one computed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvAccessoriesMsg.setVisibility(viewModelIsVisibleAccessoriesMsgViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText receives null when no question is available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFocus, viewModelFocusAreaQuestion);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was created with. Each case copies mViewModel to a
        // local and calls setSelectedFocusArea only if it is non-null, so a click before
        // setViewModel, or after it was set to null, does nothing. Ids outside 1 to 9 have no
        // effect.
        switch(sourceId) {
            // Forehead card, which passes 1.
            case 1: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback
                    viewModel.setSelectedFocusArea(1);
                }
                break;
            }
            // Cheeks card, which passes 3.
            case 2: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback
                    viewModel.setSelectedFocusArea(3);
                }
                break;
            }
            // Lips card, which passes 4.
            case 3: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback
                    viewModel.setSelectedFocusArea(4);
                }
                break;
            }
            // Neck card, which passes 5.
            case 4: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback
                    viewModel.setSelectedFocusArea(5);
                }
                break;
            }
            // Eyes card, which passes 2.
            case 5: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback
                    viewModel.setSelectedFocusArea(2);
                }
                break;
            }
            // Full-face card, which passes 0.
            case 6: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback
                    viewModel.setSelectedFocusArea(0);
                }
                break;
            }
            // Wrinkles card, which passes 6.
            case 7: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback
                    viewModel.setSelectedFocusArea(6);
                }
                break;
            }
            // Firmness card, which passes 7.
            case 8: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback
                    viewModel.setSelectedFocusArea(7);
                }
                break;
            }
            // Moisture card, which passes 8.
            case 9: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback
                    viewModel.setSelectedFocusArea(8);
                }
                break;
            }
        }
    }
}
