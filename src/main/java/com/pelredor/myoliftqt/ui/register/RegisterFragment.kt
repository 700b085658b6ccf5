/*
 * Runs the sign-up screen: it binds RegisterViewModel to the layout, checks the password rules
 * live, and offers email sign-up plus Facebook, Google one-tap and Apple sign-in. The Facebook and
 * Google results both end the same way: they fill the view model's socialEmail, socialId and
 * signUpSource and then call registerWithSocial. The view model reports the result through
 * apiStatus, and its observer opens the next activity and finishes this one. Setup happens in
 * onActivityCreated, because every helper reads both the binding from onCreateView and the view
 * model created there. Activity results come back through onActivityResult, which sends them to
 * either the Facebook or the Google handling.
 */
package com.pelredor.myoliftqt.ui.register

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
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
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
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
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.constants.AppConstants
import com.pelredor.myoliftqt.databinding.RegisterFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainActivity
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.session.ui.version.CheckVersionActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import org.json.JSONException

class RegisterFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: RegisterFragmentBinding
    /**
     * Assigned in onActivityCreated before any observer or listener is registered, since all of
     * them read it.
     */
    lateinit var viewModel: RegisterViewModel
    private val TAG = RegisterFragment::class.java.name

    /**
     * The three checkboxes are cached in initListener and mirror, in order, the length,
     * special-character and capital-letter rules.
     */
    private lateinit var cbEightChar: CheckBox
    private lateinit var cbOneSp: CheckBox
    private lateinit var cbOneCap: CheckBox
    /**
     * The same instance is registered with LoginManager in initView and fed from onActivityResult;
     * a different instance would never reach the Facebook callback.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * A builder, not a provider: initApple sets its scopes, and each Apple tap builds a fresh
     * provider from it.
     */
    val provider = OAuthProvider.newBuilder("apple.com")
    val auth = Firebase.auth

    companion object {
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the root's layout params do not come from the parent.
        mBinding = RegisterFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model survives configuration changes but not
        // leaving the fragment.
        viewModel = ViewModelProvider(this, AppViewModelFactory(activity)).get(
            RegisterViewModel::class.java
        )
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        // initView registers the Facebook callback before any button can start a login;
        // initListener must run after the binding and view model exist because it reads both.
        initView()
        setSpannable()
        initListener()
        managePasswordVisibility()
        initApple()
        // Google setup is skipped when the fragment has no activity.
        activity?.let { context ->
            GoogleLogin.initGoogle(context)
        }
    }

    private fun initApple() {
        // Asks Apple for the email and name scopes on every later build of the provider.
        provider.setScopes(listOf("email", "name"))

        // Log the outcome of a sign-in that is still pending
        (auth.pendingAuthResult)?.let {
            // Only logs the result; a pending Apple result is not sent to the view model.
            it.addOnSuccessListener { authResult ->
                Log.d(TAG, "checkPending:onSuccess:" + authResult)
            }.addOnFailureListener { e ->
                Log.w(TAG, "checkPending:onFailure", e)
            }
        } ?: run {
            Log.d(TAG, "pending: null")
        }
    }

    private fun initView() {
        // Registration happens on each onActivityCreated, so the callback is bound to this
        // fragment's callbackManager.
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    AppUtility.debugLog(TAG, " On Cancel called")
                }

                override fun onError(error: FacebookException) {
                    AppUtility.debugLog(TAG, " onError called" + error.localizedMessage)
                    AppUtility.showSnackBar(getString(R.string.fb_error), activity)
                }

                override fun onSuccess(result: LoginResult) {
                    AppUtility.debugLog(TAG, " on Success $result")
                    // Asks the Graph API for the signed-in user's profile; the lambda runs when
                    // the response arrives.
                    val request = GraphRequest.newMeRequest(
                        result.accessToken
                    ) { jsonObj, _ ->
                        try {
                            // A null object (the request failed) ends the flow silently, with no
                            // message to the user.
                            if (null != jsonObj) {
                                // getString throws JSONException when a field is missing, which is
                                // caught below; optString gives an empty string instead, so a
                                // missing email leaves socialEmail unchanged.
                                val fName = jsonObj.getString("name")
                                val email = jsonObj.optString("email")
                                val socId = jsonObj.getString("id")
                                if (!TextUtils.isEmpty(email)) viewModel.socialEmail.value =
                                    email
                                viewModel.socialId.value = socId
                                // The source and ids are set before registerWithSocial so the view
                                // model can read them when it registers.
                                viewModel.signUpSource.value = "FACEBOOK"
                                viewModel.registerWithSocial(fName ?: "")
                                // Runs right after registration starts, revoking the app's
                                // permissions and logging out locally.
                                disconnectFromFacebook()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                    val parameters = Bundle()
                    parameters.putString("fields", "id, name, email, gender, birthday")
                    request.parameters = parameters
                    request.executeAsync()
                }

            })
    }

    fun disconnectFromFacebook() {
        // With no current token there is nothing to revoke or log out.
        if (AccessToken.getCurrentAccessToken() == null) {
            return  // already logged out
        }
        // A DELETE on /me/permissions revokes the app's grants; logOut runs in the completion
        // callback, so local logout happens only after the request returns.
        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/me/permissions/", null,
            HttpMethod.DELETE,
            { LoginManager.getInstance().logOut() }
        ).executeAsync()
    }


    private fun initListener() {
        cbEightChar = mBinding.cbEightChar
        cbOneSp = mBinding.cbOneSp
        cbOneCap = mBinding.cbOneCap
        // Each password change re-checks the three rules. For example, "Abcdefg!" has length 8, so
        // the length box is checked; the other two depend on the AppUtility helpers.
        viewModel.password.observe(viewLifecycleOwner) { str ->
            AppUtility.debugLog(TAG, " str $str")
            str?.let {
                if (it.isNotEmpty()) {
                    cbEightChar.isChecked = str.length >= 8
                    val isSpecialChar = AppUtility.checkSpecialChar(it)
                    val isCapital = AppUtility.checkCapitalChar(it)
                    cbOneSp.isChecked = isSpecialChar
                    cbOneCap.isChecked = isCapital
                    // When all three rules pass, the popup hides 1.5 s later; any failing rule
                    // shows it at once.
                    if (cbEightChar.isChecked && cbOneCap.isChecked && cbOneSp.isChecked) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.isDisplayPasswordPopup.value = false
                        }, 1500)
                    } else viewModel.isDisplayPasswordPopup.value = true
                    // The button style is refreshed only once an email value exists.
                    viewModel.email.value?.let { it1 -> isContinueEnable(it1, it) }
                } else {
                    cbEightChar.isChecked = false
                    cbOneSp.isChecked = false
                    cbOneCap.isChecked = false
                    viewModel.email.value?.let { it1 -> isContinueEnable(it1, it) }
                }
            }
        }
        // Watching both fields means changing either one recomputes the button style.
        viewModel.email.observe(viewLifecycleOwner) {
            viewModel.password.value?.let { it1 -> isContinueEnable(it, it1) }
        }
        // Focus changes the field border and eye-icon opacity; losing focus also hides the rules
        // popup.
        mBinding.edPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.isDisplayPasswordPopup.value = true
                mBinding.rlPassword.background =
                    context?.let { ContextCompat.getDrawable(it, R.drawable.edit_box_active) }
                mBinding.ivEyePass.alpha = 1f
            } else {
                hidePasswordPopulateWindow()
                mBinding.rlPassword.background =
                    context?.let { ContextCompat.getDrawable(it, R.drawable.edit_box1) }
                mBinding.ivEyePass.alpha = 0.5f
            }
        }
        mBinding.btnCreateAccount.setOnClickListener {
            hidePasswordPopulateWindow()
            // The coordinator view is passed so the view model has a view to use for its result.
            viewModel.createAccount(mBinding.coordinatorSignup)
        }
        mBinding.tvGoogle.setOnClickListener {
            hidePasswordPopulateWindow()
            // The button is disabled for 2 s against double taps; onActivityResult re-enables it
            // early for request code 5.
            mBinding.tvGoogle.isEnabled = false
            GoogleLogin.callGoogle(this)
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.tvGoogle.isEnabled = true
            }, 2000)

        }
        mBinding.tvFacebook.setOnClickListener {
            hidePasswordPopulateWindow()
            // The result comes back through onActivityResult to callbackManager, and from there to
            // the callback registered in initView.
            LoginManager.getInstance()
                .logInWithReadPermissions(this, AppConstants.FACEBOOK_READ_PERMISSION)
        }
        // This click only hides the popup; navigating to login is done by the clickable span set
        // in setSpannable.
        mBinding.tvLogin.setOnClickListener {
            hidePasswordPopulateWindow()
        }
        mBinding.svRegister.setOnTouchListener { _, _ ->
            hidePasswordPopulateWindow()
            // Returning false lets the scroll view still handle the touch after the popup is
            // hidden.
            false
        }
        mBinding.tvApple.setOnClickListener {
            hidePasswordPopulateWindow()
            activity?.let {
                // Firebase opens its own activity for Apple; the outcome is only logged here and
                // nothing is passed to the view model.
                val pendingResultTask = auth.startActivityForSignInWithProvider(it, provider.build())
                pendingResultTask.addOnSuccessListener { authResult ->
                    Log.d(TAG, "activitySignIn:onSuccess:" + authResult.user)
                }.addOnFailureListener { e ->
                    Log.w(TAG, "activitySignIn:onFailure", e)
                }
            }

        }
        // API_SUCCESS opens the main screen, ASSESSMENT_COMPLETE takes the assessment route, and
        // every other status is ignored.
        viewModel.apiStatus.observe(viewLifecycleOwner) {
            when (it) {
                RetrofitBuilder.ApiStatus.API_SUCCESS -> {
                    callMain(false)
                }
                RetrofitBuilder.ApiStatus.ASSESSMENT_COMPLETE -> {
                    callMain(true)
                }
                else -> {
                }
            }
        }
    }

    private fun setSpannable() {
        // Login link
        val navigateToLogin = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Drops queued input on the text view, such as a pending long press, so it does
                // not fire after navigating.
                view.cancelPendingInputEvents()
                Navigation.findNavController(mBinding.tvLogin)
                    .navigate(R.id.action_registerFragment_to_loginFragment)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The login link stays un-underlined, unlike the two declaration links.
                ds.isUnderlineText = false
            }
        }
        val tcLoginSpan = SpannableString(getString(R.string.login))
        tcLoginSpan.setSpan(StyleSpan(Typeface.BOLD), 0, tcLoginSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tcLoginSpan.setSpan(navigateToLogin, 0, tcLoginSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tcLoginSpan.setSpan(ForegroundColorSpan(Color.parseColor("#0085FF")), 0, tcLoginSpan.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // expandTemplate puts the styled span in place of ^1 in the resource and keeps its spans.
        val text = TextUtils.expandTemplate(getString(R.string.already_have_an_account), tcLoginSpan)
        mBinding.tvLogin.text = text
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        mBinding.tvLogin.movementMethod = LinkMovementMethod.getInstance()

        // Sign-up declaration
        val tcPrivacyPolicy = object : ClickableSpan() { //Privacy span
            override fun onClick(view: View) {
                view.cancelPendingInputEvents()
                // The browser destination receives "coming_from" 3 from this privacy link and 4
                // from the terms link.
                val bundle = bundleOf("coming_from" to 3)
                Navigation.findNavController(mBinding.btnCreateAccount)
                    .navigate(R.id.action_registerFragment_to_browserFragment, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        val tcTermsOfService = object : ClickableSpan() { //Term of services span
            override fun onClick(view: View) {
                view.cancelPendingInputEvents()
                val bundle = bundleOf("coming_from" to 4)
                Navigation.findNavController(mBinding.btnCreateAccount)
                    .navigate(R.id.action_registerFragment_to_browserFragment, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        // tcPolicySpan holds the terms-of-service text and gets the terms click; tcServiceSpan
        // holds the privacy text and gets the privacy click.
        val tcPolicySpan = SpannableString(getString(R.string.term_of_service))
        val tcServiceSpan = SpannableString(getString(R.string.privacy_policy))
        tcServiceSpan.setSpan(StyleSpan(Typeface.BOLD), 0, tcServiceSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tcPolicySpan.setSpan(StyleSpan(Typeface.BOLD), 0, tcPolicySpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tcServiceSpan.setSpan(tcPrivacyPolicy, 0, tcServiceSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tcPolicySpan.setSpan(tcTermsOfService, 0, tcPolicySpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tcServiceSpan.setSpan(ForegroundColorSpan(Color.parseColor("#3943B7")), 0, tcServiceSpan.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tcPolicySpan.setSpan(ForegroundColorSpan(Color.parseColor("#3943B7")), 0, tcPolicySpan.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // The terms span replaces ^1 and the privacy span replaces ^2.
        val text1 = TextUtils.expandTemplate(getString(R.string.sign_up_declaration), tcPolicySpan, tcServiceSpan)
        mBinding.tvDeclaration.text = text1
        mBinding.tvDeclaration.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun hidePasswordPopulateWindow() {
        viewModel.isDisplayPasswordPopup.value = false
    }

    private fun managePasswordVisibility() {
        val checkPass = mBinding.edPassword
        // A value of exactly 1 masks the password; null or any other value shows it as plain text.
        viewModel.passwordVisible.observe(viewLifecycleOwner) {
            val currentPosition: Int
            if (it == null || it != 1) {
                // The length is read before the transformation changes, and the caret is put back
                // at the end so typing continues after the last character.
                currentPosition = checkPass.length()
                checkPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                checkPass.setSelection(currentPosition)
            } else {
                currentPosition = checkPass.length()
                checkPass.transformationMethod = PasswordTransformationMethod.getInstance()
                checkPass.setSelection(currentPosition)
            }
            // The icon is read from passwordDrawable at the moment of the change; a null value
            // leaves the current icon.
            viewModel.passwordDrawable.get()?.let { mBinding.ivEyePass.setImageResource(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every request code except 5 goes to the Facebook callbackManager; 5 is handled below as
        // the Google one-tap result.
        if (requestCode != 5) callbackManager.onActivityResult(requestCode, resultCode, data)
        AppUtility.debugLog(TAG, " on activity res called$data")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5) {
            mBinding.tvGoogle.isEnabled = true
            try {
                data?.let {
                    // getSignInCredentialFromIntent throws ApiException when the intent holds no
                    // credential, as when the user cancels; the catch below then skips
                    // registration.
                    val credential = GoogleLogin.oneTapClient.getSignInCredentialFromIntent(it)
                    val idToken = credential.googleIdToken
                    val username = credential.id
                    val displayName = credential.displayName
                    val password = credential.password
                    AppUtility.debugLog(
                        TAG,
                        " name $displayName email $username"
                    )
                    viewModel.socialEmail.value = username
                    // The credential id fills both socialEmail and socialId.
                    viewModel.socialId.value = username
                    viewModel.signUpSource.value = "GOOGLE"
                    // Sign-out happens before registerWithSocial is called.
                    GoogleLogin.oneTapClient.signOut()
                    viewModel.registerWithSocial(displayName ?: "")
                    // These branches only log which kind of credential arrived; none of them
                    // changes the flow.
                    when {
                        idToken != null -> {
                            Log.d(TAG, "Got ID token.")
                        }
                        password != null -> {
                            Log.d(TAG, "Got password.")
                        }
                        else -> {
                            Log.d(TAG, "No ID token or password!")
                        }
                    }
                }
            } catch (e: ApiException) {
                Log.w(TAG, "Google sign-in credential not available", e)
            }
        }
    }

    private fun callMain(isAssessment: Boolean) {
        // Clears the progress indicator before leaving the screen.
        ProgressView.clearProgress()
        val intent =
            if (isAssessment) {
                // For example, with isAssessment true and isSkipVersion() false,
                // CheckVersionActivity opens; with isSkipVersion() true, SessionActivity opens.
                if (!viewModel.apiRepository.isSkipVersion()) Intent(
                    context,
                    CheckVersionActivity::class.java
                ) else Intent(
                    context,
                    SessionActivity::class.java
                )
            } else Intent(context, MainActivity::class.java)
        // Clearing the task removes this screen from the back stack, and finish() also ends the
        // current activity.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }

    private fun isContinueEnable(email: String, password: String) {
        context?.let {
            var drawable = R.drawable.ic_button_white
            var colour = ContextCompat.getColor(it, R.color.text_hint)
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                drawable = R.drawable.ic_button_black
                colour = ContextCompat.getColor(it, R.color.white)
            }
            mBinding.btnCreateAccount.setBackgroundResource(drawable)
            mBinding.btnCreateAccount.setTextColor(colour)
        }
    }
}
