/*
 * Binds a TodaySessionViewModel to the today-session layout, keeping two session counts, a
 * device-version value and several visibilities in step with five LiveData values on that view
 * model. setSessionVM, invalidateAll or a LiveData change sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, re-reads only the affected LiveData,
 * moves its observers onto them, and pushes text and visibility into the views. Views that carry
 * an id but no expression are only located once through sViewsWithIds and handed to the
 * superclass. The bits are 0x1 to 0x10 for the five LiveData slots, 0x20 for a new view model and
 * 0x40 for a full invalidation.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

public class FragmentTodaySessionBindingImpl extends FragmentTodaySessionBinding {

    /**
     * No included layouts, so mapBindings has nothing to descend into.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 6 to 14 hold views found only by
        // id, and slots 0 to 5 hold views that carry expressions. For example, R.id.rv_sessions
        // lands in slot 8, which the constructor later casts to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_session, 6);
        sViewsWithIds.put(R.id.text_recommend_by, 7);
        sViewsWithIds.put(R.id.rv_sessions, 8);
        sViewsWithIds.put(R.id.motion_layout_today, 9);
        sViewsWithIds.put(R.id.progress_my_level, 10);
        sViewsWithIds.put(R.id.tv_completed, 11);
        sViewsWithIds.put(R.id.tv_total, 12);
        sViewsWithIds.put(R.id.btn_change_focus_area, 13);
        sViewsWithIds.put(R.id.non_subscribe_container, 14);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is not passed to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FragmentTodaySessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root into 15 slots (0 to 14), which covers both the expression views and every
        // id listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTodaySessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, 0 to 4, matching the cases in
        // onFieldChange. The casts must follow the superclass constructor's parameter order, so
        // reordering either side gives views the wrong types or wrong fields.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that let mapBindings find the expression views now that they are stored
        // in fields.
        this.boundView0.setTag(null);
        this.textRecommendBy1.setTag(null);
        this.todayNsv.setTag(null);
        this.tvAllSession.setTag(null);
        this.tvCompletedSession.setTag(null);
        this.tvDeviceVersion.setTag(null);
        // Associates this binding with the root view so the library can find it again from that
        // view.
        setRootTag(root);
        // Forces the first full bind, since no view has received a value yet.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40, which is enough because 0x40 is part of every mask that
     * executeBindings tests. For example, 0x40 & 0x61 = 0x40, which is non-zero, so the progress
     * block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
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
     * Accepts only variable id 26 and returns false for any other id without changing state. A
     * value that is not a TodaySessionViewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setSessionVM((com.pelredor.myoliftqt.ui.session.ui.today.TodaySessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in all five masks, so a new view model makes every LiveData be re-read and
     * re-registered. The field is written before the lock is taken, and executeBindings copies it
     * once per pass.
     */
    @Override
    public void setSessionVM(@Nullable com.pelredor.myoliftqt.ui.session.ui.today.TodaySessionViewModel SessionVM) {
        this.mSessionVM = SessionVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Turns a change in LiveData slot 0 to 4 into dirty bit 0x1 to 0x10; an unknown slot is
     * ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSessionVMIsVisibleProgressCount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSessionVMAllSession((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSessionVMIsTodayDataFetched((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSessionVMSessionCompleted((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSessionVMMydeviceVersion((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks bit 0x1; returning true reports that the
     * binding needs a rebind.
     */
    private boolean onChangeSessionVMIsVisibleProgressCount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SessionVMIsVisibleProgressCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, setting bit 0x2, which the 0x62 masks in executeBindings test.
     */
    private boolean onChangeSessionVMAllSession(androidx.lifecycle.MutableLiveData<java.lang.Integer> SessionVMAllSession, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which the 0x64 masks test and which drives three visibilities at once.
     */
    private boolean onChangeSessionVMIsTodayDataFetched(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SessionVMIsTodayDataFetched, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which the 0x68 masks test.
     */
    private boolean onChangeSessionVMSessionCompleted(androidx.lifecycle.MutableLiveData<java.lang.Integer> SessionVMSessionCompleted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which the 0x70 masks test.
     */
    private boolean onChangeSessionVMMydeviceVersion(androidx.lifecycle.MutableLiveData<java.lang.Integer> SessionVMMydeviceVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first computes every needed value from the view model, and the
     * second writes to the views, with each write guarded by the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean sessionVMIsTodayDataFetchedGetValue = null;
        java.lang.Boolean sessionVMIsVisibleProgressCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sessionVMMydeviceVersion = null;
        java.lang.String sessionVMSessionCompletedToString = null;
        java.lang.Integer sessionVMSessionCompletedGetValue = null;
        int sessionVMIsTodayDataFetchedVisibleGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sessionVMIsVisibleProgressCount = null;
        int sessionVMIsTodayDataFetchedGoneVisible = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sessionVMSessionCompleted = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sessionVMAllSession = null;
        java.lang.Integer sessionVMAllSessionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sessionVMIsTodayDataFetched = null;
        int sessionVMIsVisibleProgressCountVisibleGone = 0;
        java.lang.String sessionVMAllSessionToString = null;
        java.lang.Integer sessionVMMydeviceVersionGetValue = null;
        int sessionVMMydeviceVersionGetValueInt = 0;
        boolean sessionVMIsVisibleProgressCountGetValueBoolean = false;
        boolean sessionVMIsTodayDataFetchedGetValueBoolean = false;

        // One local copy, so a setSessionVM call during the pass cannot mix two view models.
        com.pelredor.myoliftqt.ui.session.ui.today.TodaySessionViewModel sessionVM = mSessionVM;

        // 0x7f is the union of bits 0x1 to 0x40; when none is set the whole read phase is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1, meaning a full invalidation, a new view model, or a
            // change to the progress-count LiveData.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (sessionVM != null) {
                        // read sessionVM.isVisibleProgressCount
                        sessionVMIsVisibleProgressCount = sessionVM.isVisibleProgressCount();
                    }
                    // Called even with null, so a missing view model drops the old observer in
                    // slot 0 instead of leaving it attached.
                    updateLiveDataRegistration(0, sessionVMIsVisibleProgressCount);


                    if (sessionVMIsVisibleProgressCount != null) {
                        // read sessionVM.isVisibleProgressCount.getValue()
                        sessionVMIsVisibleProgressCountGetValue = sessionVMIsVisibleProgressCount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(sessionVM.isVisibleProgressCount.getValue())
                    sessionVMIsVisibleProgressCountGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(sessionVMIsVisibleProgressCountGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(sessionVMIsVisibleProgressCountGetValueBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(sessionVM.isVisibleProgressCount.getValue()) ? View.VISIBLE : View.GONE
                    sessionVMIsVisibleProgressCountVisibleGone = ((sessionVMIsVisibleProgressCountGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 is 0x40 | 0x20 | 0x2, the allSession LiveData.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (sessionVM != null) {
                        // read sessionVM.allSession
                        sessionVMAllSession = sessionVM.getAllSession();
                    }
                    updateLiveDataRegistration(1, sessionVMAllSession);


                    if (sessionVMAllSession != null) {
                        // read sessionVM.allSession.getValue()
                        sessionVMAllSessionGetValue = sessionVMAllSession.getValue();
                    }


                    // A null value leaves the text null, and a value of 12 becomes "12".
                    if (sessionVMAllSessionGetValue != null) {
                        sessionVMAllSessionToString = sessionVMAllSessionGetValue.toString();
                    }
            }
            // 0x64 is 0x40 | 0x20 | 0x4, the isTodayDataFetched LiveData. safeUnbox turns a null
            // value into false.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (sessionVM != null) {
                        // read sessionVM.isTodayDataFetched
                        sessionVMIsTodayDataFetched = sessionVM.isTodayDataFetched();
                    }
                    updateLiveDataRegistration(2, sessionVMIsTodayDataFetched);


                    if (sessionVMIsTodayDataFetched != null) {
                        // read sessionVM.isTodayDataFetched.getValue()
                        sessionVMIsTodayDataFetchedGetValue = sessionVMIsTodayDataFetched.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(sessionVM.isTodayDataFetched.getValue())
                    sessionVMIsTodayDataFetchedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(sessionVMIsTodayDataFetchedGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(sessionVMIsTodayDataFetchedGetValueBoolean) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(sessionVM.isTodayDataFetched.getValue()) ? View.GONE : View.VISIBLE
                    sessionVMIsTodayDataFetchedGoneVisible = ((sessionVMIsTodayDataFetchedGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sessionVM.isTodayDataFetched.getValue()) ? View.VISIBLE : View.GONE
                    sessionVMIsTodayDataFetchedVisibleGone = ((sessionVMIsTodayDataFetchedGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x68 is 0x40 | 0x20 | 0x8, the sessionCompleted LiveData.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (sessionVM != null) {
                        // read sessionVM.sessionCompleted
                        sessionVMSessionCompleted = sessionVM.getSessionCompleted();
                    }
                    updateLiveDataRegistration(3, sessionVMSessionCompleted);


                    if (sessionVMSessionCompleted != null) {
                        // read sessionVM.sessionCompleted.getValue()
                        sessionVMSessionCompletedGetValue = sessionVMSessionCompleted.getValue();
                    }


                    if (sessionVMSessionCompletedGetValue != null) {
                        sessionVMSessionCompletedToString = sessionVMSessionCompletedGetValue.toString();
                    }
            }
            // 0x70 is 0x40 | 0x20 | 0x10. safeUnbox turns a missing version into 0.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (sessionVM != null) {
                        // read sessionVM.mydeviceVersion
                        sessionVMMydeviceVersion = sessionVM.getMydeviceVersion();
                    }
                    updateLiveDataRegistration(4, sessionVMMydeviceVersion);


                    if (sessionVMMydeviceVersion != null) {
                        // read sessionVM.mydeviceVersion.getValue()
                        sessionVMMydeviceVersionGetValue = sessionVMMydeviceVersion.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(sessionVM.mydeviceVersion.getValue())
                    sessionVMMydeviceVersionGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(sessionVMMydeviceVersionGetValue);
            }
        }
        // When data is fetched, todayNsv is shown and textRecommendBy1 and tvDeviceVersion are
        // gone. When it is false, null or there is no view model, the reverse holds.
        if ((dirtyFlags & 0x64L) != 0) {

            this.textRecommendBy1.setVisibility(sessionVMIsTodayDataFetchedGoneVisible);
            this.todayNsv.setVisibility(sessionVMIsTodayDataFetchedVisibleGone);
            this.tvDeviceVersion.setVisibility(sessionVMIsTodayDataFetchedGoneVisible);
        }
        // tvAllSession gets its text from allSession but its visibility from
        // isVisibleProgressCount, so the two are updated under different masks.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllSession, sessionVMAllSessionToString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null or false progress flag makes the total count GONE.
            this.tvAllSession.setVisibility(sessionVMIsVisibleProgressCountVisibleGone);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The completed count appears as a plain decimal string, or null when the LiveData
            // holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompletedSession, sessionVMSessionCompletedToString);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives the unboxed int, so a null version reaches setVersionText as 0.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setVersionText(this.tvDeviceVersion, sessionVMMydeviceVersionGetValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
