/*
 * Shows a front-camera preview, takes one still picture, re-encodes it as a PNG on a background
 * coroutine and hands the saved path to the activity-scoped MainViewModel. onCreateView prepares
 * the output directory and a single-thread executor. onViewCreated binds the view model, then
 * initCamera either starts the camera or requests permissions with request code 20, whose answer
 * is handled by onRequestPermissionsResult1. startCamera binds the preview and capture use cases;
 * takePhoto and callNextFragment depend on that binding and on the capturedPhoto field. An
 * apiStatus observer reacts to navigation states set elsewhere and resets each one to MOVED after
 * handling it.
 */
package com.pelredor.myoliftqt.ui.customCamera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.PathParser
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder.ApiStatus
import com.pelredor.myoliftqt.databinding.FragmentCustomCameraBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline.CloseListener
import com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline.SharePhotoTimeFragment
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import com.pelredor.myoliftqt.ui.utils.masking.BitmapUtils

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomCameraFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var mBinding: FragmentCustomCameraBinding
    /**
     * Assigned only in onViewCreated, and only when the fragment is attached to an activity; the
     * listeners, the observer and startCamera all read it.
     */
    private lateinit var mainViewModel: MainViewModel
    /**
     * Stays null until the camera provider listener in startCamera runs, and takePhoto returns
     * without doing anything while it is null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Built once by displayAlertPopup and reused on later calls until clearPermissionDialog resets
     * it to null.
     */
    var permissionDialog: AlertDialog? = null
    /**
     * Null before startCamera runs, an empty string after startCamera, and the saved PNG path
     * after a capture; callNextFragment treats null or blank as meaning no photo yet.
     */
    private var capturedPhoto: String? = null

    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentCustomCameraBinding.inflate(inflater, container, false)

        // Resolved here, where the activity is available; getOutputDirectory falls back to the
        // app's internal files directory.
        outputDirectory = getOutputDirectory()
        // Inside this class the executor is only shut down, either after a photo is saved or in
        // onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // Scoping the view model to the activity lets this fragment share capturedPhoto,
            // apiStatus and comingFrom with other fragments of the same activity.
            mainViewModel = ViewModelProvider(it, AppViewModelFactory(it)).get(MainViewModel::class.java)
            mBinding.viewModel = mainViewModel
        }
        // Lets the data-bound layout observe LiveData only while the view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner

        // Must come after the view model assignment, because startCamera writes
        // mainViewModel.capturedPhoto.
        initCamera()
        initListener()
    }


    /**
     * This method is used to initiates camera
     */
     fun initCamera() {
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            // Both branches request the same REQUIRED_PERMISSIONS with code 20, so showing the
            // rationale and not showing it lead to the same request.
            activity?.let { activity ->
                val permission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.ACCESS_MEDIA_LOCATION else Manifest.permission.WRITE_EXTERNAL_STORAGE
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.CAMERA
                    ) || ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        permission
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        activity,
                        REQUIRED_PERMISSIONS,
                        20
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        REQUIRED_PERMISSIONS,
                        20
                    )
                }
            }
        }
    }

    /**
     * Given to SharePhotoTimeFragment; postValue can be called from any thread, and the observer
     * in initListener then handles MOVE_TO_FRAGMENT on the main thread.
     */
    private val closeListener = object : CloseListener {
        override fun onClose() {
             mainViewModel.apiStatus.postValue(ApiStatus.MOVE_TO_FRAGMENT)
        }
    }

    /**
     * This method is used to register click listeners and observers
     */
    private fun initListener() {
        mBinding.imageCaptureButton.setOnClickListener {
            takePhoto()
        }


        // When comingFrom equals 11 the back arrow does nothing; with any other value, or when it
        // is null, it pops the back stack.
        mBinding.ivBackArrow.setOnClickListener {

            if (mainViewModel.comingFrom != null) {
                if (mainViewModel.comingFrom != 11) {
                    Navigation.findNavController(it).popBackStack()
                }
            } else {
                Navigation.findNavController(it).popBackStack()
            }
        }

        // Each handled status is set back to MOVED, because LiveData replays its last value to a
        // new observer and would otherwise repeat the navigation when the view is recreated.
        mainViewModel.apiStatus.observe(viewLifecycleOwner) { status ->
            status?.let {
                when (it) {
                    ApiStatus.MOVE_TO_FRAGMENT -> {
                        // With comingFrom equal to 11, the progress view is cleared and
                        // SessionActivity is started with CLEAR_TOP and CLEAR_TASK, so it becomes
                        // the root of a new task, and the current activity is finished.
                        if (mainViewModel.comingFrom !=null && mainViewModel.comingFrom==11){
                            ProgressView.clearProgress()
                            activity?.let {
                                val intent = Intent(it, SessionActivity::class.java)
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                it.finish()

                            }
                        }else{
                            // setValue is allowed here because LiveData observers run on the main
                            // thread.
                            Navigation.findNavController(mBinding.viewFinder)
                                .navigate(R.id.action_customCameraFragment_to_loaderFragment)
                            mainViewModel.apiStatus.setValue(ApiStatus.MOVED)
                        }

                    }
                    ApiStatus.MOVE_TO_SHARE_PHOTO -> {
                        // The dialog opens only when imageResponse is non-null, but the status is
                        // reset to MOVED in either case.
                        mainViewModel.imageResponse?.let {
                            val fragment = SharePhotoTimeFragment()
                            val bundle = Bundle()
                            bundle.putString("before_image", it.beforePhoto)
                            bundle.putString("after_image", it.userPhoto)
                            bundle.putBoolean("coming_from", true)
                            fragment.arguments = bundle
                            fragment.setOnCloseListener(closeListener)
                            // activity!! throws if this runs while the fragment is detached.
                            fragment.show(
                                activity!!.supportFragmentManager,
                                "PhotoTimeLineDialogFragment"
                            )
                        }
                        mainViewModel.apiStatus.setValue(ApiStatus.MOVED)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * This method is used to capture the image from the Camera
     */
    private fun takePhoto() {

        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // Create time-stamped output file to hold the image
        val filename = SimpleDateFormat(
            FILENAME_FORMAT, Locale.US
        )
            .format(System.currentTimeMillis()) + ".png"

        // CameraX writes the raw capture into this file; the coroutine below later writes a
        // second, re-encoded copy.
        val file = File(outputDirectory, filename)

        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        // With no context, takePicture is never called and the button press has no effect.
        context?.let { context ->
            // Set up image capture listener, which is triggered after photo has
            // been taken
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    // Failures are only logged; the progress view has not been shown yet at this
                    // point, so nothing needs hiding.
                    override fun onError(exc: ImageCaptureException) {
                        Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // The URI is built from the local file rather than taken from the output
                        // results.
                        val savedUri = Uri.fromFile(file)
                        this@CustomCameraFragment.context?.let {
                            ProgressView.displayProgress(it)
                            // The scope is not tied to any lifecycle; the handler logs a failure
                            // and hides the progress view on the main thread so it does not stay
                            // on screen.
                            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                                Log.e(TAG, "Saving captured photo failed", e)
                                CoroutineScope(Dispatchers.Main).launch { ProgressView.hideProgress() }
                            }).launch {
                                // Glide's submit().get() blocks until decoding finishes, which is
                                // why it runs on the IO dispatcher.
                                val src = withContext(Dispatchers.IO) {
                                    Glide.with(it)
                                        .asBitmap()
                                        .load(savedUri)
                                        .submit()
                                        .get()
                                }
                                // The decoded bitmap is used as it is, without any further
                                // transformation.
                                val edited = src
                                val photoFile = outputDirectory


                                // Create the storage directory if it does not exist
                                if (!photoFile.exists()) {
                                    photoFile.mkdirs()
                                }

                                // Create an image file name
                                val timeStamp =
                                    SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(
                                        System.currentTimeMillis()
                                    )
                                // The timestamp is taken again after decoding, so it normally
                                // differs by some milliseconds from the capture file's name, and
                                // both PNG files remain in the directory.
                                val requiredfile = File(photoFile, "$timeStamp.png")

                                // Save your bitmap as a PNG file
                                val outputStream: OutputStream =
                                    FileOutputStream(requiredfile)
                                // The safe call skips compression if the bitmap is null; PNG is
                                // lossless, so the quality value 100 has no effect.
                                edited?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                                outputStream.flush()
                                outputStream.close()
                                AppUtility.debugLog(TAG, " bitmap $edited photo file $requiredfile")
                                // View and LiveData updates must happen on the main thread, so
                                // they are posted to Dispatchers.Main.
                                CoroutineScope(Dispatchers.Main).launch {
                                    capturedPhoto = requiredfile.path
                                    // The assertion cannot fail, because the field was assigned on
                                    // the line above in the same main-thread block.
                                    mainViewModel.capturedPhoto.setValue(capturedPhoto!!)
                                    // Switches the screen from live preview to the saved picture;
                                    // startCamera reverses these visibility changes.
                                    mBinding.ivDisplayImage.setImageBitmap(edited)
                                    mBinding.ivDisplayImage.visibility=View.VISIBLE
                                    mBinding.ivOverlay.visibility=View.GONE
                                    mBinding.viewFinder.visibility=View.GONE
                                    mBinding.tvEndOfNeck.visibility = View.GONE
                                    mBinding.tvStartLine.visibility = View.GONE
                                    if (::cameraExecutor.isInitialized) {
                                        cameraExecutor.shutdown()
                                    }
                                    ProgressView.hideProgress()
                                }

                            }
                        }
                        // Logged as soon as the coroutine is launched, before the PNG copy has
                        // been written.
                        val msg = "Photo capture succeeded: $savedUri"
                        Log.d(TAG, msg)
                    }
                })
        }
    }

    /**
     * This method is used to check required permissions are granted
     * @return boolean value which represents are the required permission been granted or not
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        // With no context the let yields null, the comparison is false, and all() therefore
        // reports that permissions are not granted.
        context?.let { context ->
            ContextCompat.checkSelfPermission(
                context, it
            )
        } == PackageManager.PERMISSION_GRANTED
    }

    /**
     * This method is used to get output directory to save image
     */
    private fun getOutputDirectory(): File {
        // Uses an app-named folder inside the first external media directory and creates it if
        // needed.
        val mediaDir = activity?.externalMediaDirs?.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        // Falls back to filesDir when the media folder is missing or could not be created; the !!
        // throws if there is no activity.
        return mediaDir?.takeIf { it.exists() } ?: activity?.filesDir!!
    }

    /**
     * This method is used to handle the runtime permission result
     */
    fun onRequestPermissionsResult1(
        requestCode: Int
    ) {
        // Only request code 20 is handled; any other code is ignored.
        if (requestCode == 20) {
            if (allPermissionsGranted()) {
                // The dialog is dismissed before the camera starts, so a dialog left from an
                // earlier refusal does not stay open.
                clearPermissionDialog()
                startCamera()
            } else {
                val storagePermission =
                    getString(R.string.camera_storage_permission)
                val cameraPermission =
                    getString(R.string.camera_permission)
                // The settings message is built from the storage and camera permission labels as
                // format arguments.
                displayAlertPopup(
                    R.string.permission_required,
                    getString(R.string.settings_permission_msg,storagePermission,cameraPermission),
                    R.string.settings,
                    R.string.cancel,
                    dialogListener
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids an UninitializedPropertyAccessException when onCreateView never ran.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }

    /**
     * The positive action opens this package's system settings page so the user can grant
     * permissions; any other action leaves the screen.
     */
    private val dialogListener = OnDialogActionListener { event, data ->
        if (event == DialogAction.POSITIVE) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", "com.pelredor.myoliftqt", null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            Navigation.findNavController(mBinding.viewFinder).popBackStack()
        }
    }

    fun startCamera() {
        // Restores the preview layout and resets capturedPhoto to an empty string, which
        // callNextFragment treats as no photo taken.
        mBinding.ivDisplayImage.visibility=View.GONE
        mBinding.viewFinder.visibility=View.VISIBLE
        mBinding.ivOverlay.visibility=View.VISIBLE
        mBinding.tvEndOfNeck.visibility = View.VISIBLE
        mBinding.tvStartLine.visibility = View.VISIBLE
        capturedPhoto = ""
        mainViewModel.capturedPhoto.value = capturedPhoto!!
        // Without a context, neither the provider future nor its listener is created, and
        // imageCapture stays null.
        val cameraProviderFuture = context?.let { ProcessCameraProvider.getInstance(it) }

        context?.let { ContextCompat.getMainExecutor(it) }?.let {
            cameraProviderFuture?.addListener({
                // Used to bind the lifecycle of cameras to the lifecycle owner
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

                // Preview
                val preview = Preview.Builder()
                    .build()
                    .also {
                        it.setSurfaceProvider(mBinding.viewFinder.surfaceProvider)
                    }

                // A new ImageCapture is created on each call and replaces the previous one that
                // takePhoto would use.
                imageCapture = ImageCapture.Builder().build()

                // Select front camera as a default
                val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                // unbindAll comes first so that repeated calls do not leave earlier use cases
                // bound; the fragment itself is the lifecycle owner, so the camera stays bound for
                // the fragment's lifecycle and not just its view's. A binding failure is only
                // logged.
                try {
                    // Unbind use cases before rebinding
                    cameraProvider.unbindAll()

                    // Bind use cases to camera
                    cameraProvider.bindToLifecycle(
                        this, cameraSelector, preview, imageCapture
                    )

                } catch (exc: Exception) {
                    Log.e(TAG, "Use case binding failed", exc)
                }

            }, it)
        }
    }

    fun callNextFragment() {
        // A non-blank path starts the upload; null or blank takes a photo. For example, right
        // after startCamera the value is an empty string, so the call captures a photo.
        if (capturedPhoto!=null && capturedPhoto!!.trim().isNotEmpty()) {
            mainViewModel.uploadImage()
        }else{
            takePhoto()
        }

    }



    fun displayAlertPopup(
        dialogTitle: Int,
        msg: String,
        positiveText: Int,
        negativeText: Int,
        onDialogActionListener: OnDialogActionListener
    ) {
        // Without a context, no dialog is shown.
        context?.let {
            val builder = AlertDialog.Builder(it, R.style.AlertDialogTheme)
            builder.setTitle(dialogTitle)
            builder.setPositiveButton(positiveText) { dialog, _ ->
                onDialogActionListener.onAction(DialogAction.POSITIVE, "")
                dialog.dismiss()
            }
            builder.setNegativeButton(negativeText) { dialog, _ ->
                onDialogActionListener.onAction(DialogAction.NEGATIVE, "")
                dialog.dismiss()
            }
            builder.setCancelable(false)

            // Only the first call creates the dialog, so later calls keep its first title, buttons
            // and listener and change only the message.
            if (permissionDialog == null) {
                permissionDialog = builder.create()
            }

            // A dialog that is already showing is left as it is, so the new message is not
            // applied.
            permissionDialog?.let { dialog ->
                if (!dialog.isShowing) {
                    permissionDialog?.setMessage(msg)
                    permissionDialog?.show()
                }
            }
        }

    }

    private fun clearPermissionDialog() {
        // Resetting to null makes the next displayAlertPopup call build a fresh dialog.
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    /**
     * This method is used to crop the src bitmap to the shape path
     * @param src represents original source bitmap
     * @return cropped bitmap
     */
    private fun convertToHeart(src: Bitmap): Bitmap? {
        // Crops the bitmap to the outline that getHeartPath returns, scaled to the bitmap's size.
        return BitmapUtils.getCroppedBitmap(src, getHeartPath(src))
    }

    /**
     * This method is used to get the shape path to apply on bitmap
     * @param src represents original source bitmap
     * @return path object for drawing
     */
    private fun getHeartPath(src: Bitmap): Path {
        // The outline is parsed from a string resource as SVG path data and then fitted to the
        // bitmap's width and height.
        return resizePath(
            PathParser.createPathFromPathData(getString(R.string.ovel_shape)),
            src.width.toFloat(),
            src.height.toFloat()
        )
    }

    /**
     * This method is used to get resized path from the shape path so that it fits into available bitmap width and height
     * @param path represents shape path
     * @param w represents width of available bitmap
     * @param h represents height of available bitmap
     * @return resized path object for drawing which fit into available bitmap width and height
     */
    private fun resizePath(path: Path, w: Float, h: Float): Path {
        val src = RectF(0f, 0f, w, h)
        // Works on a copy, so the path passed in is left unchanged.
        val resizedPath = Path(path)
        val bounds = RectF()
        // Exact bounds are used so that the scaling fits the drawn outline itself.
        resizedPath.computeBounds(bounds, true)
        val resizeMatrix = Matrix()
        // CENTER scales uniformly and centers the result. Example: bounds of 100×200 fitted into
        // 300×300 give a scale of min(3, 1.5) = 1.5, so the outline becomes 150×300 and is shifted
        // 75 to the right.
        resizeMatrix.setRectToRect(bounds, src, Matrix.ScaleToFit.CENTER)
        resizedPath.transform(resizeMatrix)
        return resizedPath
    }


    companion object {

        private const val TAG = "CameraXGFG"
        /**
         * Millisecond precision keeps file names distinct for captures taken at least a
         * millisecond apart.
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        /**
         * Chosen from the API level when the class loads; it is the same choice that initCamera
         * makes locally.
         */
        private val storagePermissionRequired =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.ACCESS_MEDIA_LOCATION
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        /**
         * allPermissionsGranted requires every entry to be granted, and initCamera requests all of
         * them together.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            storagePermissionRequired
        )
    }

}
