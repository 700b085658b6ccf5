/*
 * Binds one session row. The Session gives the title, the formatted duration, the auto icon, the
 * description and the info button. Combined with the list's screen, app-free id, plan id,
 * subscription flag and subscription type, it also chooses the download, app-free, lock and play
 * icons. Each of the seven setters stores its value, raises its own bit from 0x1 to 0x40 and
 * requests a rebind; invalidateAll sets 0x80. executeBindings takes and clears the bits under the
 * lock, then runs each block whose mask shares a bit with them, so a change touches only the views
 * that depend on it.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * One session row: name, length, description and the play, lock, download, auto and app-free icons,
 * chosen from the session and the list's plan, subscription and screen.
 */
public class ItemSessionBindingImpl extends ItemSessionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView8;

    public ItemSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots; nine go to the base class, and slots 3, 4 and 8 stay here as the duration
        // text, the auto icon and the lock icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the base constructor: info 7, play 9, app-free 6, close 11,
        // default 1, download 5, root layout 0, description 10, title 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.btnInfo.setTag(null);
        this.btnPlay.setTag(null);
        this.ivAppFreeMode.setTag(null);
        this.ivClose.setTag(null);
        this.ivDefault.setTag(null);
        this.ivDownload.setTag(null);
        this.layoutSession.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvSessionDesc.setTag(null);
        this.tvSessionTitle.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so that every block runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings (0xa0, 0xa2, 0xa1, 0xca, 0x98,
                // 0x84), so this single bit refreshes all views.
                mDirtyFlags = 0x80L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (3 == variableId) {
            setAppFreeSessionId((java.lang.Long) variable);
        }
        else if (6 == variableId) {
            setComingFrom((com.pelredor.myoliftqt.ui.session.ui.SessionScreen) variable);
        }
        else if (13 == variableId) {
            setIsDisplayDescription((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setIsSubscribe((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setMyPlanId((java.lang.Long) variable);
        }
        else if (25 == variableId) {
            setSession((com.pelredor.myoliftqt.data.db.tbl.Session) variable);
        }
        else if (27 == variableId) {
            setSubscriptionType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppFreeSessionId(@Nullable java.lang.Long AppFreeSessionId) {
        this.mAppFreeSessionId = AppFreeSessionId;
        synchronized(this) {
            // The bits run from 0x1 for appFreeSessionId up to 0x40 for subscriptionType, one per
            // variable, and they match the flag mapping below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setComingFrom(@Nullable com.pelredor.myoliftqt.ui.session.ui.SessionScreen ComingFrom) {
        this.mComingFrom = ComingFrom;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setIsDisplayDescription(@Nullable java.lang.Boolean IsDisplayDescription) {
        this.mIsDisplayDescription = IsDisplayDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setIsSubscribe(@Nullable java.lang.Boolean IsSubscribe) {
        this.mIsSubscribe = IsSubscribe;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setMyPlanId(@Nullable java.lang.Long MyPlanId) {
        this.mMyPlanId = MyPlanId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSession(@Nullable com.pelredor.myoliftqt.data.db.tbl.Session Session) {
        this.mSession = Session;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setSubscriptionType(@Nullable java.lang.String SubscriptionType) {
        this.mSubscriptionType = SubscriptionType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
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
            // Zeroing under the lock means a setter that runs during this pass raises a new bit
            // and rebinds again rather than being dropped.
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every block in this pass works from the same
        // values.
        java.lang.Long appFreeSessionId = mAppFreeSessionId;
        com.pelredor.myoliftqt.ui.session.ui.SessionScreen comingFrom = mComingFrom;
        java.lang.Boolean isDisplayDescription = mIsDisplayDescription;
        java.lang.Boolean isSubscribe = mIsSubscribe;
        java.lang.Long myPlanId = mMyPlanId;
        com.pelredor.myoliftqt.data.db.tbl.Session session = mSession;
        java.lang.String subscriptionType = mSubscriptionType;
        java.lang.String sessionSessionName = null;
        long sessionDuration = 0;
        java.lang.String sessionSessionDesc = null;
        boolean sessionAutoFlag = false;
        com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent sessionDownloadType = null;
        int sessionAppFreeMode = 0;
        com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.SessionType sessionSessionType = null;

        // Session values are read only when the session bit or the full-refresh bit is set; a null
        // session leaves them at null, 0 and false.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (session != null) {
                    sessionSessionName = session.getSessionName();
                    sessionDuration = session.getDuration();
                    sessionSessionDesc = session.getSessionDesc();
                    sessionAutoFlag = session.getAutoFlag();
                    sessionDownloadType = session.getDownloadType();
                    sessionAppFreeMode = session.getAppFreeMode();
                    sessionSessionType = session.getSessionType();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSessionTitle, sessionSessionName);
            // Formats the duration into the treatment_time_with_min string; with a null session
            // the number passed is 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, this.mboundView3.getResources().getString(R.string.treatment_time_with_min, sessionDuration));
            // With no session bound, the auto icon adapter receives false.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleAutoIcon(this.mboundView4, sessionAutoFlag);
            // The adapter takes a non-null type, which only a bound session has.
            if (sessionSessionType != null) {
                com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.hideCustomSession(this.btnInfo, sessionSessionType);
            }
            // Gets the raw description, possibly null, and the adapter sets the text itself.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.getDescription(this.tvSessionDesc, sessionSessionDesc);
        }
        // Runs when the screen or the session changes; both adapters write to the download icon,
        // first by screen and then by download state.
        if ((dirtyFlags & 0xa2L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleDownload(this.ivDownload, comingFrom);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.displayDownloadedIcon(this.ivDownload, sessionDownloadType);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // safeUnbox turns a null appFreeSessionId into 0 before it goes to the adapter along
            // with the session's app-free mode.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleAppFreeModeIcon(this.ivAppFreeMode, sessionAppFreeMode, androidx.databinding.ViewDataBinding.safeUnbox(appFreeSessionId));
        }
        // 0xca covers the screen, the subscription flag, the subscription type and the full
        // refresh; the plan id plays no part in the lock icon.
        if ((dirtyFlags & 0xcaL) != 0) {

            // With a null comingFrom the lock icon is left as it was.
            if (comingFrom != null) {
                com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.displayLockSessionIcon(this.mboundView8, comingFrom, androidx.databinding.ViewDataBinding.safeUnbox(isSubscribe), subscriptionType);
            }
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // The play icon comes from the plan id and the subscription flag; null values become 0
            // and false, so a row with neither set gets (0, false).
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.displaySessionIcon(this.btnPlay, androidx.databinding.ViewDataBinding.safeUnbox(myPlanId), androidx.databinding.ViewDataBinding.safeUnbox(isSubscribe));
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The same Boolean shows or hides both the description and the close icon; it is
            // passed without unboxing, so null reaches the adapter.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfTrue(this.tvSessionDesc, isDisplayDescription);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfTrue(this.ivClose, isDisplayDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appFreeSessionId
        flag 1 (0x2L): comingFrom
        flag 2 (0x4L): isDisplayDescription
        flag 3 (0x8L): isSubscribe
        flag 4 (0x10L): myPlanId
        flag 5 (0x20L): session
        flag 6 (0x40L): subscriptionType
        flag 7 (0x80L): null
    flag mapping end*/
}
