/*
 * Keeps the custom-session screen in step with a CustomViewModel by observing seven of its
 * LiveData fields: session name, intensity, edit flag, name-edit flag, session type, stretch
 * duration and duration. Each change sets one bit in mDirtyFlags, and a later executeBindings pass
 * reads and clears the bits, recomputes only the affected values and pushes them into the views.
 * Setting a new model or calling invalidateAll sets bits that force a broader or full pass. In the
 * other direction, text changes in the two name views are written back into the name LiveData,
 * moves of the three seek bars go to the model's onSeekBarChanged, and a tap on the edit icon
 * calls onEditName.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelredor.myoliftqt.R;

/**
 * Implements the click-callback listener interface so that mCallback1, the edit icon's click
 * handler, reports taps back into _internalCallbackOnClick on this binding.
 */
public class CustomSessionFragmentBindingImpl extends CustomSessionFragmentBinding implements com.pelredor.myoliftqt.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because no other layouts are included, so mapBindings has no included bindings to
     * set up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID that carries no binding expression to its fixed slot (12 to 30) in the
        // 31-slot array filled by mapBindings; slots 0 to 11 hold the views that do carry
        // bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 12);
        sViewsWithIds.put(R.id.layout_custom_session, 13);
        sViewsWithIds.put(R.id.iv_save, 14);
        sViewsWithIds.put(R.id.choose_duration, 15);
        sViewsWithIds.put(R.id.tv_min, 16);
        sViewsWithIds.put(R.id.tv_max, 17);
        sViewsWithIds.put(R.id.choose_stretch_duration, 18);
        sViewsWithIds.put(R.id.tv_min_stretch, 19);
        sViewsWithIds.put(R.id.tv_max_stretch, 20);
        sViewsWithIds.put(R.id.tv_choose_applicator, 21);
        sViewsWithIds.put(R.id.rv_applicator, 22);
        sViewsWithIds.put(R.id.tv_choose_waveform, 23);
        sViewsWithIds.put(R.id.rv_waveform, 24);
        sViewsWithIds.put(R.id.choose_intensity, 25);
        sViewsWithIds.put(R.id.tv_min_intensity, 26);
        sViewsWithIds.put(R.id.tv_max_intensity, 27);
        sViewsWithIds.put(R.id.btn_save_session, 28);
        sViewsWithIds.put(R.id.btn_start_session, 29);
        sViewsWithIds.put(R.id.btn_app_free_mode, 30);
    }
    // listeners
    private OnProgressChangedImpl mCustomVMOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edCustomSessionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text's content changes: it reads the current text and stores it into
        // customSessionName, and does nothing if the model or its LiveData is null. Storing the
        // text fires the name observer (bit 0x1), which re-applies the name to both this field and
        // tvCustomSession, so the two views stay in step.
        @Override
        public void onChange() {
            // Inverse of CustomVM.customSessionName.getValue()
            //         is CustomVM.customSessionName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCustomSession);
            // localize variables for thread safety
            // CustomVM.customSessionName != null
            boolean CustomVMCustomSessionJavaLangObjectNull = false;
            // CustomVM
            com.pelredor.myoliftqt.ui.session.ui.all.custom.CustomViewModel CustomVM = mCustomVM;
            // CustomVM != null
            boolean CustomVMJavaLangObjectNull = false;
            // CustomVM.customSessionName
            androidx.lifecycle.MutableLiveData<java.lang.String> CustomVMCustomSession = null;



            CustomVMJavaLangObjectNull = (CustomVM) != (null);
            if (CustomVMJavaLangObjectNull) {


                CustomVMCustomSession = CustomVM.getCustomSessionName();

                CustomVMCustomSessionJavaLangObjectNull = (CustomVMCustomSession) != (null);
                if (CustomVMCustomSessionJavaLangObjectNull) {




                    CustomVMCustomSession.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvCustomSessionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Performs the same write-back as the edit-text listener, but takes its text from
        // tvCustomSession. Because both views display the same LiveData, a change on either side
        // ends up in both.
        @Override
        public void onChange() {
            // Inverse of CustomVM.customSessionName.getValue()
            //         is CustomVM.customSessionName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCustomSession);
            // localize variables for thread safety
            // CustomVM.customSessionName != null
            boolean CustomVMCustomSessionJavaLangObjectNull = false;
            // CustomVM
            com.pelredor.myoliftqt.ui.session.ui.all.custom.CustomViewModel CustomVM = mCustomVM;
            // CustomVM != null
            boolean CustomVMJavaLangObjectNull = false;
            // CustomVM.customSessionName
            androidx.lifecycle.MutableLiveData<java.lang.String> CustomVMCustomSession = null;



            CustomVMJavaLangObjectNull = (CustomVM) != (null);
            if (CustomVMJavaLangObjectNull) {


                CustomVMCustomSession = CustomVM.getCustomSessionName();

                CustomVMCustomSessionJavaLangObjectNull = (CustomVMCustomSession) != (null);
                if (CustomVMCustomSessionJavaLangObjectNull) {




                    CustomVMCustomSession.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Holds the pending work as bits. Bits 0x1 to 0x40 mark the seven observed LiveData fields
     * (local field IDs 0 to 6), 0x80 marks a new CustomVM and 0x100 marks a full rebind. Starting
     * at -1 (all bits set) means any pass before an invalidation treats everything as changed; the
     * constructor then replaces the value with 0x100 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click handler for the edit icon. It is built once in the constructor with callback id 1 and
     * installed on ivEdit only during a full-rebind pass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public CustomSessionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 31-slot array, placing the ID-only
        // views at the slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private CustomSessionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the number of observed fields and hands each view from the slot array to the
        // superclass in its field order. Each cast must match the view type in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 7
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[15]
            , (TextView) bindings[25]
            , (TextView) bindings[18]
            , (CoordinatorLayout) bindings[0]
            , (EditText) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[5]
            , (ImageView) bindings[14]
            , (RelativeLayout) bindings[13]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[24]
            , (SeekBar) bindings[7]
            , (SeekBar) bindings[11]
            , (SeekBar) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[27]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[26]
            , (TextView) bindings[19]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // Resets the tags of the views with bindings now that each has been placed in its slot,
        // then records the root.
        this.coordinatorCustomSession.setTag(null);
        this.edCustomSession.setTag(null);
        this.infoTitle.setTag(null);
        this.ivEdit.setTag(null);
        this.seekBar.setTag(null);
        this.seekBarIntensity.setTag(null);
        this.seekBarStretch.setTag(null);
        this.title.setTag(null);
        this.tvCustomSession.setTag(null);
        this.tvSelectIntensity.setTag(null);
        this.tvSelectMin.setTag(null);
        this.tvSelectStretchMin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 1);
        // mCallback1 must exist before this point because the full pass requested here installs it
        // on ivEdit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag. 0x100 is part of every mask tested in
                // executeBindings, so this single bit makes the next pass recompute and apply
                // every value and also run the listener setup that is guarded by 0x100 alone.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 7 (the CustomVM) belongs to this binding; any other ID leaves
        // everything untouched and returns false.
        if (7 == variableId) {
            setCustomVM((com.pelredor.myoliftqt.ui.session.ui.all.custom.CustomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomVM(@Nullable com.pelredor.myoliftqt.ui.session.ui.all.custom.CustomViewModel CustomVM) {
        // The field is written before the flag so the next pass reads the new model. 0x80 is in
        // every per-field mask, so all seven LiveData are re-read from the new model and their
        // observers are moved over by updateLiveDataRegistration.
        this.mCustomVM = CustomVM;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field ID, which is the index passed to updateLiveDataRegistration in
        // executeBindings: 0 name, 1 intensity, 2 isEdit, 3 isEditName, 4 myType, 5 stretch
        // duration, 6 duration. Returning true tells the superclass that a rebind is needed;
        // unknown IDs return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomVMCustomSessionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCustomVMSelectedIntensity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCustomVMIsEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCustomVMIsEditName((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCustomVMMyType((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.SessionType>) object, fieldId);
            case 5 :
                return onChangeCustomVMSelectedStretchDuration((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeCustomVMSelectedDuration((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomVMCustomSessionName(androidx.lifecycle.MutableLiveData<java.lang.String> CustomVMCustomSessionName, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, sets the bit and reports a
        // change. The other six handlers below follow this same shape and differ only in their
        // bit: 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 in turn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomVMSelectedIntensity(androidx.lifecycle.MutableLiveData<java.lang.Integer> CustomVMSelectedIntensity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomVMIsEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CustomVMIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomVMIsEditName(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CustomVMIsEditName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomVMMyType(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.SessionType> CustomVMMyType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomVMSelectedStretchDuration(androidx.lifecycle.MutableLiveData<java.lang.Integer> CustomVMSelectedStretchDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomVMSelectedDuration(androidx.lifecycle.MutableLiveData<java.lang.Integer> CustomVMSelectedDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A LiveData change that arrives while the
        // views are being updated therefore sets fresh bits and gets its own later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int intensity = 0;
        java.lang.Integer selectedIntensityGetValue1 = null;
        int edNameVisibility = 0;
        java.lang.Integer CustomVMSelectedStretchDurationGetValue = null;
        int duration = 0;
        java.lang.Boolean isEditGetValue = null;
        com.pelredor.myoliftqt.ui.session.ui.all.custom.CustomViewModel customVM = mCustomVM;
        java.lang.String customVMCustomSessionNameGetValue = null;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.SessionType> customVMMyType = null;
        int tvNameVisibility = 0;
        java.lang.String customVMSelectedDurationGetValueJavaLangObjectToString = null;
        int stretchDuration = 0;
        java.lang.Integer CustomVMSelectedDurationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> customVMSelectedStretchDuration = null;
        OnProgressChangedImpl customVMOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.SessionType customVMMyTypeGetValue = null;
        java.lang.Boolean isEditNameGetValue = null;
        java.lang.String customVMSelectedStretchDurationGetValueJavaLangObjectToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isEditName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> selectedIntensity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> customVMCustomSessionName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isEdit = null;
        java.lang.String customVMSelectedIntensityGetValueJavaLangObjectToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> customVMSelectedDuration = null;
        boolean isEditValue = false;
        int ivEditVisibility = 0;
        boolean isEditNameValue = false;

        // 0x1ff is the union of every bit that can be set from outside this method; the higher
        // local bits are only set further down.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The mask 0x181 combines the name bit 0x1, the new-model bit 0x80 and the full-rebind
            // bit 0x100; each block below uses its own field bit with the same two extra bits.
            // With a null model or null LiveData the value stays null, so the views receive null
            // text.
            if ((dirtyFlags & 0x181L) != 0) {
                        if (customVM != null) {
                            // read CustomVM.customSessionName
                            customVMCustomSessionName = customVM.getCustomSessionName();
                        }
                        // Called even when the LiveData is null, so observation of field 0 follows
                        // the current model's LiveData, or ends when there is none.
                        updateLiveDataRegistration(0, customVMCustomSessionName);


                        if (customVMCustomSessionName != null) {
                            // read CustomVM.customSessionName.getValue()
                            customVMCustomSessionNameGetValue = customVMCustomSessionName.getValue();
                        }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                        if (customVM != null) {
                            // read CustomVM.selectedIntensity
                            selectedIntensity = customVM.getSelectedIntensity();
                        }
                        updateLiveDataRegistration(1, selectedIntensity);


                        if (selectedIntensity != null) {
                            // read CustomVM.selectedIntensity.getValue()
                            selectedIntensityGetValue1 = selectedIntensity.getValue();
                        }


                        // A null intensity yields null text but progress 0, because safeUnbox maps
                        // null to 0. A value of 7, for example, gives the text "7" and progress 7.
                        if (selectedIntensityGetValue1 != null) {
                            // read CustomVM.selectedIntensity.getValue().toString()
                            customVMSelectedIntensityGetValueJavaLangObjectToString = selectedIntensityGetValue1.toString();
                        }


                        // read safeUnbox(CustomVM.selectedIntensity.getValue())
                        intensity = androidx.databinding.ViewDataBinding.safeUnbox(selectedIntensityGetValue1);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                        if (customVM != null) {
                            // read CustomVM.isEdit
                            isEdit = customVM.isEdit();
                        }
                        updateLiveDataRegistration(2, isEdit);


                        if (isEdit != null) {
                            // read CustomVM.isEdit.getValue()
                            isEditGetValue = isEdit.getValue();
                        }


                        // read safeUnbox(CustomVM.isEdit.getValue())
                        isEditValue = androidx.databinding.ViewDataBinding.safeUnbox(isEditGetValue);
                    if((dirtyFlags & 0x184L) != 0) {
                        if(isEditValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // Uses INVISIBLE rather than GONE, so the icon keeps its space when hidden. A
                    // null isEdit unboxes to false and hides the icon.
                    ivEditVisibility = ((isEditValue) ?  (android.view.View.VISIBLE)  : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                        if (customVM != null) {
                            // read CustomVM.isEditName
                            isEditName = customVM.isEditName();
                        }
                        updateLiveDataRegistration(3, isEditName);


                        if (isEditName != null) {
                            // read CustomVM.isEditName.getValue()
                            isEditNameGetValue = isEditName.getValue();
                        }


                        // read safeUnbox(CustomVM.isEditName.getValue())
                        isEditNameValue = androidx.databinding.ViewDataBinding.safeUnbox(isEditNameGetValue);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(isEditNameValue) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // The two name views exclude each other. In name-edit mode the edit text shows
                    // and the text view leaves the layout; a null flag counts as false, which
                    // shows the text view.
                    tvNameVisibility = ((isEditNameValue) ?  (android.view.View.GONE)  : (android.view.View.VISIBLE));
                    edNameVisibility = ((isEditNameValue) ?  (android.view.View.VISIBLE)  : (android.view.View.GONE));
            }
            // Only a new model or a full rebind touches the seek bar listener. A single
            // OnProgressChangedImpl is created on first need, kept in the field and re-pointed at
            // the current model by setValue; with a null model the local stays null and the bars
            // get no progress handler.
            if ((dirtyFlags & 0x180L) != 0) {


                        if (customVM != null) {
                            // read CustomVM::onSeekBarChanged
                            customVMOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mCustomVMOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mCustomVMOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mCustomVMOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(customVM));
                        }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                        // The session type goes unchanged to the two adapter functions applied at
                        // the end; they receive null when the model or the LiveData is missing.
                        if (customVM != null) {
                            // read CustomVM.myType
                            customVMMyType = customVM.getMyType();
                        }
                        updateLiveDataRegistration(4, customVMMyType);


                        if (customVMMyType != null) {
                            // read CustomVM.myType.getValue()
                            customVMMyTypeGetValue = customVMMyType.getValue();
                        }
            }
            // Builds the label and the progress from the same value. A value of 15 gives "15 mins"
            // and progress 15, while a null value gives "null mins" through string concatenation
            // and progress 0.
            if ((dirtyFlags & 0x1a0L) != 0) {
                        if (customVM != null) {
                            // read CustomVM.selectedStretchDuration
                            customVMSelectedStretchDuration = customVM.getSelectedStretchDuration();
                        }
                        updateLiveDataRegistration(5, customVMSelectedStretchDuration);


                        if (customVMSelectedStretchDuration != null) {
                            // read CustomVM.selectedStretchDuration.getValue()
                            CustomVMSelectedStretchDurationGetValue = customVMSelectedStretchDuration.getValue();
                        }


                        // read CustomVM.selectedStretchDuration.getValue() + " mins"
                        customVMSelectedStretchDurationGetValueJavaLangObjectToString = ((((java.lang.Object) (CustomVMSelectedStretchDurationGetValue)) + (" mins")));


                        // read safeUnbox(CustomVM.selectedStretchDuration.getValue())
                        stretchDuration = androidx.databinding.ViewDataBinding.safeUnbox(CustomVMSelectedStretchDurationGetValue);
            }
            // Handles the main duration the same way as the stretch block, for seekBar and
            // tvSelectMin.
            if ((dirtyFlags & 0x1c0L) != 0) {
                        if (customVM != null) {
                            // read CustomVM.selectedDuration
                            customVMSelectedDuration = customVM.getSelectedDuration();
                        }
                        updateLiveDataRegistration(6, customVMSelectedDuration);


                        if (customVMSelectedDuration != null) {
                            // read CustomVM.selectedDuration.getValue()
                            CustomVMSelectedDurationGetValue = customVMSelectedDuration.getValue();
                        }


                        // read CustomVM.selectedDuration.getValue() + " mins"
                        customVMSelectedDurationGetValueJavaLangObjectToString = ((((java.lang.Object) (CustomVMSelectedDurationGetValue)) + (" mins")));


                        // read safeUnbox(CustomVM.selectedDuration.getValue())
                        duration = androidx.databinding.ViewDataBinding.safeUnbox(CustomVMSelectedDurationGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // Both name views receive the same string, so whichever one is visible shows the
            // current name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCustomSession, customVMCustomSessionNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomSession, customVMCustomSessionNameGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.edCustomSession.setVisibility(edNameVisibility);
            this.tvCustomSession.setVisibility(tvNameVisibility);
        }
        // Runs only on the full-rebind bit, so the two write-back watchers and the edit-icon click
        // handler are installed once rather than on every data change.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCustomSession, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCustomSessionandroidTextAttrChanged);
            this.ivEdit.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCustomSession, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCustomSessionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Both adapters receive the same session type value, possibly null.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleCustomSessionView(this.infoTitle, customVMMyTypeGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setCustomTitle(this.title, customVMMyTypeGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.ivEdit.setVisibility(ivEditVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, duration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectMin, customVMSelectedDurationGetValueJavaLangObjectToString);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // One listener object serves all three bars, so the model's onSeekBarChanged must tell
            // them apart by its SeekBar argument. No start or stop tracking handler and no inverse
            // listener is attached.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, customVMOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarIntensity, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, customVMOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarStretch, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, customVMOnSeekBarChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Progress and label for intensity come from the same value read in the 0x182 block
            // above.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarIntensity, intensity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectIntensity, customVMSelectedIntensityGetValueJavaLangObjectToString);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarStretch, stretchDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectStretchMin, customVMSelectedStretchDurationGetValueJavaLangObjectToString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // CustomVM
        com.pelredor.myoliftqt.ui.session.ui.all.custom.CustomViewModel customVM = mCustomVM;
        // CustomVM != null
        boolean customVMJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1, with id 1, is the only click callback. The
        // tap is ignored when no model is set.
        customVMJavaLangObjectNull = (customVM) != (null);
        if (customVMJavaLangObjectNull) {


            customVM.onEditName();
        }
    }
    // Listener Stub Implementations
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged  {
        /**
         * Model that receives the progress events; the same instance is re-pointed to a new model
         * through setValue.
         */
        private com.pelredor.myoliftqt.ui.session.ui.all.custom.CustomViewModel value;
        /**
         * Returns this only when a model was given, so callers get null rather than a listener
         * bound to nothing.
         */
        public OnProgressChangedImpl setValue(com.pelredor.myoliftqt.ui.session.ui.all.custom.CustomViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        /**
         * Forwards each progress change to the model with the bar, the new progress and whether
         * the user caused it. It depends on setValue having been given a non-null model first.
         */
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onSeekBarChanged(arg0, arg1, arg2);
        }
    }
}
