/*
 * Shows one review question in a row: the question and the description go into two text views, and
 * the number of options becomes the slider's upper bound. The constructor finds the four views
 * through mapBindings and keeps the slider at index 3 in the base class. It then calls
 * invalidateAll, so the first pass always runs. setReviewQuestion stores the question, raises bit
 * 0x1 and asks for a rebind. executeBindings later takes and clears the bits under the lock, and
 * it rewrites all three views when either bit of 0x3 is set.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * One review question: its text, its description and a slider over its options.
 */
public class ItemPostAssessmentBindingImpl extends ItemPostAssessmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemPostAssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3; with no includes and no extra view ids, the array is filled
        // only from views tagged in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPostAssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.slider.Slider) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.optionSlider.setTag(null);
        setRootTag(root);
        // Without this call the views would stay empty until a question is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so bit 0x2 alone stands for a full refresh;
                // executeBindings tests mask 0x3, so it needs no other bit.
                mDirtyFlags = 0x2L;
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
        // 24 is the id this binding answers to, the same one setReviewQuestion passes to
        // notifyPropertyChanged; any other id returns false and leaves the state unchanged.
        if (24 == variableId) {
            setReviewQuestion((com.pelredor.myoliftqt.data.api.responses.ReviewQuestionResponse.ReviewQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewQuestion(@Nullable com.pelredor.myoliftqt.data.api.responses.ReviewQuestionResponse.ReviewQuestion ReviewQuestion) {
        this.mReviewQuestion = ReviewQuestion;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll instead of wiping it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // Clearing the bits while holding the lock means a setter that runs during this pass
            // raises a fresh bit and a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.data.api.responses.ReviewQuestionResponse.ReviewQuestion reviewQuestion = mReviewQuestion;
        java.lang.String reviewQuestionQuestion = null;
        java.lang.String reviewQuestionDescription = null;
        int reviewQuestionOptionsSize = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null question both texts are set to null and the slider's upper bound to
                // 0.
                if (reviewQuestion != null) {
                    reviewQuestionQuestion = reviewQuestion.getQuestion();
                    reviewQuestionDescription = reviewQuestion.getDescription();
                    // The slider's top value is the option count, so a question with 5 options
                    // gets valueTo 5.
                    reviewQuestionOptionsSize = reviewQuestion.getOptions().size();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reviewQuestionQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reviewQuestionDescription);
            this.optionSlider.setValueTo(reviewQuestionOptionsSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviewQuestion
        flag 1 (0x2L): null
    flag mapping end*/
}
