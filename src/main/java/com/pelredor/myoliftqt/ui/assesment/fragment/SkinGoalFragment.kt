/*
 * Shows the skin-goal question of the assessment, bound to the MainViewModel shared through the
 * activity. onCreateView inflates the binding. onViewCreated attaches the view model and registers
 * an observer on notifyGoal. callNextFragment moves to the focus-area step.
 */
package com.pelredor.myoliftqt.ui.assesment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.SkinGoalFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel

class SkinGoalFragment : Fragment() {

    private lateinit var mBiding: SkinGoalFragmentBinding
    private lateinit var viewModel: MainViewModel

    companion object {
        /**
         * Creates the fragment without any arguments.
         */
        fun newInstance() = SkinGoalFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBiding = SkinGoalFragmentBinding.inflate(inflater, container, false)
        return mBiding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            viewModel =
                ViewModelProvider(it, AppViewModelFactory(it))[MainViewModel::class.java]
            mBiding.mainViewModel = viewModel
        }
        mBiding.lifecycleOwner = viewLifecycleOwner
        initListener()
    }

    private fun initListener() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        viewModel.notifyGoal.observe(viewLifecycleOwner) {

        }
    }

    fun callNextFragment() {
        // Any view in the inflated hierarchy can locate the navigation controller. The question
        // text view is used here, so this call works only after onCreateView has run.
        Navigation.findNavController(mBiding.tvQuestion)
            .navigate(R.id.action_skinGoalFragment_to_focusAreaFragment)
    }

}
