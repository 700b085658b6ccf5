/*
 * Builds the settings screen: a list of setting rows, plus sign-out and delete-account actions
 * that each need confirmation. Row clicks go from SettingsRVAdapter back to navigateToSettings,
 * which routes by row position. A row may open the AI tool, an expired-subscription dialog, an
 * activity, or the in-app browser with a "coming_from" code. The view model supplies subscription
 * state, the shop URL, contact details and the email. onResume pushes the latest subscription type
 * back into the adapter so row 1's icon stays current.
 */
package com.pelredor.myoliftqt.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.Utils.Utility
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.databinding.FragmentSettingsBinding
import com.pelredor.myoliftqt.eventbus.MessageEvent
import com.pelredor.myoliftqt.eventbus.UpdateEvent
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.register.GoogleLogin
import com.pelredor.myoliftqt.ui.register.RegisterActivity
import com.pelredor.myoliftqt.ui.settings.contact.ContactActivity
import com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import org.greenrobot.eventbus.EventBus
import java.io.File

class SettingsFragment : BaseFragment<SettingsViewModel, FragmentSettingsBinding, SettingsClickHandlers>() {
    private lateinit var settingsRVAdapter: SettingsRVAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        binding.rvSettings.layoutManager = LinearLayoutManager(context)
        // The adapter hands back the clicked row's position and title, so the positions matched
        // below follow the order of R.array.settings_arr.
        settingsRVAdapter = SettingsRVAdapter(R.layout.item_settings) { pos, settingType -> navigateToSettings(pos, settingType) }
        binding.rvSettings.adapter = settingsRVAdapter
        val settingArr = resources.getStringArray(R.array.settings_arr)
        // The subscription type is set together with the titles so row 1 gets its lock or unlock
        // icon on the first bind; the array is assigned before the notify call.
        settingsRVAdapter.addSettingList(settingArr, viewModel.apiRepository.subscriptionType())
        settingsRVAdapter.notifyDataSetChanged()
        binding.rvSettings.invalidate()
        context?.let {

        }

    }

    /**
     * Works in two phases: the when block fills the bundle or starts an activity directly, then
     * the block after it decides whether to navigate. Rows 4 and 6, and the AI tool for row 1,
     * start before the connectivity check, so they open even offline.
     */
    private fun navigateToSettings(pos: Int, settingType: String) {
        val b = Bundle()
        when (pos) {
            1 -> {
                val ctx = context
                ctx?.let {
                    // Only a subscribed user with a non-null UUID reaches the AI tool. Anyone else
                    // gets the expired dialog, whose action opens the subscription plans screen.
                    if (viewModel.apiRepository.isUserSubscribe()) {
                        val uuid = viewModel.apiRepository.getUserUUID()
                        uuid?.let {
                            if (viewModel.apiRepository.isUserSubscribe()) {
                                Utility.displayAITool(ctx, it, 1)
                            }
                        }
                    } else {
                        // A true result picks the plan_expired text and false picks trial_expired.
                        val msg = if (viewModel.apiRepository.androidSubscriptionId())
                            getString(R.string.plan_expired) else getString(R.string.trial_expired)
                        AppUtility.displayExpiredSubscriptionDialog(ctx, false, msg, true) {
                            Navigation.findNavController(binding.rvSettings)
                                .navigate(R.id.action_navigation_more_to_subscriptionPlansFragment, b)
                        }
                    }
                }
            }
            2 -> {
                viewModel.visitShop()
                b.putInt("coming_from", 11)
                // The URL passed on is whatever shopUrl holds at this moment.
                b.putString("shop_url", viewModel.shopUrl.value)
            }
            3 -> {
                b.putInt("coming_from", 8)
            }
            4 -> {
                val contactInfo = Intent(activity as Context, ContactActivity::class.java)
                // The contact detail object travels to ContactActivity as a JSON string extra.
                contactInfo.putExtra("contact_details", Gson().toJson(viewModel.contactDetail.value))
                startActivity(contactInfo)
            }

            5 -> {
                b.putInt("coming_from", 10)
            }
            6 -> {
                startActivity(Intent(activity as Context, DeviceInfoActivity::class.java))
            }
            7 -> {
                b.putInt("coming_from", 3)
            }
            else -> {
            }
        }
        // Navigation happens only when the connectivity check passes. Row 0 opens the profile, row
        // 1 only sets the custom-tabs flag, and any other position except 4 and 6 opens the
        // browser with the bundle built above; unmatched positions carry no "coming_from".
        activity?.let {
            if (ApiRepository.checkInternetConnection(it)) {
                if (pos == 0) {
                    Navigation.findNavController(binding.rvSettings)
                        .navigate(R.id.action_navigation_more_to_profileFragment, b)
                } else if (pos == 1) {
                    viewModel.mCustomTabsOpened = true
                } else if (pos != 4 && pos != 6) {
                    // Positions 4 and 6 already started their own activities above
                    Navigation.findNavController(binding.rvSettings)
                        .navigate(R.id.action_navigation_more_to_browserFragment2, b)
                }
            }
        }

    }

    private fun initListener() {
        binding.tvLogout.setOnClickListener {
            val message = getString(R.string.sign_out_msg)
            displayAlertPopup(R.string.are_you_sure, message, R.string.ok, R.string.cancel,
                object : OnDialogActionListener {
                    override fun onAction(event: Any, data: Any?) {
                        // Only the positive button acts. The downloads folder is removed before
                        // the sign-out call, and the delete-account handler does the same before
                        // its call.
                        if (event == DialogAction.POSITIVE) {
                            deleteFiles()
                            viewModel.signOutAPI()
                        }
                    }
                })
        }

        // Observing with viewLifecycleOwner ties the email updates to this view's lifetime rather
        // than the fragment's.
        viewModel.email.observe(viewLifecycleOwner) { email ->
            binding.tvEmail.text = email
        }
        binding.tvDeleteAccount.setOnClickListener {
            val message = getString(R.string.delete_account_msg)
            displayAlertPopup(R.string.are_you_sure, message, R.string.delete_account, R.string.cancel,
                object : OnDialogActionListener {
                    override fun onAction(event: Any, data: Any?) {
                        if (event == DialogAction.POSITIVE) {
                            deleteFiles()
                            viewModel.deleteAccount()
                        }
                    }
                })
        }
    }

    /**
     * This removes the "pelreDorV" folder under the public Downloads directory.
     */
    fun deleteFiles() {
        val activityA =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "pelreDorV")
        AppUtility.deleteDir(activityA)
    }

    override fun getClickHandlers(): SettingsClickHandlers {
        return object : SettingsClickHandlers {
            override fun onStartClick(view: View) {

            }
        }
    }

    /**
     * Signs out of Google and resets local state, then replaces the whole task with
     * RegisterActivity.
     */
    fun logout() {
        GoogleLogin.signOut()
        val intent = Intent(activity as Context, RegisterActivity::class.java)
        val preference = context?.let { AppSharedPreferences(it) }
        preference?.clearSharedPreference()
        // Written after the clear so this flag is the one value that survives the reset.
        preference?.putBooleanValue("is_watched", true)
        ProgressView.clearProgress()
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to the signed-in
        // screens.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }


    override fun onResume() {
        viewModel.mCustomTabsOpened
        super.onResume()
        // Asks subscribers of the default EventBus to refresh subscription data each time the
        // screen resumes.
        EventBus.getDefault().post(MessageEvent(UpdateEvent.UPDATE_SUBS))
        // The guard skips the refresh if initView has not yet assigned the adapter.
        if (::settingsRVAdapter.isInitialized) {
            settingsRVAdapter.subscriptionType = viewModel.apiRepository.subscriptionType()
            // Only row 1's icon depends on subscriptionType, so only that row is rebound.
            settingsRVAdapter.notifyItemChanged(1)
            binding.rvSettings.invalidate()
        }
    }

    override fun layout(): Int {
        return R.layout.fragment_settings
    }

    override fun viewModelClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }

}
