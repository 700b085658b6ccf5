/*
 * A fragment that supplies its layout, ViewModel class and click handler to BaseFragment, then
 * adjusts the history list once the view is created.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.history

import android.os.Bundle
import android.view.View

import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.HistoryFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment

class HistoryFragment : BaseFragment<HistoryViewModel, HistoryFragmentBinding, HistoryClickHandlers>() {

    override fun getClickHandlers(): HistoryClickHandlers {
        // The returned handler's onClick does nothing.
        return object : HistoryClickHandlers {
            override fun onClick(view: View) {
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Stops the history list from taking part in nested scrolling with its parents.
        binding.rvHistory.isNestedScrollingEnabled = false
    }

    override fun layout(): Int {
        return R.layout.history_fragment

    }

    override fun viewModelClass(): Class<HistoryViewModel> {
        return HistoryViewModel::class.java

    }
}
