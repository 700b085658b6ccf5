/*
 * Shows the user's profile screen. It has three tabs (rewards, stats, history) that decide what
 * fills the content frame, a level bar whose constraints are rewired for the current level, and
 * the profile photo, name and subscription badge. It also offers navigation to focus-area change,
 * profile edit and subscription plans. onViewCreated asks the view model for session progress and
 * then wires observers in initTabLayout and initListener. From then on, LiveData changes drive the
 * UI: each daysLeft change runs updateImage, which ends by calling updateName. The fragment is
 * registered on EventBus from onResume until onStop, and onVerifyEmailEvent turns posted events
 * into dialogs or the email-verified flag. mPopupWindow keeps the latest unlock popup so onPause
 * can close it.
 */
package com.pelredor.myoliftqt.ui.user.myProfile

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.databinding.MyProfileFragmentBinding
import com.pelredor.myoliftqt.eventbus.RedeemEvent
import com.pelredor.myoliftqt.eventbus.VerifyEmailEvent
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.user.myProfile.history.HistoryFragment
import com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsFragment
import com.pelredor.myoliftqt.ui.user.myProfile.verifyEmail.VerifyFragment
import com.pelredor.myoliftqt.ui.utils.AppUtility

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * BaseFragment is parameterised with the view model, generated binding and click-handler types;
 * viewModelClass and layout at the bottom supply the concrete view model class and layout
 * resource.
 */
class MyProfileFragment :
    BaseFragment<MyProfileViewModel, MyProfileFragmentBinding, ProfileClickHandlers>() {

    /**
     * Holds only the most recently shown unlock popup; each displayUnlockPopup call overwrites it,
     * and onPause dismisses whatever it points to.
     */
    private var mPopupWindow: PopupWindow? = null

    /**
     * Assigned inside updateImage from the view model and then read by updateName, so updateName
     * relies on updateImage having set it first.
     */
    private lateinit var mAppSharedPreferences: AppSharedPreferences

    companion object {
        /**
         * Takes no arguments, so the fragment starts without a Bundle.
         */
        fun newInstance() = MyProfileFragment()
    }

    override fun getClickHandlers() = object : ProfileClickHandlers {
        override fun onStartClick(view: View) {
            displayAlertPopup(R.string.are_you_sure, getString(R.string.confirmation_change_focus_area),R.string.ok,R.string.cancel,object : OnDialogActionListener{
                override fun onAction(
                    event: Any,
                    data: Any?
                ) {
                    // Only the positive button navigates; cancel or dismissal leaves the screen as
                    // it is.
                    if (event == DialogAction.POSITIVE){
                        // The selected focus area travels as Gson JSON under "selected_profile",
                        // so the target screen must parse the same shape; a null value is
                        // serialised as the text "null".
                        Navigation.findNavController(view).navigate(R.id.action_myProfileFragment_to_changeFocusAreaFragment,Bundle().apply {
                            putString(
                                "selected_profile",
                                Gson().toJson(viewModel.selectedFocusAreaObject.value)
                            )
                        })
                    }
                }

            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress request starts before observers attach; LiveData hands each new observer
        // its latest value, so a result that arrives early is not lost.
        viewModel.fetchSessionProgress()
        initTabLayout()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // A pause without a stop leaves the fragment registered, so the check keeps a second
        // onResume from registering it twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Unregistering here pairs with the onResume registration, so events are only received
        // while the fragment is at least started.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun initTabLayout() {
        // The order in which tabs are added fixes the positions 0, 1 and 2 that the
        // selectedPosition observer switches on.
        binding.myProfileTabs.addTab(binding.myProfileTabs.newTab().setText(R.string.rewards))
        binding.myProfileTabs.addTab(binding.myProfileTabs.newTab().setText(R.string.stats))
        binding.myProfileTabs.addTab(binding.myProfileTabs.newTab().setText(R.string.history))

        binding.myProfileTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is ignored; postValue delivers the position to the observer on the
                // main thread afterwards, not synchronously.
                tab?.position?.let { position ->
                    viewModel.selectedPosition.postValue(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Do nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Do nothing
            }
        })

        viewModel.selectedPosition.observe(viewLifecycleOwner) { position ->
            when (position) {
                // Rewards tab: hides the child frame and sets up the ruler view with minReward and
                // a fixed range of 1 to 10.
                0 -> {
                    viewModel.isFrameVisible.postValue(false)
                    binding.lineRularView.setValueMultiple(viewModel.minReward)
                    binding.lineRularView.setMinMaxValue(1F, 10F)
                }

                // Stats tab: shows the frame and puts a new StatsFragment there, replacing
                // whichever child was present; reselecting the same tab does nothing, so the child
                // is not rebuilt.
                1 -> {
                    viewModel.isFrameVisible.postValue(true)
                    // The transaction goes through this fragment's child fragment manager, so
                    // frame_my_profile is looked up in this fragment's view hierarchy.
                    childFragmentManager.beginTransaction()
                        .replace(R.id.frame_my_profile, StatsFragment())
                        .commit()
                }

                // History tab: same as stats but with a new HistoryFragment.
                2 -> {
                    viewModel.isFrameVisible.postValue(true)
                    childFragmentManager.beginTransaction()
                        .replace(R.id.frame_my_profile, HistoryFragment())
                        .commit()
                }

                else -> {
                    // Any position other than 0 to 2 just hides the frame.
                    viewModel.isFrameVisible.postValue(false)
                }
            }
        }
        // The daysLeft value itself is unused; each change only triggers a refresh of photo, badge
        // and name.
        viewModel.daysLeft.observe(viewLifecycleOwner) {
            updateImage()
        }
    }

    fun initListener() {
        // currentLevel values 1, 2 and 3 each rebuild the tvUnlock and progressLevel constraints;
        // any other value leaves the layout untouched.
        observe(viewModel.currentLevel) {
            when (it) {
                // Level 3: tvUnlock becomes INVISIBLE, so it keeps its space, and both views are
                // pinned to the parent's start, end and top, so the progress bar spans the full
                // width.
                3 -> {
                    binding.tvUnlock.visibility = View.INVISIBLE
                    binding.layoutMicrocurrent.let { layout ->
                        val constraintSet = ConstraintSet()
                        // clone copies the current constraints of layoutMicrocurrent, so only the
                        // connections set below change once applyTo writes them back.
                        constraintSet.clone(layout)
                        constraintSet.connect(
                            binding.tvUnlock.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        constraintSet.connect(
                            binding.tvUnlock.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        constraintSet.connect(
                            binding.tvUnlock.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        constraintSet.connect(
                            binding.progressLevel.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        constraintSet.connect(
                            binding.progressLevel.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        constraintSet.connect(
                            binding.progressLevel.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(layout)
                    }
                }

                // Level 2: tvUnlock sits between tvIntermediate's end and the parent's end, and
                // the progress bar runs from the parent's start up to tvUnlock.
                2 -> {
                    binding.tvUnlock.visibility = View.VISIBLE
                    binding.layoutMicrocurrent.let { layout ->
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(layout)
                        constraintSet.connect(
                            binding.tvUnlock.id,
                            ConstraintSet.START,
                            binding.tvIntermediate.id,
                            ConstraintSet.END
                        )
                        constraintSet.connect(
                            binding.tvUnlock.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        constraintSet.connect(
                            binding.tvUnlock.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        constraintSet.connect(
                            binding.progressLevel.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        constraintSet.connect(
                            binding.progressLevel.id,
                            ConstraintSet.END,
                            binding.tvUnlock.id,
                            ConstraintSet.START
                        )
                        constraintSet.connect(
                            binding.progressLevel.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(layout)
                    }
                }

                // Level 1: tvUnlock sits between tvBeginner and tvAdvanced, and the progress bar
                // again stops at tvUnlock, so it is shorter than at level 2.
                1 -> {
                    binding.tvUnlock.visibility = View.VISIBLE
                    binding.layoutMicrocurrent.let { layout ->
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(layout)
                        constraintSet.connect(
                            binding.tvUnlock.id,
                            ConstraintSet.START,
                            binding.tvBeginner.id,
                            ConstraintSet.END
                        )
                        constraintSet.connect(
                            binding.tvUnlock.id,
                            ConstraintSet.END,
                            binding.tvAdvanced.id,
                            ConstraintSet.START
                        )
                        constraintSet.connect(
                            binding.tvUnlock.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        constraintSet.connect(
                            binding.progressLevel.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        constraintSet.connect(
                            binding.progressLevel.id,
                            ConstraintSet.END,
                            binding.tvUnlock.id,
                            ConstraintSet.START
                        )
                        constraintSet.connect(
                            binding.progressLevel.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(layout)
                    }
                }
            }
        }

        binding.tvUnlock.setOnClickListener {
            // If remainingSession has no value yet, the tap does nothing.
            viewModel.remainingSession.value?.let { sessionRemaining ->
                displayUnlockPopup(sessionRemaining)
            }
        }
        // Both upgrade views lead to the same plans screen.
        binding.layoutUpgradeToPremium.setOnClickListener {
            moveToPlans()
        }
        binding.tvUpgrade.setOnClickListener {
            moveToPlans()
        }

        viewModel.callVerifyEmail.observe(viewLifecycleOwner) {
            // callVerifyEmail works as a one-shot flag: after the dialog is shown it is set back
            // to false, so a later redelivery of true to a new observer does not open it again.
            if (it == true) {
                val verifyFragment = VerifyFragment.newInstance()
                // The dialog goes on the activity's fragment manager, not childFragmentManager, so
                // its lifetime is not tied to this fragment's child stack.
                verifyFragment.show(activity!!.supportFragmentManager, "Verify Email")
                viewModel.callVerifyEmail.postValue(false)
            }
        }

        binding.editPersonal.setOnClickListener {
            activity?.let {
                // Editing opens only when checkInternetConnection reports a connection; otherwise
                // the tap has no effect in this method.
                if (ApiRepository.checkInternetConnection(it)) {
                    Navigation.findNavController(binding.editPersonal)
                        .navigate(R.id.action_myProfileFragment_to_profileFragment)
                }
            }
        }

        binding.tvCurrentSubscriptionStatus.setOnClickListener {
            this.context?.let {
                val errMessage= getString(R.string.play_store_err_msg)
                // A positive answer opens the Play Store account page through AppUtility; cancel
                // just closes the dialog.
                AppUtility.displayAlertPopup(it, R.string.app_name, errMessage, false, R.string.settings, R.string.cancel, object : OnDialogActionListener {
                    override fun onAction(event: Any, data: Any?) {
                        if (event == DialogAction.POSITIVE)
                            AppUtility.openPlayStoreAccount(it)
                    }
                })
            }
        }
    }


    private fun displayUnlockPopup(remainingCount: Int) {
        // The popup layout is inflated without a parent, so the WRAP_CONTENT sizes passed to
        // PopupWindow decide its size.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.popup_unlock_session, null)
        val tvUnlockText = popupView.findViewById<AppCompatTextView>(R.id.tv_unlock_text)
        // The count is passed as text into the string resource, e.g. 3 remaining sessions fills in
        // "3".
        tvUnlockText.text =
            getString(R.string.more_session_to_unlock_this_level, remainingCount.toString())
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.elevation = 10F
        mPopupWindow = popupWindow
        // Touches outside the popup close it; showAsDropDown places it under tvUnlock, shifted 10
        // pixels down.
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(binding.tvUnlock, 0, 10)
    }

    fun updateImage() {
        context?.let {
                // isSubscribe is set before the photo and badge logic so the binding reflects the
                // current subscription state.
                binding.isSubscribe = viewModel.apiRepository.isUserSubscribe()
                mAppSharedPreferences = viewModel.appSharedPreferences
                val userImage = mAppSharedPreferences.getStringValue(AppSharedPreferences.USER_IMAGE, "")
                // The stored image uses an empty default, and TextUtils.isEmpty is true for both
                // null and empty, so either case falls back to the bundled default avatar.
                if (!TextUtils.isEmpty(userImage)) {
                    userImage?.let {
                        // A remote or stored photo gets a 60000 ms Glide timeout and is cropped to
                        // a circle like the default image.
                        Glide.with(this)
                            .load(userImage)
                            .circleCrop()
                            .timeout(60000)
                            .into(binding.ivUserPhoto)
                    }
                } else {
                    Glide.with(this)
                        .load(R.drawable.ic_user_default)
                        .circleCrop()
                        .into(binding.ivUserPhoto)
                }
            val userSubscribe = viewModel.apiRepository.isUserSubscribe()
            // Both TRIAL and COMPENSATION_DAYS count as trial; subscriptionType is compared as
            // plain text.
            val isTrial =
                viewModel.apiRepository.subscriptionType() == "TRIAL" ||
                    viewModel.apiRepository.subscriptionType() == "COMPENSATION_DAYS"
            binding.isTrial = isTrial
            // Only a paid, non-trial subscription gets the premium background. For example, a
            // subscribed trial user gets the black background and ic_crown_profile, while a
            // subscribed paid user gets the premium background and the _pre crown.
            binding.ivUserPhoto.setBackgroundResource(
                if (userSubscribe && !isTrial) R.drawable.user_bg_profile_pre
                else R.drawable.user_bg_profile_black
            )
            // No crown icon for users without a subscription
            binding.ivSubStatus.setImageResource(
                if (userSubscribe) {
                    if (isTrial) R.drawable.ic_crown_profile else R.drawable.ic_crown_profile_pre
                } else 0
            )
        }
        // Runs even when context is null, so the name is set from whatever mAppSharedPreferences
        // was assigned earlier.
        updateName()
    }

    fun updateName(){
        // Reads the name under "full_name"; a null result becomes an empty string, which shows a
        // blank name.
        val userName = mAppSharedPreferences.getStringValue("full_name", "") ?: ""
        binding.tvProfileName.text = userName
    }


    override fun onPause() {
        // Closes any open unlock popup before the fragment leaves the foreground, so it is not
        // left showing over another screen.
        hidePasswordPopulateWindow()
        super.onPause()
    }

    private fun hidePasswordPopulateWindow() {
        mPopupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which the dialogs and LiveData calls below
     * need; events arrive only while registered, between onResume and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyEmailEvent(verifyEmailEvent: VerifyEmailEvent) {
        AppUtility.debugLog(TAG, " onVerifyEvent called")
        // The event field is matched against RedeemEvent constants; values not listed are ignored.
        when (verifyEmailEvent.event) {
            RedeemEvent.UPDATE_REWARD_POINTS -> {
                context?.let {
                    AppUtility.displayAlertPopup(
                        it,
                        R.string.success,
                        verifyEmailEvent.msg,
                        false,
                        R.string.ok,
                        object : OnDialogActionListener {
                            override fun onAction(
                                event: Any,
                                data: Any?
                            ) {
                                // Do nothing
                            }
                        })
                }
            }

            RedeemEvent.VERIFY_EMAIL -> {
                // Only marks the email as verified in the view model; any visible change comes
                // from observers of isEmailVerified.
                viewModel.isEmailVerified.postValue(true)
            }

            RedeemEvent.ZERO_ERROR -> {
                context?.let {
                    AppUtility.displayAlertPopup(
                        it,
                        R.string.warning,
                        verifyEmailEvent.msg,
                        false,
                        R.string.ok,
                        object : OnDialogActionListener {
                            override fun onAction(
                                event: Any,
                                data: Any?
                            ) {
                                // Do nothing
                            }
                        })
                }
            }

            RedeemEvent.USER_NOT_SUBSCRIBE -> {
                context?.let {
                    // androidSubscriptionId() returns a Boolean here: true chooses the
                    // plan-expired message, false the trial-expired one, and the dialog's action
                    // goes to the plans screen.
                    val errorMsgId = if (viewModel.apiRepository.androidSubscriptionId())
                        R.string.plan_expired else R.string.trial_expired
                    AppUtility.displayExpiredSubscriptionDialog(
                        it,
                        false,
                        getString(errorMsgId),
                        true
                    ) { moveToPlans() }
                }
            }

            else -> {
                // Do nothing
            }
        }
    }

    private fun moveToPlans() {
        // tvRedeemPoints only serves as the view used to locate the NavController; any view in
        // this fragment would find the same one.
        Navigation.findNavController(binding.tvRedeemPoints)
            .navigate(R.id.action_myProfileFragment_to_subscriptionPlansFragment)
    }

    override fun viewModelClass() = MyProfileViewModel::class.java

    override fun layout() = R.layout.my_profile_fragment
}
