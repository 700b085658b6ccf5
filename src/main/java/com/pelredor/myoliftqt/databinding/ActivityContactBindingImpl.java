/*
 * Wires the five TextViews of the contact layout to ContactClickHandlers. The constructor maps six
 * views (the root LinearLayout plus five rows) and clears their tags. It then builds one
 * OnClickListener per row with ids 1 to 5 and calls invalidateAll, which sets dirty bit 0x2 and
 * requests a rebind. executeBindings clears the dirty flags under the lock and attaches the
 * listeners only while bit 0x2 is set. setHandlers sets only bit 0x1, so it never reattaches them.
 * Each click reaches _internalCallbackOnClick, which reads mHandlers at that moment and calls the
 * matching handler method, or does nothing if none is set.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * Sends each contact row's click to ContactClickHandlers.
 */
public class ActivityContactBindingImpl extends ActivityContactBinding implements com.pelredor.myoliftqt.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout includes no other layouts and keeps no views by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView5 are the clickable rows, and each one gets the mCallbackN with the
     * same number.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each mCallbackN passes its source id N back to _internalCallbackOnClick; for example,
     * mCallback2 leads to onSendUsEmailClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public ActivityContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of bound views, which fill indexes 0 to 5 of the bindings array read
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the tag the view carried when mapBindings read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 5);
        // Schedules the first binding pass; until it runs, the rows have no click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any earlier bits, including the
                // all-ones starting value, with just 0x2, which is enough to attach the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setHandlers alone, even though
            // executeBindings does nothing for 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id that setHandlers passes to notifyPropertyChanged. Any other id returns
        // false and ignores the value, and a value that is not ContactClickHandlers fails the
        // cast.
        if (10 == variableId) {
            setHandlers((com.pelredor.myoliftqt.ui.settings.contact.ContactClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.pelredor.myoliftqt.ui.settings.contact.ContactClickHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass rebinds nothing; clicks still use the new
            // handlers because the callbacks read mHandlers when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Copying and clearing the flags inside the lock means a bit set during this pass
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.settings.contact.ContactClickHandlers handlers = mHandlers;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 is set. For example, after invalidateAll and then
            // setHandlers, dirtyFlags is 0x3 and 0x3 & 0x2 = 0x2, so the block runs; a pass with
            // only 0x1 skips it.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the N given to each mCallbackN; an id outside 1 to 5 matches no case and
        // calls nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.settings.contact.ContactClickHandlers handlers = mHandlers;
                // A click that comes before setHandlers, or after handlers were set to null, is
                // dropped.
                if (handlers != null) {
                    handlers.onCallUsNowClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.settings.contact.ContactClickHandlers handlers = mHandlers;
                if (handlers != null) {
                    handlers.onSendUsEmailClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.settings.contact.ContactClickHandlers handlers = mHandlers;
                if (handlers != null) {
                    handlers.onTwitterClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.settings.contact.ContactClickHandlers handlers = mHandlers;
                if (handlers != null) {
                    handlers.onFacebookClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.settings.contact.ContactClickHandlers handlers = mHandlers;
                if (handlers != null) {
                    handlers.onInstagramClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
