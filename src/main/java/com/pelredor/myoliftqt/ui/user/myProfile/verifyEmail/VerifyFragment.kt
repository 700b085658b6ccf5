/*
 * Shows a bottom-anchored dialog where the user enters an email address and asks the view model to
 * send a verification email to it. onCreateView inflates the binding and binds a VerifyViewModel
 * to it, onStart sizes and styles the window, and onViewCreated wires the clicks and observers.
 * Each change to the view model's email restyles the send button. A success status from the view
 * model opens an alert, and its OK action closes this dialog.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.verifyEmail

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.databinding.FragmentVerifyBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.utils.AppUtility

class VerifyFragment : DialogFragment() {

    companion object {
        fun newInstance(): VerifyFragment {
            return VerifyFragment()
        }
    }
    private lateinit var viewModel: VerifyViewModel
    private lateinit var mBinding: FragmentVerifyBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentVerifyBinding.inflate(inflater)
        mBinding.root.setBackgroundResource(R.drawable.rounded_top_corner)

        // The fragment is the owner, so the view model lives as long as this dialog, and the
        // factory is given the hosting activity.
        viewModel = ViewModelProvider(this, AppViewModelFactory(activity)).get(VerifyViewModel::class.java)

        mBinding.viewModel = viewModel
        // The layout binds to LiveData, so it needs a lifecycle owner to update the views when
        // that data changes.
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The size comes from the whole display, not the parent view. On a 1080x2400 screen the
        // window is 1026 wide and 1584 tall.
        val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
        val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
        val percentage = 0.95
        val percentageHeight = 0.66
        dialog!!.window?.setLayout(
            (percentage * screenWidth).toInt(),
            (percentageHeight * screenHeight).toInt()
        )
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        context?.let {
            val image = ContextCompat.getDrawable(it, R.drawable.rounded_top_corner)
            dialog!!.window?.setBackgroundDrawable(
                image
            )
        }
        // Back presses and outside touches do not close the dialog, so it closes through ivClose
        // or the OK action of the success alert.
        dialog!!.setCancelable(false)

        val window = dialog!!.window
        window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this call is in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Custom_Dialog);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
    }

    private fun initListener() {
        mBinding.btnSend.setOnClickListener {
            // The clicked view goes to the view model, which passes it to its error display.
            it?.let { view -> viewModel.sendVerificationEmail(view) }
        }

        // Only API_SUCCESS opens the alert, which shows the apiMessage the view model stored
        // before posting the status.
        viewModel.apiStatus.observe(viewLifecycleOwner) { status ->
            if (status == RetrofitBuilder.ApiStatus.API_SUCCESS) {
                context?.let { it ->
                    AppUtility.displayAlertPopup(
                        it,
                        R.string.success, viewModel.apiMessage,
                        false,
                        R.string.ok, object : OnDialogActionListener {
                            override fun onAction(event: Any, data: Any?) {
                                dismiss()
                            }
                        }
                    )
                }
            }
        }

        mBinding.ivClose.setOnClickListener { dismiss() }

        // The observer also gets the current value, the initial empty string, so the button starts
        // in its disabled look.
        viewModel.email.observe(viewLifecycleOwner) {
            isSendEnable(it)
        }
    }

    /**
     * Only the button's look changes. It stays clickable, and the view model rejects empty input.
     */
    private fun isSendEnable(email: String) {

        //Change button Background
        var drawable = 0
        var color = 0
        // Without an attached context no colour can be resolved, so the method returns and leaves
        // the button unchanged.
        context?.let {
            if(!TextUtils.isEmpty(email)){
                drawable = R.drawable.ic_button_black
                color = ContextCompat.getColor(it, R.color.white)

            }else{
                drawable = R.drawable.ic_button_white
                color = ContextCompat.getColor(it, R.color.text_hint)
            }
        } ?: return

        mBinding.btnSend.setBackgroundResource(drawable)
        mBinding.btnSend.setTextColor(color)
    }
}
