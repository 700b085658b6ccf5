/*
 * Drives the visibility of the share screen's before and after views from two Boolean LiveData
 * values on StatsViewModel. When isImageAfterVisible is true, the after image and label are
 * VISIBLE, and otherwise they are GONE; isImageBeforeVisible works the same way for the before
 * pair. setViewModel, invalidateAll and the LiveData change callbacks in onFieldChange only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and recomputes only the pairs they mark. Local fields 0 and 1 hold the LiveData
 * registrations, and each matching pass redoes them so the binding follows whatever LiveData the
 * current view model returns.
 */
package com.pelredor.myoliftqt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel;

public class FragmentSharePhotoTimeBindingImpl extends FragmentSharePhotoTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 5 to 9 of the bindings array are found by view id through this map. Slots 0 to 4 are the
   * root and the four views whose visibility is bound, and the constructor clears their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_share, 5);
    sViewsWithIds.put(R.id.pb_loading2, 6);
    sViewsWithIds.put(R.id.pb_loading3, 7);
    sViewsWithIds.put(R.id.tv_share, 8);
    sViewsWithIds.put(R.id.iv_close_photo_timeLine, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentSharePhotoTimeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the size of the bindings array, one past the highest slot 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentSharePhotoTimeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields for the two observed LiveData values. The slot order here is what ties each
    // field to its view, for example slot 3 to ivAfterTreatment and slot 1 to ivBeforeTreatment.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.ivAfterTreatment.setTag(null);
    this.ivBeforeTreatment.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAfter.setTag(null);
    this.tvBefore.setTag(null);
    // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on that
    // view returns this instance.
    setRootTag(root);
    // Ensures the first executeBindings runs a full pass before any LiveData has fired.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 3 (0x8) forces a full pass because it lies inside both masks: 0x8 & 0xd = 0x8 and
        // 0x8 & 0xe = 0x8, so both view pairs are recomputed.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, including the all-ones initial value, means executeBindings still has
      // work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than the view model's, so callers can tell the variable does
    // not exist in this layout.
    boolean variableSet = true;
    // 29 is the generated id of the viewModel variable
    if (29 == variableId) {
      setViewModel((com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StatsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 2 (0x4) is covered by both 0xd and 0xe, so a new view model re-reads and re-registers
      // both LiveData values.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    // Schedules executeBindings instead of running it now, so several changes in a row collapse
    // into one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes the base class schedule a rebind. Unknown local field ids return false
    // and are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsImageAfterVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsImageBeforeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsImageAfterVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsImageAfterVisible, int fieldId) {
    // Acts only when fieldId is 0. It sets bit 0x1, which only mask 0xd covers, so only the after
    // image and label are recomputed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsImageBeforeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsImageBeforeVisible, int fieldId) {
    // Bit 0x2 lies only inside mask 0xe, so only the before image and label are recomputed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a change that arrives during this pass
      // sets fresh bits and triggers another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsImageAfterVisible = null;
    int ViewModelIsImageAfterVisibleViewVISIBLEViewGONE = 0;
    boolean viewModelIsImageAfterVisibleValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsImageBeforeVisible = null;
    java.lang.Boolean viewModelIsImageBeforeVisibleValue = null;
    int ViewModelIsImageBeforeVisibleViewVISIBLEViewGONE1 = 0;
    com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelIsImageAfterVisibleGetValue = null;

    // 0xf covers input flags 0 to 3, so a pass with none of them set skips all reads.
    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd covers bits 0, 2 and 3: the after LiveData changed, the view model was replaced, or
      // everything was invalidated.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.isImageAfterVisible
          viewModelIsImageAfterVisible = viewModel.isImageAfterVisible();
        }
        // Runs even with a null value, so the observer on the previous view model's LiveData is
        // dropped when the view model or its LiveData is gone.
        updateLiveDataRegistration(0, viewModelIsImageAfterVisible);


        if (viewModelIsImageAfterVisible != null) {
          // read viewModel.isImageAfterVisible.getValue()
          viewModelIsImageAfterVisibleGetValue = viewModelIsImageAfterVisible.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isImageAfterVisible.getValue())
        viewModelIsImageAfterVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsImageAfterVisibleGetValue);
        if((dirtyFlags & 0xdL) != 0) {
          if(viewModelIsImageAfterVisibleValue) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }
        // For example, true gives VISIBLE, while false or null gives GONE, so the hidden image and
        // label take no layout space.
        if (viewModelIsImageAfterVisibleValue) {
          ViewModelIsImageAfterVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
        } else {
          ViewModelIsImageAfterVisibleViewVISIBLEViewGONE = android.view.View.GONE;
        }
      }
      // 0xe covers bits 1, 2 and 3: the before LiveData changed, the view model was replaced, or
      // everything was invalidated.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.isImageBeforeVisible
          viewModelIsImageBeforeVisible = viewModel.isImageBeforeVisible();
        }
        // Same re-registration as slot 0, but for the before LiveData in slot 1.
        updateLiveDataRegistration(1, viewModelIsImageBeforeVisible);


        if (viewModelIsImageBeforeVisible != null) {
          // read viewModel.isImageBeforeVisible.getValue()
          viewModelIsImageBeforeVisibleValue = viewModelIsImageBeforeVisible.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isImageBeforeVisible.getValue())
        viewModelIsImageBeforeVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsImageBeforeVisibleValue);
        if((dirtyFlags & 0xeL) != 0) {
          if(viewModelIsImageBeforeVisibleValue) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }
        if (viewModelIsImageBeforeVisibleValue) {
          ViewModelIsImageBeforeVisibleViewVISIBLEViewGONE1 = android.view.View.VISIBLE;
        } else {
          ViewModelIsImageBeforeVisibleViewVISIBLEViewGONE1 = android.view.View.GONE;
        }
      }
    }
    // Views are written only under their mask. With dirtyFlags 0x2, for example, the after views
    // keep their current visibility untouched.
    if ((dirtyFlags & 0xdL) != 0) {

      this.ivAfterTreatment.setVisibility(ViewModelIsImageAfterVisibleViewVISIBLEViewGONE);
      this.tvAfter.setVisibility(ViewModelIsImageAfterVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.ivBeforeTreatment.setVisibility(ViewModelIsImageBeforeVisibleViewVISIBLEViewGONE1);
      this.tvBefore.setVisibility(ViewModelIsImageBeforeVisibleViewVISIBLEViewGONE1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isImageAfterVisible
      flag 1 (0x2L): viewModel.isImageBeforeVisible
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): android.view.View.GONE
      flag 5 (0x20L): android.view.View.VISIBLE
      flag 6 (0x40L): android.view.View.GONE
      flag 7 (0x80L): android.view.View.VISIBLE
    flag mapping end*/
}
