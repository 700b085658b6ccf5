/*
 * Presents the forgot-password form as a bottom-anchored dialog that back presses and outside taps
 * can't cancel. The view model is built through AppViewModelFactory in onActivityCreated and holds
 * the email text and the request status. The send button passes the coordinator layout to
 * forgotPassword, which uses it to show errors. The fragment dismisses itself when apiStatus
 * becomes API_SUCCESS or when ivClose is tapped. The email LiveData drives how the send button
 * looks: dark when text is present, light otherwise.
 */
package com.pelredor.myoliftqt.ui.forgotPassword

import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.databinding.ForgotPasswordFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory

class ForgotPasswordFragment : DialogFragment() {

    private lateinit var mBinding: ForgotPasswordFragmentBinding

    companion object {
        fun newInstance() = ForgotPasswordFragment()
    }

    private lateinit var viewModel: ForgotPasswordViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ForgotPasswordFragmentBinding.inflate(inflater)
        // The rounded background goes on the root view here and again on the window in onStart.
        mBinding.root.setBackgroundResource(R.drawable.rounded_top_corner)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizes come from the system display metrics, giving 95% of screen width and half its
        // height. For example, a 1080x2400 screen gives a 1026x1200 window.
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        val widthPixel = Resources.getSystem().displayMetrics.widthPixels

        dialog!!.window?.setLayout((widthPixel * 0.95).toInt(), (heightPixels * 0.5).toInt())
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        context?.let {
            val drawable = ContextCompat.getDrawable(
                it,
                R.drawable.rounded_top_corner
            )
            dialog!!.window?.setBackgroundDrawable(drawable)
        }
        // This blocks back-press and outside-touch cancelling, leaving ivClose and a successful
        // send as the ways the user can close it.
        dialog!!.setCancelable(false)
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the no-title style to
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.Custom_Dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initListener must run after viewModel is assigned, because its click handler and
        // observers all read it.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(activity)
        ).get(ForgotPasswordViewModel::class.java)
        // This gives the layout the view model. The lifecycle owner lets its LiveData bindings
        // refresh.
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        initListener()

    }

    private fun initListener() {
        mBinding.btnSend.setOnClickListener {
            viewModel.forgotPassword(mBinding.coordinatorForgot)
        }

        // Only success dismisses. API_FAILURE leaves the dialog open so the user can send again.
        viewModel.apiStatus.observe(viewLifecycleOwner) {
            if (it == RetrofitBuilder.ApiStatus.API_SUCCESS)
                dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // The initial empty value makes the button start in its light, hint-colored state.
        viewModel.email.observe(viewLifecycleOwner) {
            isSendEnable(it)

        }
    }

    /**
     * This only restyles btnSend. The button stays clickable, and forgotPassword itself rejects
     * empty or malformed input.
     */
    private fun isSendEnable(email: String) {
        context?.let { context ->
            val btnBackground: Int
            val textColor: Int

            if (email.isNotEmpty()) {
                btnBackground = R.drawable.ic_button_black
                textColor = ContextCompat.getColor(context, R.color.white)
            } else {
                btnBackground = R.drawable.ic_button_white
                textColor = ContextCompat.getColor(context, R.color.text_hint)
            }
            mBinding.btnSend.setBackgroundResource(btnBackground)
            mBinding.btnSend.setTextColor(textColor)
        }
    }
}
