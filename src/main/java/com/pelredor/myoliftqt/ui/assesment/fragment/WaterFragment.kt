/*
 * Runs the water-intake step of the assessment flow, bound to a MainViewModel that is shared at
 * activity scope so values carry across steps. onCreateView inflates the binding, and
 * onViewCreated attaches the view model and lifecycle owner before initListener subscribes to
 * updateWater to tint the plus and minus icons. callNextFragment moves the flow on to the weight
 * step.
 */
package com.pelredor.myoliftqt.ui.assesment.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.FragmentWaterBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility

class WaterFragment : Fragment() {
    lateinit var mBinding : FragmentWaterBinding
    lateinit var mainViewModel: MainViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentWaterBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoping to the activity rather than the fragment gives every step the same
            // MainViewModel instance.
            mainViewModel = ViewModelProvider(it, AppViewModelFactory(it)).get(MainViewModel::class.java)
            mBinding.setViewModel(mainViewModel)
        }
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // bound views.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // initListener reads mainViewModel, so it must run after the assignment above.
        initListener()
    }

    private fun initListener() {
        // The observer is tied to the view lifecycle and is dropped when the view is destroyed. A
        // value of 12 dims only the increase icon, 0 dims only the decrease icon, and 5 or null
        // leaves both black.
        mainViewModel.updateWater.observe(viewLifecycleOwner) {
            with(mBinding) {
                // Dim the increase button at the upper limit and the decrease button at the lower limit
                if (it != null && it == 12) {
                    changeDrawableColor(ivIncrease, R.color.disable_black)
                    changeDrawableColor(ivDecrease, R.color.black)
                } else if (it != null && it == 0) {
                    changeDrawableColor(ivIncrease, R.color.black)
                    changeDrawableColor(ivDecrease, R.color.disable_black)
                } else {
                    changeDrawableColor(ivIncrease, R.color.black)
                    changeDrawableColor(ivDecrease, R.color.black)
                }
            }
        }

        AppUtility.setSpannable(
            mBinding.tvWaterDesc,
            getString(R.string.one_glass_is_equivalent), getString(R.string.eight_ounce),
            false, Color.BLACK, null
        )

    }

    /**
     * Tints the view's current drawable with the color resource resolved against the view's own
     * context.
     */
    private fun changeDrawableColor(imageView: ImageView, colorCode: Int) {
        var drawable = imageView.drawable
        drawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(
            drawable, ContextCompat.getColor(
                imageView.context, colorCode
            )
        )
    }

    fun callNextFragment() {
        // The NavController is looked up from the title view, so this works only while the view
        // sits inside a navigation host.
        Navigation.findNavController(mBinding.tvWaterTitle)
            .navigate(R.id.action_waterFragment_to_weightFragment)
    }
}
