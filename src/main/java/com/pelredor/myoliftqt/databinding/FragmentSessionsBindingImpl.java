/*
 * Concrete binding for the fragment_sessions layout that maps the layout's views into the
 * superclass fields, observes three LiveData values of AllSessionViewModel and pushes their values
 * into the views. setViewModel, the LiveData change callbacks and invalidateAll record changes as
 * bits in mDirtyFlags, and setViewModel and invalidateAll also request a rebind. executeBindings
 * takes and clears those bits under the same lock, re-reads only the view-model values whose bits
 * are set, then updates only the views that depend on them. The search field is two-way: a
 * listener copies typed text back into the view model's search LiveData.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class FragmentSessionsBindingImpl extends FragmentSessionsBinding  {

    /**
     * There are no included layouts; sViewsWithIds lists the views found by id and pins each to
     * its slot in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 7 are reserved here by id; mapBindings fills the remaining slots, 0 to 5,
        // from the layout's other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_session, 6);
        sViewsWithIds.put(R.id.text_dashboard, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView dataFetchedView;

    /**
     * The array size of 8 must cover every slot index used below, 0 to 7.
     */
    public FragmentSessionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices decide which view reaches which field, for example slot 0 becomes sessionNsv
     * and slot 1 becomes edSearch; the 3 is the number of LiveData registrations, ids 0 to 2.
     */
    private FragmentSessionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags removes the binding markers that were used to locate these views.
        this.edSearch.setTag(null);
        this.ivEdit.setTag(null);
        // The view in slot 5 has no superclass field, so it is kept privately; its visibility
        // follows isDataFetched.
        this.dataFetchedView = (android.widget.TextView) bindings[5];
        this.dataFetchedView.setTag(null);
        this.rvSessions.setTag(null);
        this.sessionNsv.setTag(null);
        this.tvCreateCustom.setTag(null);
        // Tags the root view with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the initial dirty state so the first executeBindings pass reads everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 is the first-pass bit. Assigning it rather than ORing discards any other pending
        // bits, but that loses nothing because every mask in executeBindings (0x19, 0x1a, 0x18,
        // 0x1c, 0x10) includes 0x10.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the first-pass bit, means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 29 is handled and is routed to setViewModel with a cast; any other id returns
        // false, and a value of the wrong type would throw ClassCastException.
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.session.ui.all.AllSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.session.ui.all.AllSessionViewModel ViewModel) {
        // The field is stored before the flag is set, so a rebind triggered afterwards reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the model itself and appears in every mask except the 0x10-only check.
            // For example, 0x8 & 0x1a != 0, so isDataFetched is re-read, but the text watcher is
            // not attached again.
            mDirtyFlags |= 0x8L;
        }
        // Observers of property 29 are notified before the rebind is scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is customText, 1 is
        // isDataFetched and 2 is search; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDataFetched((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCustomText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustomText, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which is tested only by the 0x19 mask, so only the
        // create-custom text and the edit icon update; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDataFetched(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDataFetched, int fieldId) {
        // Bit 0x2 feeds only the 0x1a mask, so only dataFetchedView's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearch(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearch, int fieldId) {
        // Bit 0x4 feeds only the 0x1c mask, which re-reads search and rewrites the search field's
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means changes that arrive during the
        // pass set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGetApiRepositoryIsUserSubscribeViewGONEViewVISIBLE = 0;
        com.pelredor.myoliftqt.ui.session.ui.all.AllSessionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearch = null;
        java.lang.String viewModelCustomTextJavaLangStringViewModelCustomTextGetValue = null;
        com.pelredor.myoliftqt.ui.session.ui.adapter.SessionRVAdapter viewModelGetSessionRVAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomText = null;
        com.pelredor.myoliftqt.data.api.base.ApiRepository viewModelGetApiRepository = null;
        java.lang.Boolean viewModelIsDataFetchedGetValue = null;
        int viewModelIsDataFetchedViewGONEViewVISIBLE = 0;
        boolean viewModelGetApiRepositoryIsUserSubscribe = false;
        java.lang.String viewModelCustomTextJavaLangStringVal$ = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDataFetched = null;
        java.lang.String viewModelSearchGetValue = null;

        // 0x1f covers bits 0x1 to 0x10; if none of them is set, nothing is read from the view
        // model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Reached on the first pass, after a new model, or after a customText change (0x10,
            // 0x8 or 0x1).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.customText
                        viewModelCustomText = viewModel.getCustomText();
                    }
                    // Re-registering on every pass moves the observer to the current LiveData, or
                    // drops it when the model or the LiveData is null.
                    updateLiveDataRegistration(0, viewModelCustomText);


                    if (viewModelCustomText != null) {
                        // read viewModel.customText.getValue()
                        viewModelCustomTextJavaLangStringViewModelCustomTextGetValue = viewModelCustomText.getValue();
                    }


                    // read (viewModel.customText.getValue()) + (" ")
                    viewModelCustomTextJavaLangStringVal$ = viewModelCustomTextJavaLangStringViewModelCustomTextGetValue + " ";
                    // read ((viewModel.customText.getValue()) + (" ")) + (@string/create_custom_session)
                    viewModelCustomTextJavaLangStringVal$ = viewModelCustomTextJavaLangStringVal$ + tvCreateCustom.getResources().getString(R.string.create_custom_session);
            }
            // Mask 0x1a means the first pass, a new model, or an isDataFetched change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDataFetched
                        viewModelIsDataFetched = viewModel.isDataFetched();
                    }
                    updateLiveDataRegistration(1, viewModelIsDataFetched);


                    // If the LiveData or its value is null, safeUnbox yields false, so
                    // dataFetchedView ends up VISIBLE; a value of true hides it with GONE.
                    if (viewModelIsDataFetched != null) {
                        // read viewModel.isDataFetched.getValue()
                        viewModelIsDataFetchedGetValue = viewModelIsDataFetched.getValue();
                    }
                    // read safeUnbox(viewModel.isDataFetched.getValue())
                    viewModelIsDataFetchedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDataFetchedGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsDataFetchedGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.isDataFetched.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsDataFetchedViewGONEViewVISIBLE = ((viewModelIsDataFetchedGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // isUserSubscribe is a plain call, not LiveData, so it is refreshed only on the first
            // pass or when a new model is set (mask 0x18), not when the subscription changes
            // later.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sessionRVAdapter
                        viewModelGetSessionRVAdapter = viewModel.getSessionRVAdapter();
                        // read viewModel.apiRepository
                        viewModelGetApiRepository = viewModel.getApiRepository();
                    }


                    // With no model or no repository the flag stays false, so the search field is
                    // hidden with GONE.
                    if (viewModelGetApiRepository != null) {
                        // read viewModel.apiRepository.isUserSubscribe
                        viewModelGetApiRepositoryIsUserSubscribe = viewModelGetApiRepository.isUserSubscribe();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelGetApiRepositoryIsUserSubscribe) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.apiRepository.isUserSubscribe ? View.VISIBLE : View.GONE
                    viewModelGetApiRepositoryIsUserSubscribeViewGONEViewVISIBLE = ((viewModelGetApiRepositoryIsUserSubscribe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c means the first pass, a new model, or a search change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.search
                        viewModelSearch = viewModel.getSearch();
                    }
                    // Registration slot 2 must match case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelSearch);


                    if (viewModelSearch != null) {
                        // read viewModel.search.getValue()
                        viewModelSearchGetValue = viewModelSearch.getValue();
                    }
            }
        }
        // Both values come from the 0x18 branch; when there is no model, the list gets a null
        // adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            this.edSearch.setVisibility(viewModelGetApiRepositoryIsUserSubscribeViewGONEViewVISIBLE);
            this.rvSessions.setAdapter(viewModelGetSessionRVAdapter);
        }
        // Pushes the search value into the field; with no model or no value, the text is set to
        // null.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edSearch, viewModelSearchGetValue);
        }
        // The watcher is attached only on the first pass; that is enough because the listener
        // reads mViewModel at call time and so follows later model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edSearchandroidTextAttrChanged);
        }
        // The edit icon receives the raw customText value, while tvCreateCustom gets that value, a
        // space and the create_custom_session string; for example, a value of "Edit" gives "Edit "
        // followed by the resource text.
        if ((dirtyFlags & 0x19L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.isEditSession(this.ivEdit, viewModelCustomTextJavaLangStringViewModelCustomTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateCustom, viewModelCustomTextJavaLangStringVal$);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.dataFetchedView.setVisibility(viewModelIsDataFetchedViewGONEViewVISIBLE);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text and stores it with setValue only when both the model and
        // its search LiveData exist; otherwise the typed text is dropped. setValue needs the main
        // thread, where text-change callbacks run.
        @Override
        public void onChange() {
            // Inverse of viewModel.search.getValue()
            //         is viewModel.search.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edSearch);
            // localize variables for thread safety
            // viewModel
            com.pelredor.myoliftqt.ui.session.ui.all.AllSessionViewModel viewModel = mViewModel;
            // viewModel.search
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearch = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.search
                viewModelSearch = viewModel.getSearch();
                // read viewModel.search != null
                boolean viewModelSearchJavaLangObjectNull = false;
                viewModelSearchJavaLangObjectNull = (viewModelSearch) != (null);
                if (viewModelSearchJavaLangObjectNull) {




                    // Because search is observed in slot 2, this change sets bit 0x4 for the next
                    // pass.
                    viewModelSearch.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.customText
        flag 1 (0x2L): viewModel.isDataFetched
        flag 2 (0x4L): viewModel.search
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.apiRepository.isUserSubscribe ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.apiRepository.isUserSubscribe ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isDataFetched ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.isDataFetched ? View.GONE : View.VISIBLE
    flag mapping end*/
}
