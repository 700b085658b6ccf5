/*
 * Shows one slider row per review question and reports the option the user picks. addQuestionList
 * replaces the backing list. onBindViewHolder binds each question and turns slider values into
 * option labels. Each holder's touch listener turns the released value into an option index and
 * passes the adapter position, option and index to onChecked.
 */
package com.pelredor.myoliftqt.ui.session.ui.postAssessment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.pelredor.myoliftqt.data.api.responses.ReviewQuestionResponse.ReviewQuestion
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Option
import com.pelredor.myoliftqt.databinding.ItemPostAssessmentBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

@Suppress("NAME_SHADOWING")
class PostAssessmentRVAdapter(private val layoutId: Int, private val onChecked: (Int, Option, Int) -> Unit) : RecyclerView.Adapter<PostAssessmentRVAdapter.OptionViewHolder>() {

    private val TAG: String = PostAssessmentRVAdapter::class.java.name

    /**
     * Every position uses layoutId, so the view type is a layout resource that onCreateViewHolder
     * inflates directly.
     */
    private fun getLayoutForPosition(position: Int): Int {
        return layoutId
    }

    private fun getObjForPosition(position: Int): ReviewQuestion {
        return reviewQuestionList[position]
    }

    /**
     * The holders read this list on slider release to find the chosen option.
     */
    internal val reviewQuestionList = ArrayList<ReviewQuestion>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemPostAssessmentBinding =
            DataBindingUtil.inflate(inflater, viewType, parent, false)
        return OptionViewHolder(binding, onChecked)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val obj = getObjForPosition(position)
        holder.bind(obj)
        // Slider values are 1-based positions into the question's options
        holder.binding.optionSlider.setLabelFormatter {
            // For example, a value of 2.0 is labelled with options[1]; a null option text shows as
            // an empty label.
            return@setLabelFormatter obj.options[it.toInt() - 1].option ?: ""
        }

    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutForPosition(position)
    }

    override fun getItemCount(): Int {
        return reviewQuestionList.size
    }

    fun addQuestionList(questionList: List<ReviewQuestion>?) {
        AppUtility.debugLog(TAG, " questionList  called $questionList")
        // Clearing comes first, so a null list leaves the adapter empty.
        reviewQuestionList.clear()
        questionList?.let {
            reviewQuestionList.addAll(it)
        }


    }

    /**
     * Inner, so the holder can reach reviewQuestionList.
     */
    inner class OptionViewHolder(val binding: ItemPostAssessmentBinding, val onChecked: (Int, Option, Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reviewQuestion: ReviewQuestion) {
            // Applies the new question at once, before the recycled row is drawn.
            binding.reviewQuestion = reviewQuestion
            binding.executePendingBindings()
        }

        /**
         * The listener is added once per holder, so it looks up the question by the current
         * adapterPosition, not by a captured item.
         */
        init {
            binding.optionSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }

                // The choice is reported only when the touch ends, not while dragging.
                override fun onStopTrackingTouch(slider: Slider) {
                    // For example, a slider value of 3.0 gives index 2.
                    val index = slider.value.toInt() - 1
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    onChecked(adapterPosition, reviewQuestionList[adapterPosition].options[index],index)
                }
            })

        }
    }
}
