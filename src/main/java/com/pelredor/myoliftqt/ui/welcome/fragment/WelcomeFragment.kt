/*
 * Shows a swipeable welcome pager built from two string arrays, keeps two page indicators in step
 * with it, and hands off to the registration screen. onCreateView creates the binding first.
 * onActivityCreated then gets the view model, sets up the pager and indicators, and attaches the
 * click listeners. initView must set the adapter before initIndicatorView runs, because that
 * method reads the adapter's page count. Both buttons mark the welcome as watched and then start
 * RegisterActivity with a different origin code.
 */
package com.pelredor.myoliftqt.ui.welcome.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.databinding.WelcomeFragmentBinding
import com.pelredor.myoliftqt.ui.register.RegisterActivity

class WelcomeFragment : Fragment() {

    companion object {
        fun newInstance() = WelcomeFragment()
    }

    private lateinit var viewModel: WelcomeViewModel
    private lateinit var mBinding: WelcomeFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = WelcomeFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(WelcomeViewModel::class.java)
        initView()
        initListener()
    }

    /**
     * Sign-up sends origin code 1 and the login text sends 2, so RegisterActivity can tell which
     * entry the user chose.
     */
    private fun initListener() {
        mBinding.btnSignUp.setOnClickListener { callRegister(1) }

        mBinding.tvLogin.setOnClickListener { callRegister(2) }
    }

    private fun callRegister(comingFrom: Int){
        // If the fragment has no context, the "is_watched" flag is not written.
        val appSharedPreferences = context?.let { AppSharedPreferences(it) }
        appSharedPreferences?.putBooleanValue("is_watched", true)
        val intent = Intent(context, RegisterActivity::class.java)
        // Combining NEW_TASK with CLEAR_TASK starts RegisterActivity in a fresh task, so Back
        // cannot return to this welcome screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("coming_from", comingFrom)
        startActivity(intent)
        activity?.finish()

    }

    private fun initView() {
        val mTitle: Array<String> = resources.getStringArray(R.array.welcome_title)
        val mDescription: Array<String> = resources.getStringArray(R.array.welcome_sub_title)

        // The adapter stays null when no context is available, and initIndicatorView would then
        // fail on its non-null assertion.
        mBinding.vpWelcome.adapter = context?.let {
            WelcomePagerAdapter(
                it,
                mTitle,
                mDescription
            )
        }
        // The dots indicator follows the pager by itself, while indicatorView is fed manually by
        // the listener added below.
        mBinding.dotsIndicator.setViewPager(mBinding.vpWelcome)
        initIndicatorView()

    }

    private fun initIndicatorView() {
        with(mBinding.indicatorView) {

            setSliderColor(

                Color.parseColor("#40FFFFFF"), //slide color
                Color.parseColor("#FFF200") //slider selected color
            )

            setSliderWidth(resources.getDimension(R.dimen.dp_10))
            setSliderHeight(resources.getDimension(R.dimen.dp_5))
            setSlideMode(5)
            setIndicatorStyle(4)
            // The page count comes from the adapter set in initView, so that call must come first.
            setPageSize(mBinding.vpWelcome.adapter!!.count)
            notifyDataChanged()
        }

        // Forwards scroll offsets and page selections so indicatorView animates along with the
        // pager; scroll-state changes need no handling.
        mBinding.vpWelcome.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                mBinding.indicatorView.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )

            }

            override fun onPageSelected(position: Int) {
                mBinding.indicatorView.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

}
