/*
 * Copies session details from the fragment arguments into the view model, then reacts to the view
 * model's API status. On success it turns the API response into JSON and, after one second, opens
 * SessionActivity again with that JSON and the section it came from. Every handled status is
 * posted back to NONE, so a value delivered again lands in the empty else branch. onViewCreated
 * copies the arguments before it registers the observer.
 */
package com.pelredor.myoliftqt.ui.session.ui.postAssessment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.databinding.PostAssessmentFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility

class PostAssessmentFragment : BaseFragment<PostAssessmentViewModel, PostAssessmentFragmentBinding, AssessmentClickHandlers>() {

    companion object {
        fun newInstance(): PostAssessmentFragment {
            return PostAssessmentFragment()
        }
    }

    /**
     * The start click does nothing here; the object exists only to give BaseFragment a handler of
     * the required type.
     */
    override fun getClickHandlers(): AssessmentClickHandlers {
        return object : AssessmentClickHandlers {
            override fun onStartClick(view: View) {}
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBundleData()
        initListener()
    }

    private fun initListener() {
        observe(viewModel.apiStatus, Observer {
            when (it) {
                // A review-question error shows a snackbar, then clears the status.
                RetrofitBuilder.ApiStatus.REVIEW_QUESTION_ERROR -> {
                    AppUtility.showSnackBar(getString(R.string.err_review_question), activity)
                    viewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.NONE)
                }
                RetrofitBuilder.ApiStatus.API_SUCCESS -> {
                    AppUtility.debugLog(TAG, " api response " + Gson().toJson(viewModel.apiResponse))
                    val bundle = Bundle()
                    bundle.putString("post_assessment_data", Gson().toJson(viewModel.apiResponse))
                    bundle.putInt("coming_section", viewModel.comingSection)
                    // The isAdded check runs inside the delayed callback because the fragment may
                    // have been detached during the 1000 ms wait. FLAG_ACTIVITY_SINGLE_TOP hands
                    // the intent to an existing SessionActivity if one is at the top of the stack.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isAdded) {
                            startActivity(
                                Intent(activity, SessionActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .putExtras(bundle)
                            )
                        }
                    }, 1000)
                    // The status is reset right away, not after the delay.
                    viewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.NONE)
                }
                // A failure shows no message; it only resets the status.
                RetrofitBuilder.ApiStatus.API_FAILURE -> {
                    viewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.NONE)
                }
                else -> {}
            }
        })
    }

    private fun getBundleData() {
        // If there are no arguments, the view model is left unchanged.
        arguments?.apply {
            val sType = getString("session_type", "")
            val sId = getLong("session_id", 0)
            val startTimeStamp = getString("start_time_stamp", "")
            viewModel.sType.postValue(sType)
            // sLogId is written only when the key exists, so otherwise it keeps its earlier value.
            if (this.containsKey("session_log_id")) {
                viewModel.sLogId = getLong("session_log_id", 0)
            }
            viewModel.sId.postValue(sId)
            viewModel.startTime.postValue(startTimeStamp)
            // These getters have no default, so a missing key gives 0.
            viewModel.totalSpentTime = getLong("spent_time")
            viewModel.comingSection = getInt("coming_section")
        }
    }

    override fun layout(): Int {
        return R.layout.post_assessment_fragment
    }

    override fun viewModelClass(): Class<PostAssessmentViewModel> {
        return PostAssessmentViewModel::class.java
    }
}
