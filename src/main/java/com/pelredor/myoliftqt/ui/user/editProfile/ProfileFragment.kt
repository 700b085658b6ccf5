/*
 * Shows the user's profile photo and profile entries, and sends each tapped entry to an edit
 * dialog, a confirmation popup or another navigation destination. A photo change starts in the
 * change-photo dialog's listener, which launches the camera or the gallery. The result comes back
 * to the launcher callback registered in onCreate, which starts the cropper; the cropper's result
 * arrives in onActivityResult and is posted to the view model for upload. The view model's
 * selectedProfilePic carries the chosen source (6 or 7) across that round trip and is reset to -1
 * once cropping starts. Observers on imageUrl, selectedProfileItem and apiStatus link view model
 * state to the views and to the host SessionActivity.
 */
package com.pelredor.myoliftqt.ui.user.editProfile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Category
import com.pelredor.myoliftqt.databinding.ProfileFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File

class ProfileFragment :
    BaseFragment<ProfileViewModel, ProfileFragmentBinding, ProfileClickHandlers>() {

    /**
     * Assigned in onCreate, so the listener's 6 and 7 branches must not run before onCreate, or
     * the lateinit access throws.
     */
    lateinit var startActivityForResult: ActivityResultLauncher<Intent>
    /**
     * One dialog instance reused by callEditProfile, whose guards check its isAdded so this same
     * instance is not shown twice.
     */
    val editProfileFragment = EditProfileFragment.newInstance()

    /**
     * On API 33 and above the second entry is ACCESS_MEDIA_LOCATION, below it
     * WRITE_EXTERNAL_STORAGE; both the grant check and the permission request use this array.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.ACCESS_MEDIA_LOCATION
        else Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // 6: take a photo, 7: pick from gallery, 9: a profile field was edited
    private val editProfileListener = object : OnOptionSelectedListener {
        // Does nothing while the fragment is detached; the selection code is stored before
        // anything is launched, because the result callback in onCreate reads it to know where the
        // image URI lives.
        override fun onSelect(selected: Int, data: String) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                viewModel.selectedProfilePic = selected
                when (selected) {
                    6 -> {
                        // The camera result carries no URI; the callback later reads it from
                        // AppUtility.currentPhotoURI instead.
                        startActivityForResult.launch(AppUtility.dispatchTakePictureIntent(fragmentActivity))
                    }

                    // The gallery pick returns its URI in the result intent's data, which the
                    // callback reads for code 7.
                    7 -> {
                        startActivityForResult.launch(
                            Intent.createChooser(
                                AppUtility.galleryAddPic(),
                                getString(R.string.select_pic)
                            )
                        )
                    }

                    9 -> {
                        // Empty data is ignored. A DATE value restarts the session, and any other
                        // value refreshes the name in the host activity and refetches the profile.
                        if (!TextUtils.isEmpty(data)) {
                            if (data == Category.Type.DATE.value) {
                                callSession()
                            } else {
                                // Casts the host directly, so this fragment expects to live inside
                                // SessionActivity.
                                activity?.let {
                                    (it as SessionActivity).updateName()
                                }
                                viewModel.fetchProfile()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() = ProfileFragment()
    }

    override fun layout(): Int {
        return R.layout.profile_fragment
    }

    override fun viewModelClass(): Class<ProfileViewModel> {
        return ProfileViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to be called before the fragment is created, which is why
        // the launcher is set up here and not in a click handler.
        startActivityForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            AppUtility.debugLog(TAG, " on activity result ${result.data}")
            if (result.resultCode == Activity.RESULT_OK) {
                var imageUri: Uri? = null
                // Any other value, such as the -1 set after a previous crop, leaves imageUri null,
                // so the result is dropped.
                when (viewModel.selectedProfilePic) {
                    6 -> {
                        imageUri = AppUtility.currentPhotoURI
                    }

                    7 -> {
                        imageUri = result.data?.data
                    }
                }
                if (imageUri != null && context != null) {
                    // Starts a square crop (1:1) with rotation and flipping turned off. It is
                    // started with this fragment, so the crop result comes back to
                    // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(imageUri)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setAspectRatio(1, 1)
                        .setBorderLineThickness(0F)
                        .setBorderCornerLength(0F)
                        .setAllowRotation(false)
                        .setAllowFlipping(false)
                        .setBorderCornerColor(0)
                        .setInitialCropWindowPaddingRatio(0F)
                        .start(requireContext(), this@ProfileFragment)
                    // Clears the camera URI and the source code, so a later result without a fresh
                    // selection finds -1 and is ignored.
                    AppUtility.currentPhotoURI = Uri.EMPTY
                    viewModel.selectedProfilePic = -1
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callBackStackValues()
        initListener()
    }

    private fun callBackStackValues() {
        // Watches key "9" in this entry's saved state, which a destination can set before popping
        // back here. A non-empty, non-DATE value refetches the profile, like the listener's code 9
        // branch but without the name update or the session restart.
        val currentBackStackEntry=binding.root.findNavController().currentBackStackEntry
        currentBackStackEntry?.savedStateHandle?.getLiveData<String>("9")
            ?.observe(viewLifecycleOwner) { result ->
                if (!TextUtils.isEmpty(result) && result != Category.Type.DATE.value) {
                    viewModel.fetchProfile()
                }
            }
    }

    /**
     * True only when every entry returns PERMISSION_GRANTED; with no context the call yields null,
     * the comparison fails and the result is false.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        context?.let { it1 ->
            ContextCompat.checkSelfPermission(
                it1, it
            )
        } == PackageManager.PERMISSION_GRANTED
    }

    private fun initListener() {
        // Null values are skipped. After a crop this receives the local file path posted in
        // onActivityResult, so the cropped image shows as a circle, with the default user drawable
        // as placeholder and error image.
        viewModel.imageUrl.observe(viewLifecycleOwner) {
            it?.let {
                Glide.with(this)
                    .load(it)
                    .circleCrop()
                    .placeholder(R.drawable.ic_user_default)
                    .error(R.drawable.ic_user_default)
                    .into(binding.ivUserPhoto)
            }

        }
        // Each tap builds a fresh dialog flagged with "change_photo" and attaches the listener, so
        // its 6 and 7 selections come back through editProfileListener.
        binding.tvChangePhoto.setOnClickListener {
            if (allPermissionsGranted()) {
                val fragment = EditProfileFragment.newInstance()
                val bundle = Bundle()
                bundle.putBoolean("change_photo", true)
                fragment.arguments = bundle
                fragment.setListener(editProfileListener)
                fragment.show(
                    parentFragmentManager, "Change Photo"
                )
            } else {

                // Both branches request the full REQUIRED_PERMISSIONS array with request code 20.
                activity?.let {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            it, Manifest.permission.CAMERA
                        ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                            it, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        ActivityCompat.requestPermissions(
                            it, REQUIRED_PERMISSIONS, 20
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            it, REQUIRED_PERMISSIONS, 20
                        )
                    }
                }
            }
        }
        // The account is deleted only when the popup reports POSITIVE; cancelling does nothing.
        binding.tvDeleteAccount.setOnClickListener {
            val msg = getString(R.string.delete_account_msg)
            displayAlertPopup(
                R.string.are_you_sure,
                msg,
                R.string.delete_account,
                R.string.cancel,
                object : OnDialogActionListener {
                    override fun onAction(event: Any, data: Any?) {
                        if (event == DialogAction.POSITIVE) {
                            viewModel.deleteAccount()
                        }
                    }
                }
            )
        }
        binding.ivBackEdit.setOnClickListener {
            activity?.onBackPressed()
        }
        // Each non-null item is serialized to JSON under "selected_profile". The LiveData is then
        // reset by posting null, so the same selection is not delivered again when the view is
        // recreated; that null emission is skipped by the let.
        viewModel.selectedProfileItem.observe(viewLifecycleOwner) {
            it?.let {
                val bundle = Bundle()
                bundle.putString("selected_profile", Gson().toJson(it))
                viewModel.selectedProfileItem.postValue(null)
                // Non-BUBBLE items are routed by type and then by question. For BUBBLE items the
                // option count picks the screen: 6 options go to updateSkinFragment, while 5, or a
                // null list counted as 0, go to updateSkinTypeFragment.
                if (it.type != Category.Type.BUBBLE.value) {
                    when (it.type) {
                        Category.Type.DATE.value -> {
                            val msg = getString(R.string.confirmation_change_age)
                            // Age changes are confirmed first; only a POSITIVE answer opens the
                            // edit dialog with the prepared bundle.
                            displayAlertPopup(
                                R.string.are_you_sure,
                                msg,
                                R.string.ok,
                                R.string.cancel,
                                object : OnDialogActionListener {
                                    override fun onAction(event: Any, data: Any?) {
                                        if (event == DialogAction.POSITIVE) {
                                            callEditProfile(bundle)
                                        }
                                    }
                                }
                            )
                        }

                        Category.Type.FACE.value -> {
                            val msg = getString(R.string.confirmation_change_focus_area)
                            displayAlertPopup(
                                R.string.are_you_sure,
                                msg,
                                R.string.ok,
                                R.string.cancel,
                                object : OnDialogActionListener {
                                    override fun onAction(event: Any, data: Any?) {
                                        if (event == DialogAction.POSITIVE) {
                                            val focusAreaBundle = Bundle()
                                            // Builds its own bundle with the same JSON as the
                                            // outer bundle before moving to the focus-area screen.
                                            focusAreaBundle.putString("selected_profile", Gson().toJson(it))
                                            binding.rvProfile.findNavController().navigate(
                                                R.id.action_profileFragment_to_changeFocusAreaFragment,
                                                focusAreaBundle
                                            )
                                        }
                                    }
                                }
                            )
                        }

                        else -> {
                            // These three question labels open myProfileFragment; any other
                            // question opens the edit dialog.
                            when (it.question) {
                                "7E Cash", "Reward Point", "Current Plan" -> {
                                    val profileBundle = Bundle()
                                    profileBundle.putString("selected_profile", Gson().toJson(it))
                                    binding.rvProfile.findNavController().navigate(
                                        R.id.action_profileFragment_to_myProfileFragment,
                                        profileBundle
                                    )
                                }

                                else -> {
                                    callEditProfile(bundle)
                                }
                            }
                        }
                    }
                } else {
                    if ((it.options?.size ?: 0) > 5) {
                        // Navigates only while profileFragment is still the current destination.
                        // Otherwise a second emission, such as a double tap, would fire an action
                        // the new destination does not define, which makes NavController throw.
                        findNavController().safeNavigate(
                            R.id.profileFragment,
                            R.id.action_profileFragment_to_updateSkinFragment,
                            bundle
                        )
                    } else {
                        findNavController().safeNavigate(
                            R.id.profileFragment,
                            R.id.action_profileFragment_to_updateSkinTypeFragment,
                            bundle
                        )
                    }
                }
            }
        }
        viewModel.apiStatus.observe(viewLifecycleOwner) {
            // After a successful call the host refreshes its image. The status is reset to NONE so
            // the success is not handled again when the observer reattaches.
            if (it == RetrofitBuilder.ApiStatus.API_SUCCESS) {
                activity?.let { it1 ->
                    (it1 as SessionActivity).updateImage()
                }
                viewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.NONE)
            }
        }
    }

    /**
     * Shows the shared dialog on the activity's support fragment manager under the tag
     * "Edit_Profile", and only when neither the tag nor the instance is already added. After 500
     * ms it checks again: it returns if the state is saved, because showing then would throw. It
     * then runs pending transactions so a show committed just before is visible to
     * findFragmentByTag, and returns if the dialog is now present. IllegalStateException from the
     * fragment manager is caught and printed.
     */
    fun callEditProfile(bundle: Bundle) {
        try {

            activity?.let {
                val supportFragmentManager: FragmentManager = it.supportFragmentManager
                val fragmentByTag: Fragment? = supportFragmentManager.findFragmentByTag("Edit_Profile")
                AppUtility.debugLog(
                    TAG,
                    "old fragment $fragmentByTag is Added ${fragmentByTag?.isAdded}"
                )
                if (fragmentByTag?.isAdded != true) {
                    if (fragmentByTag == null && !editProfileFragment.isAdded && !editProfileFragment.isVisible) {
                        val mHandler = Handler(Looper.getMainLooper())
                        mHandler.postDelayed({
                            if (supportFragmentManager.isStateSaved) return@postDelayed
                            supportFragmentManager.executePendingTransactions()
                            if (editProfileFragment.isAdded || supportFragmentManager.findFragmentByTag("Edit_Profile") != null) return@postDelayed
                            editProfileFragment.arguments = bundle
                            editProfileFragment.setListener(editProfileListener)
                            editProfileFragment.show(
                                supportFragmentManager,
                                "Edit_Profile"
                            )
                        }, 500)
                    }
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    override fun getClickHandlers(): ProfileClickHandlers {
        return object : ProfileClickHandlers {
            override fun onStartClick(view: View) {

            }
        }
    }

    /**
     * After 1000 ms it clears the progress view and restarts SessionActivity as a new task that
     * clears the old one, then finishes the current activity. The isAdded check covers a fragment
     * that was detached during the delay.
     */
    private fun callSession() {
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.postDelayed({
            ProgressView.clearProgress()
            if (!isAdded) return@postDelayed
            val intent = Intent(context, SessionActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            activity?.finish()
        }, 1000)
    }

    /**
     * Only the cropper's request code is handled. On success, the cropped URI's path becomes a
     * File whose absolute path is posted to imageUrl for the preview, and then the upload starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                val photo = File(resultUri.path)
                viewModel.imageUrl.postValue(photo.absolutePath)
                viewModel.uploadImage()
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.error
            }
        }
    }

    /**
     * Does nothing when there is no current destination or when it differs from
     * currentDestinationId. For example, with profileFragment expected but another screen on top,
     * the action is skipped instead of failing.
     */
    private fun NavController.safeNavigate(
        currentDestinationId: Int,
        id: Int,
        args: Bundle? = null
    ) {
        currentDestination?.apply {
            if (this.id == currentDestinationId) {
                navigate(id, args)
            }
        }
    }
}
