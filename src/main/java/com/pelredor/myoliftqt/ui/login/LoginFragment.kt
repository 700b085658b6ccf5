/*
 * Runs the login screen: an email and password login through LoginViewModel, plus Facebook and
 * Google sign-in paths that each store an email, id and source in the view model and then call
 * registerWithSocial. onActivityCreated builds the view model first and then, in order, registers
 * the Facebook callback, builds the sign-up link, wires clicks and LiveData observers, and starts
 * the password visibility observer. Facebook and Google results both arrive through
 * onActivityResult, which splits them by request code. The apiStatus observer hands off to
 * callMain, which picks the next activity and replaces the task after a short delay.
 */
package com.pelredor.myoliftqt.ui.login

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.common.api.ApiException
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.constants.AppConstants
import com.pelredor.myoliftqt.databinding.LoginFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.forgotPassword.ForgotPasswordFragment
import com.pelredor.myoliftqt.ui.main.MainActivity
import com.pelredor.myoliftqt.ui.register.GoogleLogin
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.session.ui.version.CheckVersionActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView

import org.json.JSONException

class LoginFragment : Fragment() {

    /**
     * Log tag taken from the class name; the non-null assertion throws if the name were null.
     */
    val TAG = LoginFragment::class.java.name!!
    lateinit var mBinding: LoginFragmentBinding
    lateinit var viewModel: LoginViewModel
    /**
     * The same instance must be used both for the LoginManager registration in initView and for
     * forwarding in onActivityResult, or Facebook results never reach the callback.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the root becomes the fragment's view.
        mBinding = LoginFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val factory = AppViewModelFactory(activity)
        // Scoped to this fragment, so the view model lives as long as this fragment's
        // ViewModelStore.
        viewModel = ViewModelProvider(this,factory).get(LoginViewModel::class.java)
        mBinding.viewModel = viewModel
        // Needed so LiveData used in the layout's binding expressions updates the views.
        mBinding.lifecycleOwner = this
        // These calls use viewModel and viewLifecycleOwner, so they must run after the view model
        // is assigned above.
        initView()
        setSpannable()
        initListener()
        managePasswordVisibility()
        activity?.let {
            // Runs only while the fragment is attached to an activity.
            GoogleLogin.initGoogle(it)
        }

    }

    private fun initView(){
        // Registers on the LoginManager singleton; onSuccess, onCancel and onError fire only after
        // onActivityResult passes the result to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager,object :FacebookCallback<LoginResult>{
            override fun onCancel() {
                AppUtility.debugLog(TAG," On Cancel called")
            }

            override fun onError(error: FacebookException) {
                AppUtility.debugLog(TAG," onError called"+error.localizedMessage+" mesg "+error.message)
                // Errors show a snackbar; cancel only logs.
                AppUtility.showSnackBar(getString(R.string.fb_error),activity)

            }

            override fun onSuccess(result: LoginResult) {

                AppUtility.debugLog(TAG," on Success "+result)

               // Fetches the signed-in user's profile with the new access token; the lambda runs
               // when executeAsync completes.
               val request= GraphRequest.newMeRequest(result.accessToken) { jsonObj, response ->

                    AppUtility.debugLog(TAG,"jsonobj $jsonObj")
                    // A null object skips registration entirely, with no message to the user.
                    if (jsonObj != null) {
                        try {
                            // getString throws JSONException when name or id is missing, which is
                            // caught below, so registration is skipped; optString does not throw,
                            // so a missing email does not stop it.
                            var name=jsonObj.getString("name")
                            var email =jsonObj.optString("email")
                            var id =jsonObj.getString("id")

                            // The three social values are stored before registerWithSocial is
                            // called.
                            viewModel.socialEmail?.value=email
                            viewModel.socialId?.value=id
                            viewModel.signUpSource?.value= "FACEBOOK"
                            viewModel.registerWithSocial(name?:"")
                            // Runs right after the registration call is made, not after it
                            // finishes.
                            disconnectFromFacebook()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }

                }

                val parameter =Bundle()
                // Only name, email and id from these requested fields are read in the callback
                // above.
                parameter.putString("fields","id, name, email, gender, birthday")
                request.parameters =parameter
                request.executeAsync()

            }

        })
    }

    fun disconnectFromFacebook() {
        // With no current token there is nothing to revoke, so it returns early.
        if (AccessToken.getCurrentAccessToken() == null) {
           return
        }

        // A DELETE on /me/permissions/ revokes the app's permissions; the local logOut happens in
        // the callback, once the request returns.
        GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, GraphRequest.Callback {
            LoginManager.getInstance().logOut()
        }).executeAsync()
    }

    private fun initListener(){

        mBinding.btnCreateAccount.setOnClickListener {
            viewModel.login(mBinding.coordinatorLogin)
        }

        mBinding.tvFacebook.setOnClickListener {
           // The login result comes back through onActivityResult and then reaches the callback
           // registered in initView.
           LoginManager.getInstance().logInWithReadPermissions(this,AppConstants.FACEBOOK_READ_PERMISSION)
        }

        mBinding.tvGoogle.setOnClickListener {
            // The button is disabled to block repeat taps, then re-enabled after 2000 ms, or
            // sooner when onActivityResult gets request code 5.
            mBinding.tvGoogle.isEnabled=false
            GoogleLogin.callGoogle(this)
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.tvGoogle.isEnabled=true
            },2000)
        }
        // Swaps the password box background on focus and dims the eye icon to half opacity when
        // focus is lost.
        mBinding.edPassword.setOnFocusChangeListener { v, hasFocus ->

            context?.let {
                if (hasFocus) {
                    mBinding.rlPassword.background=ContextCompat.getDrawable(it,  R.drawable.edit_box_active)
                    mBinding.ivEyePass.alpha=1f
                } else {
                    mBinding.rlPassword.background=ContextCompat.getDrawable(it, R.drawable.edit_box1)
                    mBinding.ivEyePass.alpha=.5f
                }
            }
        }

        mBinding.tvForgotPassword.setOnClickListener {

            val fragment = ForgotPasswordFragment.newInstance()
            // activity!! throws if the fragment is detached when the link is tapped.
            fragment.show(activity!!.supportFragmentManager,"Forgot Password")
        }

        viewModel.apiStatus.observe(viewLifecycleOwner, Observer {
            AppUtility.debugLog(TAG," api status "+it.name)
            // API_SUCCESS goes to the main screen and ASSESSMENT_COMPLETE to the version or
            // session screen; every other status is ignored here.
            when(it){
                RetrofitBuilder.ApiStatus.API_SUCCESS -> {
                   callMain(false)
                }
                RetrofitBuilder.ApiStatus.ASSESSMENT_COMPLETE ->{
                    callMain(true)
                }
                else ->{}
            }
        })

        viewModel.mergedUserStatus.observe(viewLifecycleOwner, Observer {

            // A non-null merged status clears the password and shows its error message; choosing
            // the positive button sends a forgot-password request.
            if(it != null){
                mBinding.edPassword.setText("")
                context?.let { ctx ->
                    AppUtility.displayAlertPopup(
                        ctx,
                        R.string.app_name,
                        it.error_message,
                        false,
                        R.string.continue_,
                        object : OnDialogActionListener {
                            override fun onAction(output: Any, data: Any?) {

                                if(output == DialogAction.POSITIVE){

                                    callForgotPasswordApi()
                                }

                            }

                        })
                }

            }
        })

        viewModel.email.observe(viewLifecycleOwner,Observer {

            // Each observer acts only when the other field already has a value, so the button
            // keeps its initial look until both have been set.
            viewModel.password.value?.let { pwd ->
                isLoginEnable(it, pwd)
            }
        })
        viewModel.password.observe(viewLifecycleOwner,Observer {
            viewModel.email.value?.let { email ->
                isLoginEnable(email, it)
            }
        })

        viewModel.forgotPwdApiStatus.observe(viewLifecycleOwner, Observer {

            // A popup appears only for status 200 with data present; its positive action does
            // nothing beyond closing.
            if((it?.data != null) && (it?.status == 200)){
                context?.let { ctx ->
                    AppUtility.displayAlertPopup(
                        ctx,
                        R.string.app_name,
                        it.data?.message ?: "",
                        false,
                        R.string.ok,
                        object : OnDialogActionListener {
                            override fun onAction(output: Any, data: Any?) {

                                if(output == DialogAction.POSITIVE){


                                }

                            }

                        })
                }
            }
        })
    }

    /**
     * Changes only the button's look, not its enabled state, so taps still call login. For
     * example, email "a" with an empty password gives the white background and hint text color.
     */
    private fun isLoginEnable(email: String, password: String) {

        context?.let{
            val bg: Int
            val textColor: Int
            if ((!TextUtils.isEmpty(email)) && (!TextUtils.isEmpty(password))) {
                bg = R.drawable.ic_button_black
                textColor = ContextCompat.getColor(it, R.color.white)
            } else {
                bg = R.drawable.ic_button_white
                textColor = ContextCompat.getColor(it, R.color.text_hint)
            }

            mBinding.btnCreateAccount.setBackgroundResource(bg)
            mBinding.btnCreateAccount.setTextColor(textColor)
        }

    }

    private fun setSpannable(){

        val forgotClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Open the registration screen
                widget.cancelPendingInputEvents()
                // cancelPendingInputEvents stops the TextView's own click handling after the span
                // click; the nav controller is found from tvSignUp's view hierarchy.
                Navigation.findNavController(mBinding.tvSignUp).navigate(R.id.action_loginFragment_to_registerFragment)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the underline a ClickableSpan draws by default.
                ds.isUnderlineText = false
            }
        }

        // Build the full text
        val fullText = getString(R.string.sign_up)
        val spannableText = SpannableString(fullText).apply {
            // All three spans cover the whole sign-up word; the color span's EXCLUSIVE_INCLUSIVE
            // flag would also color text inserted at its end.
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(forgotClick, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor("#0085FF")), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        // Assign to TextView
        val spannable=TextUtils.expandTemplate(getString(R.string.dont_have_an_account),spannableText)
        mBinding.tvSignUp.text = spannable
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        mBinding.tvSignUp.movementMethod = LinkMovementMethod.getInstance()


    }

    private fun managePasswordVisibility() {
        // 1. Cache the EditText
        val pwdEditText = mBinding.edPassword

        // 2. Observe the LiveData
        viewModel.passwordVisible.observe(viewLifecycleOwner) { isVisible ->
            val selection: Int
            // Every value other than 1 shows the password and only 1 hides it. The cursor is saved
            // and restored because changing transformationMethod would otherwise move it.
            if (isVisible != 1) {
                // Show password
                selection = pwdEditText.length()
                pwdEditText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                pwdEditText.setSelection(selection)
            } else {
                // Hide password
                selection = pwdEditText.length()
                pwdEditText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                pwdEditText.setSelection(selection)
            }

            // passwordDrawable is read when passwordVisible changes, and the icon is set only when
            // it holds a value.
            viewModel.passwordDrawable.get()?.let { icon ->
                mBinding.ivEyePass.setImageResource(icon)
            }
        }
    }

   private fun callMain(isAssessment:Boolean){
        // Clears the progress indicator before the screen change.
        ProgressView.clearProgress()
        val intent = if(isAssessment){
            // When the version check is not skipped, CheckVersionActivity opens first; otherwise
            // SessionActivity opens directly.
            if(!viewModel.apiRepository.isSkipVersion()){
                Intent(context, CheckVersionActivity::class.java)
            }else{
                Intent(context, SessionActivity::class.java)
            }
        }else{
            Intent(context, MainActivity::class.java)
        }
        intent.putExtra("coming_from",2)
        // Clearing the task, together with finish below, leaves no login screen to go back to.
        intent?.flags= Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
        // Launches after 500 ms; if the fragment has detached by then, activity is null and
        // nothing starts.
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.startActivity(
                intent
            )
            activity?.finish()
        },500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 5 is handled as the Google result below; every other code goes to the
        // Facebook callbackManager.
        if(requestCode != 5) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        AppUtility.debugLog(TAG," on activity res called"+data)

        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5) {

            // Re-enables the Google button as soon as its result arrives.
            mBinding.tvGoogle.isEnabled=true
            // Result returned from the Google one-tap sign-in
            if(data != null){
                try {
                    // Throws ApiException when the intent holds no credential; the catch below
                    // logs it and registration is skipped.
                    val credential = GoogleLogin.oneTapClient.getSignInCredentialFromIntent(data)
                    AppUtility.debugLog(TAG," credantials received")
                    val idToken = credential.googleIdToken
                    val username = credential.id
                    val name =credential.displayName
                    val password = credential.password
                    AppUtility.debugLog(TAG," name $name email $username")
                    viewModel.socialEmail.value = username
                    // The credential id is stored as both the social email and the social id.
                    viewModel.socialId.value = username
                    viewModel.signUpSource.value = "GOOGLE"
                    // Signs out of the one-tap client before the registration call is made.
                    GoogleLogin.oneTapClient.signOut()
                    viewModel.registerWithSocial(name?:"")

                    // These branches only log which kind of credential arrived and do not change
                    // the flow.
                    when {
                        idToken != null -> {
                            // Got an ID token from Google.
                            Log.d(TAG, "Got ID token.")
                        }
                        password != null -> {
                            // Got a saved username and password.
                            Log.d(TAG, "Got password.")
                        }
                        else -> {
                            Log.d(TAG, "No ID token or password!")
                        }
                    }
                }catch (e:ApiException){
                    Log.w(TAG, "Google sign-in credential not available", e)
                }
            }

        }

    }

    fun callForgotPasswordApi(){
        // The same request is sent from the merged-user dialog's positive action.
        viewModel.requestForgotPassword(mBinding.coordinatorLogin)
    }

    private fun callGoogle() {
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = LoginFragment()
    }
}
