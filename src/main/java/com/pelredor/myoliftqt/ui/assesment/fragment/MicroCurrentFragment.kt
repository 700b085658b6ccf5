/*
 * Shows the micro-current step of the assessment as a seek bar with three labels, and keeps the
 * chosen option in a MainViewModel shared through the activity. onCreateView inflates the binding.
 * onViewCreated then fetches the view model, binds it to the layout and registers an observer on
 * the selected position. Each position change copies the matching option into selectedMicroCurrent
 * and restyles the labels. callNextFragment moves to the skin-condition step through the seek
 * bar's navigation controller, so it needs the view to exist.
 */
package com.pelredor.myoliftqt.ui.assesment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.FragmentMicroCurrentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility

class MicroCurrentFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var mBinding: FragmentMicroCurrentBinding
    private val TAG = MicroCurrentFragment::class.java.name

    lateinit var mainViewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMicroCurrentBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // Scoping to the activity gives every fragment of that activity the same MainViewModel
            // instance, so answers from earlier steps are visible here.
            mainViewModel = ViewModelProvider(
                it,
                AppViewModelFactory(it)
            )[MainViewModel::class.java]
            mBinding.viewModel = mainViewModel
            mainViewModel.manageSavedAssessment()
        }
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Must run after mainViewModel is assigned above, because the observer is registered on
        // it.
        initListener()
    }

    private fun initListener() {
        mainViewModel.selectedMicroCurrentPosition.observe(viewLifecycleOwner) { position ->
            AppUtility.debugLog(TAG, " currnt pos " + position)
            if (::mBinding.isInitialized) {
                mBinding.let { mBiding ->
                    context?.let { mContext ->
                        if (position > -1) {
                            // The position is used as an index into the options list; for example,
                            // position 2 stores the third option.
                            mainViewModel.selectedMicroCurrent.value =
                                mainViewModel.skinMicroCurrentOptions.value?.get(position)

                            mBiding.seekBar.thumb =
                                ContextCompat.getDrawable(mContext, R.drawable.ic_seekbar_thumb)
                            val sbRegular = ResourcesCompat.getFont(
                                mContext,
                                R.font.opensans_regular
                            )
                            val sbSemiBold = ResourcesCompat.getFont(
                                mContext,
                                R.font.opensans_sb
                            )
                            // Only the label whose index equals the position is semibold. For
                            // position 1, tvMcAmateur is semibold and the other two are regular; a
                            // position above 2 leaves all three regular.
                            mBiding.tvMcNew.typeface =
                                if (position == 0) sbSemiBold else sbRegular
                            mBiding.tvMcAmateur.typeface =
                                if (position == 1) sbSemiBold else sbRegular
                            mBiding.tvMcPro.typeface =
                                if (position == 2) sbSemiBold else sbRegular


                            val colorPrimary =
                                ContextCompat.getColor(mContext, R.color.black)
                            val textHint =
                                ContextCompat.getColor(mContext, R.color.text_hint)

                            // Colors follow the same rule: the selected label turns black and the
                            // other two take the hint color.
                            mBiding.tvMcNew.setTextColor(if (position == 0) colorPrimary else textHint)
                            mBiding.tvMcAmateur.setTextColor(if (position == 1) colorPrimary else textHint)
                            mBiding.tvMcPro.setTextColor(if (position == 2) colorPrimary else textHint)

                        }

                    }
                }
            }
        }
    }

    fun callNextFragment() {
        Navigation.findNavController(mBinding.seekBar)
            .navigate(R.id.action_microCurrentFragment_to_mySkinConditionFragment)
    }

}
