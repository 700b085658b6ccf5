/*
 * A bottom sheet dialog that edits one profile answer, or offers a choice of photo source, using a
 * layout picked from its arguments. A "selected_profile" JSON string is decoded into ProfileData,
 * and its type selects the layout. A "change_photo" key selects the photo options instead. Once
 * the view exists, initBinding takes the activity-scoped MainViewModel, seeds it with the current
 * answer, wires the pickers and then adds a close icon and a save button. Save sets currentView
 * and calls checkValidation. When apiStatus becomes API_SUCCESS, the dialog shows a snackbar,
 * dismisses itself and reports code 9. setListener must be called before any option or save can
 * report.
 */
package com.pelredor.myoliftqt.ui.user.editProfile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.responses.profile.ProfileData
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Category
import com.pelredor.myoliftqt.databinding.DialogPhotoOptionBinding
import com.pelredor.myoliftqt.databinding.FragementWeightBinding
import com.pelredor.myoliftqt.databinding.FragmentMonthYearBinding
import com.pelredor.myoliftqt.databinding.FragmentMySkinConditionBinding
import com.pelredor.myoliftqt.databinding.NameFragmentBinding
import com.pelredor.myoliftqt.databinding.SkinGoalFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.DOBUtils
import com.pelredor.myoliftqt.ui.utils.rular.RulerValuePickerListener
import java.util.Locale

class EditProfileFragment : BottomSheetDialogFragment() {

    private val TAG = EditProfileFragment::class.java.name
    /**
     * Holds whichever binding profileViewBinding chose; every later branch is picked by checking
     * the runtime type of this field.
     */
    var viewBinding: ViewBinding? = null
    /**
     * Obtained from the activity's ViewModelProvider, so its values are shared with the activity
     * and outlive this dialog.
     */
    lateinit var mainViewModel: MainViewModel

    /**
     * Decoded from the "selected_profile" argument; it stays null in photo mode.
     */
    private var selectedProfileData: ProfileData? = null
    /**
     * The device's current month parsed from a "MM" string, for example "03" gives 3; it is the
     * default month when no date of birth is known.
     */
    var currentMonth = DOBUtils.getCurrentDevice("MM").toInt()
    /**
     * Labels for the month picker, which spans the values 1 to 12, so this must hold at least
     * twelve entries.
     */
    val months = DOBUtils.getMonthNames()

    /**
     * This is lateinit, so a camera tap, a gallery tap or a successful save throws if setListener
     * was never called.
     */
    lateinit var onOptionSelectedListener: OnOptionSelectedListener

    companion object {
        /**
         * Returns an instance with no arguments, so the caller must set either "selected_profile"
         * or "change_photo" before showing it.
         */
        fun newInstance(): EditProfileFragment {
            return EditProfileFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout depends on the arguments; the rounded top background is then applied to
        // whatever root was inflated.
        viewBinding = profileViewBinding(inflater)
        viewBinding?.root?.setBackgroundResource(R.drawable.rounded_top_corner)
        return viewBinding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so that the dialog created there picks up
        // the frameless BottomSheetDialog theme.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    fun setListener(listener: OnOptionSelectedListener) {
        this.onOptionSelectedListener = listener
    }

    /**
     * "selected_profile" is checked before "change_photo"; any unmatched type, including null,
     * falls back to the name layout, and null is returned when neither key is present.
     */
    private fun profileViewBinding(inflater: LayoutInflater): ViewBinding? {
        if (arguments != null) {
            if (arguments?.containsKey("selected_profile") == true) {
                val json = arguments?.getString("selected_profile")
                selectedProfileData = Gson().fromJson(json, ProfileData::class.java)
                val type = selectedProfileData?.type
                if (type == Category.Type.MULTIPLE.value) {
                    return SkinGoalFragmentBinding.inflate(inflater)
                } else if (type == Category.Type.DATE.value) {
                    return FragmentMonthYearBinding.inflate(inflater)
                } else if (type == Category.Type.BUBBLE.value) {
                    return FragmentMySkinConditionBinding.inflate(inflater)
                } else if (type == Category.Type.WEIGHT.value) {
                    return FragementWeightBinding.inflate(inflater)
                } else {
                    return NameFragmentBinding.inflate(inflater)
                }
            } else if (arguments?.containsKey("change_photo") == true) {
                return DialogPhotoOptionBinding.inflate(inflater)
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside taps and back presses do not close the sheet; it closes only through the close
        // icon, a photo choice, or a successful save.
        dialog?.setCancelable(false)
        initBinding()
    }

    private fun initBinding() {
        if (viewBinding != null) {
            val activity = this.activity
            if (activity != null) {
                mainViewModel = ViewModelProvider(
                    activity, AppViewModelFactory(activity)
                ).get(MainViewModel::class.java)
                // The question id is a string and must hold a decimal integer, because toInt
                // throws otherwise.
                selectedProfileData?.id?.let { mainViewModel.updateQuestionId = it.toInt() }
                // LiveData delivers its current value to a new observer, so status is reset here;
                // otherwise a leftover API_SUCCESS from an earlier save would dismiss this dialog
                // as soon as it is observed.
                mainViewModel.apiStatus.value = RetrofitBuilder.ApiStatus.NONE

                var title = selectedProfileData?.question ?: ""
                // Only the first character is upper-cased, so "date of birth" becomes "Date of
                // birth".
                title = title.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

                // View that the save button is placed below
                var topViewId: Int = 0
                if (viewBinding is NameFragmentBinding) {
                    val binding = viewBinding as NameFragmentBinding
                    binding.titleName.visibility = View.VISIBLE
                    // A title of exactly "Name" is replaced by the localized string resource.
                    binding.titleName.text = if (title == "Name") getString(R.string.name) else title
                    topViewId = binding.filledTextField.id
                    binding.nameViewModel = mainViewModel
                    binding.lifecycleOwner = this@EditProfileFragment
                    mainViewModel.name.value = selectedProfileData?.answer ?: ""
                } else if (viewBinding is FragmentMonthYearBinding) {
                    val binding = viewBinding as FragmentMonthYearBinding
                    binding.tvTimeTitle.visibility = View.VISIBLE
                    binding.tvTimeTitle.text = title
                    topViewId = binding.cvMonthYear.id
                    binding.viewModel = mainViewModel
                    binding.lifecycleOwner = this@EditProfileFragment
                    setPickerValues()
                } else if (viewBinding is FragementWeightBinding) {
                    val binding = viewBinding as FragementWeightBinding
                    binding.tvWeightTitle.visibility = View.VISIBLE
                    binding.tvWeightTitle.text = title
                    topViewId = binding.frameWeight.id
                    binding.viewModel = mainViewModel
                    binding.lifecycleOwner = this@EditProfileFragment
                    // A stored answer such as "150 lbs" becomes 150; a null answer gives 125, and
                    // any other non-numeric text would throw.
                    mainViewModel.selectedWeight.value = selectedProfileData?.answer?.replace(" lbs", "")?.toInt() ?: 125
                    initWeightListener()
                } else if (viewBinding is SkinGoalFragmentBinding) {
                    val binding = viewBinding as SkinGoalFragmentBinding
                    binding.tvQuestion.visibility = View.VISIBLE
                    binding.tvQuestion.text = title
                    topViewId = binding.rvGoals.id
                    binding.mainViewModel = mainViewModel

                    if (selectedProfileData != null) {
                        AppUtility.debugLog(TAG, " profile data ${Gson().toJson(selectedProfileData)}")
                        // The options feed the list, the adapter and then setSelectSkinIds, in
                        // that order, so selection is computed over the options just set.
                        mainViewModel.skinGoalOptionList.value = selectedProfileData?.options
                        selectedProfileData?.options?.let { mainViewModel.setAdapter(it) }
                        mainViewModel.setSelectSkinIds()
                    }
                    binding.lifecycleOwner = this@EditProfileFragment
                } else if (viewBinding is DialogPhotoOptionBinding) {
                    // Photo mode sets no title or view model binding, so topViewId stays 0.
                    initPicListener()
                }

                // This runs after the layout branch because it needs the topViewId chosen there.
                addCustomViews(topViewId)
            }
        }

        mainViewModel.apiStatus.observe(viewLifecycleOwner) { status ->
            if (status == RetrofitBuilder.ApiStatus.API_SUCCESS) {
                AppUtility.showSnackBar(
                    getString(R.string.profile_updated_successfully),
                    activity
                )
                // The status is reset so that a later observer does not see this success again.
                mainViewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.NONE)
                dismiss()
                // Reports code 9 with the profile type, or the question when the type is null, or
                // empty text when both are null.
                onOptionSelectedListener.onSelect(
                    9,
                    selectedProfileData?.type ?: selectedProfileData?.question ?: ""
                )
            }
        }
    }

    private fun initPicListener() {
        val binding = viewBinding as DialogPhotoOptionBinding
        binding.layoutCamera.setOnClickListener {
            dismiss()
            // Camera and gallery report codes 6 and 7 with empty text, after dismissing the sheet.
            onOptionSelectedListener.onSelect(6, "")
        }
        binding.layoutGallery.setOnClickListener {
            dismiss()
            onOptionSelectedListener.onSelect(7, "")
        }
    }

    /**
     * The root must be a ConstraintLayout, or the cast throws. A close icon is pinned to the
     * top-right corner, and the save container is placed between the parent's left and right
     * edges, just below topViewId.
     */
    private fun addCustomViews(topViewId: Int) {
        if (viewBinding?.root != null) {
            // Obtain a reference to the root view of your binding
            val rootView = viewBinding?.root as ConstraintLayout

            // Programmatically create a new ImageView
            val imageView = ImageView(context)
            // A fresh id is required because ConstraintSet addresses views only by id.
            imageView.id = View.generateViewId()
            imageView.setImageResource(R.drawable.ic_close)
            imageView.setPadding(20, 20, 20, 20)
            rootView.addView(imageView)

            // Inflate the container holding the save button
            val inflater = layoutInflater
            val buttonContainer = inflater.inflate(R.layout.btn_save_changes, null) as FrameLayout
            rootView.addView(buttonContainer)
            // In photo mode the save container is still added but hidden, so no save can be
            // triggered.
            if (viewBinding is DialogPhotoOptionBinding) buttonContainer.visibility = View.GONE

            val buttonView = buttonContainer.findViewById<AppCompatButton>(R.id.btn_save_changes)
            buttonView.setOnClickListener(saveListener)

            imageView.setOnClickListener { dismiss() }

            // Set constraints for the new views
            val constraintSet = ConstraintSet()
            // Cloning after both addView calls captures the existing constraints along with the
            // new children, so applyTo keeps the layout's own constraints.
            constraintSet.clone(rootView)

            constraintSet.connect(
                buttonContainer.id,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT
            )
            constraintSet.connect(
                buttonContainer.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )
            constraintSet.connect(
                buttonContainer.id,
                ConstraintSet.TOP,
                topViewId,
                ConstraintSet.BOTTOM
            )

            // Set constraints for the ImageView
            constraintSet.connect(
                imageView.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )
            constraintSet.connect(
                imageView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )

            // Apply the constraint set to the existing ConstraintLayout
            constraintSet.applyTo(rootView)
        }
    }

    /**
     * Tells the view model which screen is being saved, then validates using the root view; in
     * photo mode the save button is hidden.
     */
    private val saveListener = View.OnClickListener { view ->
        viewBinding?.root?.let {
            if (viewBinding is NameFragmentBinding) {
                mainViewModel.currentView.value = Category.Screen.NAME
            } else if (viewBinding is FragementWeightBinding) {
                mainViewModel.currentView.value = Category.Screen.PERSONAL_WEIGHT
            } else if (viewBinding is FragmentMonthYearBinding) {
                mainViewModel.currentView.value = Category.Screen.PERSONAL_DATE
            } else if (viewBinding is SkinGoalFragmentBinding) {
                mainViewModel.currentView.value = Category.Screen.GOAL_SKIN
            }
            mainViewModel.checkValidation(it)
        }
    }

    /**
     * The ruler starts at the weight seeded in initBinding, and each change is written back to
     * selectedWeight.
     */
    private fun initWeightListener() {
        if (viewBinding != null) {
            if (::mainViewModel.isInitialized) {
                val binding = viewBinding as FragementWeightBinding
                binding.rularPicker.selectValue(mainViewModel.selectedWeight.value ?: 90)
                (viewBinding as FragementWeightBinding)
                    .rularPicker
                    .setValuePickerListener(object : RulerValuePickerListener {
                        override fun onValueChange(value: Int) {
                            // Values above 300 are clamped, so 320 is stored as 300; there is no
                            // lower clamp.
                            mainViewModel.selectedWeight.value = if (value > 300) 300 else value
                        }

                        override fun onIntermediateValueChange(selectedValue: Int) {
                            mainViewModel.selectedWeight.value =
                                if (selectedValue > 300) 300 else selectedValue
                        }
                    })
            }
        }
    }

    /**
     * Months use 1 to 12 with wrapping, and years span the first to the last entry of the year
     * list. The labels are set before the ranges, because a range wider than the label array makes
     * NumberPicker throw.
     */
    private fun setPickerValues() {
        if (viewBinding != null) {
            if (::mainViewModel.isInitialized) {
                val binding = viewBinding as FragmentMonthYearBinding
                val years = DOBUtils.getYearNumbers()

                binding.pickerMonth.displayedValues = months
                binding.pickerMonth.minValue = 1
                binding.pickerMonth.maxValue = 12
                binding.pickerMonth.wrapSelectorWheel = true

                binding.pickerYear.displayedValues = years
                binding.pickerYear.minValue = years.first().toInt()
                binding.pickerYear.maxValue = years.last().toInt()

                mainViewModel.maxYear.value = years.last().toString()
                mainViewModel.minYear.value = years.first().toString()
                // The previous date is read before postValue, which applies later, so dob is the
                // value from before this dialog.
                val dob = mainViewModel.dateOfBirth.value
                AppUtility.debugLog(TAG, " dob ${selectedProfileData?.description}")
                mainViewModel.dateOfBirth.postValue(selectedProfileData?.description)

                // The description is read as year-month-day, so "1990-07-01" gives year 1990 and
                // month 7.
                val list = selectedProfileData?.description?.split("-")

                // The pickers are seeded only when no earlier date with a dash exists; otherwise
                // the current selectedMonth and selectedYear are kept.
                if (dob == null || !dob.contains("-")) {
                    if (list != null) {
                        mainViewModel.selectedMonth.value = list[1].toInt()
                        mainViewModel.selectedYear.value = list[0].toInt()
                    } else {
                        // Without a description, the latest year and the device's month are used.
                        mainViewModel.selectedYear.value = years.last().toInt()
                        mainViewModel.selectedMonth.value = currentMonth
                    }

                }

                // Any change to either wheel rebuilds the full date from both pickers.
                binding.pickerMonth.setOnValueChangedListener { numberPicker, i, i1 ->
                    AppUtility.debugLog(TAG, " Month change $i & $i1")
                    setDateOfBirth()
                }
                binding.pickerYear.setOnValueChangedListener { numberPicker, i, i1 ->
                    AppUtility.debugLog(TAG, " Year change $i & $i1")
                    setDateOfBirth()
                }
            }
        }
    }

    private fun setDateOfBirth() {
        if (viewBinding != null) {
            if (::mainViewModel.isInitialized) {
                val binding = viewBinding as FragmentMonthYearBinding
                // The month is zero-padded and the day is always 01, so year 1990 with month 7
                // gives "1990-07-01".
                val smonth = if (binding.pickerMonth.value < 10) "0" +
                        binding.pickerMonth.value else binding.pickerMonth.value.toString()
                val dob = "${binding.pickerYear.value}-${smonth}-01"
                mainViewModel.dateOfBirth.value = dob
            }

        }
    }
}
