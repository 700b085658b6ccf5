package com.pelredor.myoliftqt.ui.subs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.pelredor.myoliftqt.databinding.FragmentNonSubscriptionBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory

/**
 * onClick receives the view id of the tapped button, which here is always btnShowPlans. The
 * default gives the no-argument constructor that the framework rebuilds the fragment with; the
 * parent then replaces that copy with one that has its listener.
 */
class NonSubscriptionFragment(val onClick: (Int) -> Unit = {}) : Fragment() {

    companion object {
        fun newInstance(
            onClick: (Int) -> Unit
        ) = NonSubscriptionFragment(onClick)
    }

    private lateinit var mBinding: FragmentNonSubscriptionBinding

    private lateinit var viewModel: NonSubscriptionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNonSubscriptionBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model survives configuration changes but is cleared
        // with the fragment.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(activity)
        )[NonSubscriptionViewModel::class.java]
        initListener()
    }

    private fun initListener() {
        mBinding.btnShowPlans.setOnClickListener {
            onClick(it.id)
        }
    }
}
