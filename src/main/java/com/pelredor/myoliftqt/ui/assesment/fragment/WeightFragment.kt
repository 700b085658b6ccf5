/*
 * Runs the weight step of the assessment flow through a ruler picker tied to the activity-scoped
 * MainViewModel shared with the other steps. Setup follows the same order as the water step:
 * inflate, attach the view model and lifecycle owner, then wire the picker, which both starts from
 * and writes back to selectedWeight. callNextFragment moves on to the skin type step.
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
import com.pelredor.myoliftqt.databinding.FragementWeightBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.utils.rular.RulerValuePickerListener

class WeightFragment : Fragment() {

    lateinit var mBinding : FragementWeightBinding
    lateinit var mainViewModel: MainViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragementWeightBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mainViewModel = ViewModelProvider(it, AppViewModelFactory(it)).get(MainViewModel::class.java)
            mBinding.viewModel = mainViewModel
        }
        mBinding.lifecycleOwner = viewLifecycleOwner
        initListener()
    }

    private fun initListener() {
        // Restores the stored weight so that returning to this step keeps the earlier choice. With
        // nothing stored, the picker starts at 90.
        mBinding.rularPicker.selectValue(mainViewModel.selectedWeight.value ?: 90)
        // Picked weight is capped at 300
        mBinding.rularPicker.setValuePickerListener(object : RulerValuePickerListener {
            override fun onValueChange(selectedValue: Int) {
                // A reading of 350 is stored as 300, while 120 passes through unchanged. No lower
                // bound is applied here.
                mainViewModel.selectedWeight.value = if (selectedValue > 300)
                    300 else selectedValue
            }

            // Writing intermediate values as well keeps bound views in step while the ruler is
            // still moving.
            override fun onIntermediateValueChange(selectedValue: Int) {
                mainViewModel.selectedWeight.value = if (selectedValue > 300)
                    300 else selectedValue
            }
        })
    }
    fun callNextFragment() {
        Navigation.findNavController(mBinding.tvWeightTitle)
            .navigate(R.id.action_weightFragment_to_skinTypeFragment)
    }
}
