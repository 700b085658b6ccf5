/*
 * Keeps the micro current screen in step with a MainViewModel. The texts come from the view
 * model's selected option, question, name and level names. The seek bar's progress follows the
 * selected position, and its progress callback forwards to the view model. Four LiveData objects
 * are observed under local ids 0 to 3, and each change sets its own bit in mDirtyFlags. A new view
 * model or a full invalidate sets a bit that every mask includes. executeBindings takes the bits
 * under the lock, recomputes only the values whose mask matches, and then writes the affected
 * views, so a single LiveData change touches only its own views.
 */
package com.pelredor.myoliftqt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentMicroCurrentBindingImpl extends FragmentMicroCurrentBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are reached by id alone; each of the eight slots is a view this binding writes
        // to or the root, and each has its tag cleared in the constructor.
        sViewsWithIds = null;
    }


    /**
     * Bits: 0x1 is the selected option LiveData, 0x2 the question LiveData, 0x4 the position
     * LiveData, 0x8 the name LiveData, 0x10 a new view model, and 0x20 a full invalidate. Starting
     * at -1 keeps all bits set until the constructor's invalidateAll narrows them to 0x20.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * The slot 2 view, given the selected option's text.
     */
    private final TextView mboundView2;

    public FragmentMicroCurrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 the title, 2 the selected option, 3 the description, 4 the
        // seek bar, and 5 to 7 the three level labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMicroCurrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of four local fields matches the LiveData ids 0 to 3 used in onFieldChange; the
        // last argument, tvSelectedMicro, is given null rather than a slot.
        super(bindingComponent, root, 4, (android.widget.SeekBar) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.seekBar.setTag(null);
        this.tvMcAmateur.setTag(null);
        this.tvMcNew.setTag(null);
        this.tvMcPro.setTag(null);
        this.tvMicroDesc.setTag(null);
        this.tvMicroTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask in executeBindings, so one invalidate refreshes every
            // view and the listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 29 is the id of the "viewModel" binding variable
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.pelredor.myoliftqt.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in every mask, so a new view model re-reads all four LiveData, the
            // level names and the seek bar listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registration id from executeBindings leads to its flag: 0 is the option (0x1), 1
        // the question (0x2), 2 the position (0x4) and 3 the name (0x8). Unknown ids return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedMicroCurrent((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Option>) object, fieldId);
            case 1 :
                return onChangeViewModelSkinMicroCurrentQuestion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedMicroCurrentPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMicroCurrent(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Option> ViewModelSelectedMicroCurrent, int fieldId) {
        // Only a whole-value change, fieldId 0, counts; any other fieldId returns false without
        // touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkinMicroCurrentQuestion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSkinMicroCurrentQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMicroCurrentPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedMicroCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while views are updating survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Option> viewModelSelectedMicroCurrent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedMicroCurrentPosition = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSkinMicroCurrentQuestion = null;
        com.pelredor.myoliftqt.data.api.responses.questionnaire.Option viewModelSelectedMicroCurrentGetValue = null;
        java.lang.String viewModelMicroCurrentDescription = null;
        FragmentMicroCurrentBindingImpl.OnProgressChangedImpl viewModelOnSeekBarChangedAndroidWidgetSeekBarBooleanViewModelAndInt0 = null;
        java.lang.String viewModelMicroCurrentTitle = null;
        java.lang.String viewModelGetMicroCurrentNameInt0 = null;
        java.lang.String viewModelGetMicroCurrentNameInt1 = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelSelectedMicroCurrentPositionGetValue = 0;
        java.lang.String viewModelSelectedMicroCurrentOption = null;
        java.lang.String viewModelName1 = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewModelNameGetValueViewModelSkinMicroCurrentQuestionGetValue = null;
        java.lang.Integer viewModelSelectedMicroCurrentPositionGetValueInt1 = null;
        java.lang.String viewModelSkinMicroCurrentQuestionGetValue = null;

        // 0x3f is the union of all six bits; each block below then checks only the bits its values
        // depend on.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers an invalidate, a view model change or an option change. For example, an
            // option change alone gives flags 0x1, which passes this mask and 0x3f but skips the
            // 0x3a, 0x30 and 0x34 blocks.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedMicroCurrent()
                        viewModelSelectedMicroCurrent = viewModel.getSelectedMicroCurrent();
                    }
                    // Re-registering here keeps id 0 tied to the current view model's LiveData,
                    // even when that is null.
                    updateLiveDataRegistration(0, viewModelSelectedMicroCurrent);


                    if (viewModelSelectedMicroCurrent != null) {
                        // read viewModel.getSelectedMicroCurrent().getValue()
                        viewModelSelectedMicroCurrentGetValue = viewModelSelectedMicroCurrent.getValue();
                    }


                    // With no selected option both strings stay null, so the option and
                    // description views are set to null.
                    if (viewModelSelectedMicroCurrentGetValue != null) {
                        // read viewModel.getSelectedMicroCurrent().getValue().getOption()
                        viewModelSelectedMicroCurrentOption = viewModelSelectedMicroCurrentGetValue.getOption();
                        // read viewModel.getSelectedMicroCurrent().getValue().getDescription()
                        viewModelMicroCurrentDescription = viewModelSelectedMicroCurrentGetValue.getDescription();
                    }
            }
            // 0x3a covers an invalidate, a view model change, a name change or a question change;
            // both LiveData are re-registered because the title is built from both.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSkinMicroCurrentQuestion()
                        viewModelSkinMicroCurrentQuestion = viewModel.getSkinMicroCurrentQuestion();
                    }
                    updateLiveDataRegistration(1, viewModelSkinMicroCurrentQuestion);


                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(3, viewModelName);


                    if (viewModelSkinMicroCurrentQuestion != null) {
                        // read viewModel.getSkinMicroCurrentQuestion().getValue()
                        viewModelSkinMicroCurrentQuestionGetValue = viewModelSkinMicroCurrentQuestion.getValue();
                    }
                    // A missing name or question prints as the word null: name N and question Q
                    // give "N Q", and no name gives "null Q".
                    if (viewModelName != null) {
                        // read viewModel.getName().getValue()
                        viewModelName1 = viewModelName.getValue();
                    }

                    // read ((viewModel.getName().getValue()) + (" ")) + (viewModel.getSkinMicroCurrentQuestion().getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelNameGetValueViewModelSkinMicroCurrentQuestionGetValue = viewModelName1 + " " + viewModelSkinMicroCurrentQuestionGetValue;
            }
            // 0x30 matches only an invalidate or a new view model, because the level names and the
            // listener depend on the view model itself and on no LiveData.
            if ((dirtyFlags & 0x30L) != 0) {

                    // Index 0 ends up in tvMcNew, index 1 in tvMcAmateur and index 2 in tvMcPro,
                    // as set further down.
                    if (viewModel != null) {
                        // read viewModel.getMicroCurrentName(0)
                        viewModelMicroCurrentTitle = viewModel.getMicroCurrentName(0);
                    }

                    if (viewModel != null) {
                        // read viewModel.getMicroCurrentName(2)
                        viewModelGetMicroCurrentNameInt0 = viewModel.getMicroCurrentName(2);
                    }

                    if (viewModel != null) {
                        // read viewModel.getMicroCurrentName(1)
                        viewModelGetMicroCurrentNameInt1 = viewModel.getMicroCurrentName(1);
                    }
                    // A single OnProgressChangedImpl is created lazily and reused. setValue
                    // returns null for a null view model, so in that case the seek bar gets no
                    // progress callback.
                    if (viewModel != null) {
                        // read (viewModel::onSeekBarChanged) as viewModelOnSeekBarChangedAndroidWidgetSeekBarBooleanViewModelAndInt0
                        viewModelOnSeekBarChangedAndroidWidgetSeekBarBooleanViewModelAndInt0 = (((mOnProgressChanged == null) ? (mOnProgressChanged = new OnProgressChangedImpl()) : mOnProgressChanged)).setValue(viewModel);
                    }
            }
            // 0x34 covers an invalidate, a view model change or a position change.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedMicroCurrentPosition()
                        viewModelSelectedMicroCurrentPosition = viewModel.getSelectedMicroCurrentPosition();
                    }
                    updateLiveDataRegistration(2, viewModelSelectedMicroCurrentPosition);


                    // safeUnbox turns a null position into 0, and 1 is then added, so position 2
                    // sets progress 3 and a missing position sets progress 1.
                    if (viewModelSelectedMicroCurrentPosition != null) {
                        // read viewModel.getSelectedMicroCurrentPosition().getValue()
                        viewModelSelectedMicroCurrentPositionGetValueInt1 = viewModelSelectedMicroCurrentPosition.getValue();
                    }

                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSelectedMicroCurrentPosition().getValue())) + (1)
                    androidXDatabindingViewDataBindingSafeUnboxViewModelSelectedMicroCurrentPositionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedMicroCurrentPositionGetValueInt1) + 1;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectedMicroCurrentOption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMicroDesc, viewModelMicroCurrentDescription);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, androidXDatabindingViewDataBindingSafeUnboxViewModelSelectedMicroCurrentPositionGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the progress callback is bound; the start, stop and inverse listeners are
            // passed as null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelOnSeekBarChangedAndroidWidgetSeekBarBooleanViewModelAndInt0, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMcAmateur, viewModelGetMicroCurrentNameInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMcNew, viewModelMicroCurrentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMcPro, viewModelGetMicroCurrentNameInt0);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMicroTitle, androidXDatabindingViewDataBindingSafeUnboxViewModelNameGetValueViewModelSkinMicroCurrentQuestionGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        /**
         * The view model that the seek bar callback forwards to; it is replaced whenever the 0x30
         * block runs with a view model.
         */
        private com.pelredor.myoliftqt.ui.main.MainViewModel value;
        public OnProgressChangedImpl setValue(com.pelredor.myoliftqt.ui.main.MainViewModel value) {
            this.value = value;
            // Returning null instead of this lets the caller bind no listener when there is no
            // view model.
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            // Passes the seek bar, the new progress and the from-user flag through unchanged.
            value.onSeekBarChanged(arg0, arg1, arg2);
        }
    }
    /**
     * The cached listener, shared across passes and created on the first pass that has a view
     * model.
     */
    private OnProgressChangedImpl mOnProgressChanged;
}
