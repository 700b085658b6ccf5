/*
 * Runs the name step of the main flow: onCreateView inflates the data-binding layout, and
 * onViewCreated fetches MainViewModel through AppViewModelFactory, binds it to the layout and
 * calls setName. callNextFragment then moves to the skin-goal destination. mBinding is set only in
 * onCreateView, so onViewCreated and callNextFragment depend on that call having run first.
 */
package com.pelredor.myoliftqt.ui.main.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.NameFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel

class NameFragment : Fragment() {
    private lateinit var mBinding : NameFragmentBinding
    private lateinit var viewModel : MainViewModel

    companion object {
        fun newInstance(): NameFragment {
            return NameFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = NameFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var context = activity
        when {
            context != null -> {
                // Scoped to the activity, so every fragment of that activity gets the same
                // MainViewModel instance; with no activity attached, viewModel stays unset and the
                // layout gets no view model.
                viewModel = ViewModelProvider(context, AppViewModelFactory(context))
                    .get(MainViewModel::class.java)
                mBinding.nameViewModel = viewModel
                viewModel.setName()
            }
        }
        // Uses the view's lifecycle so LiveData bindings in the layout update only while this view
        // exists.
        mBinding.lifecycleOwner = viewLifecycleOwner

        initListener()
    }

    fun callNextFragment(){
        // Does nothing if called before onCreateView sets the binding; titleName is used only to
        // locate the NavController.
        if (this::mBinding.isInitialized) {
            Navigation.findNavController(mBinding.titleName).navigate(R.id.action_nameFragment_to_skinGoalFragment)
        }
    }

    private fun initListener() {}
}
