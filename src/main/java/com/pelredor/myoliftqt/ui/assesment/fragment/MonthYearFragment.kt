/*
 * Lets the user pick a month and a year, and stores them in the shared MainViewModel as a date
 * string of the form year-month-01. onViewCreated binds the activity-scoped view model, then
 * setPickerValues fills both pickers, publishes the year range and sets defaults when no earlier
 * date is stored. Every picker change rebuilds dateOfBirth. callNextFragment rebuilds it once more
 * and copies the picker values into selectedYear and selectedMonth before moving to the water
 * step.
 */
package com.pelredor.myoliftqt.ui.assesment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.FragmentMonthYearBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.DOBUtils

class MonthYearFragment : Fragment() {
    lateinit var mBinding : FragmentMonthYearBinding
    private lateinit var viewModel : MainViewModel
    private val TAG = MonthYearFragment::class.java.name


    /**
     * Read once from the device's current date when the fragment is created; currentMonth is the
     * default month when no date of birth is stored.
     */
    var currentMonth = DOBUtils.getCurrentDevice("MM").toInt()
    var currentYear = DOBUtils.getCurrentDevice("yyyy").toInt()
    val months = DOBUtils.getMonthNames()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMonthYearBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            viewModel = ViewModelProvider(it, AppViewModelFactory(it))[MainViewModel::class.java]
            mBinding.viewModel = viewModel
        }
        mBinding.lifecycleOwner = viewLifecycleOwner
        setPickerValues()
    }

    /**
     * Set min & max date
     */
    private fun setPickerValues() {

        val yearNumbers = DOBUtils.getYearNumbers()
        mBinding.pickerMonth.apply {
            displayedValues = months
            // The picker's values run from 1 to 12, and months supplies the label shown for each.
            minValue = 1
            maxValue = 12
            wrapSelectorWheel = true
        }
        mBinding.pickerYear.apply {
            displayedValues = yearNumbers
            minValue = yearNumbers.first().toInt()
            maxValue = yearNumbers.last().toInt()
        }
        viewModel.apply {
            maxYear.value = yearNumbers.last().toString()
            minYear.value = yearNumbers.first().toString()
            // A stored dateOfBirth that contains a dash counts as an earlier answer and keeps its
            // selection. Otherwise the year defaults to the last entry of the year list and the
            // month to the current month.
            if (dateOfBirth.value == null || !dateOfBirth.value?.contains("-")!!) {
                selectedYear.value = yearNumbers.last().toInt()
                selectedMonth.value = currentMonth
            }
        }
        mBinding.pickerMonth.setOnValueChangedListener { picker, oldVal, newVal ->
            AppUtility.debugLog(TAG, " Month change $oldVal & $newVal")
            setDateOfBirth()
        }
        mBinding.pickerYear.setOnValueChangedListener { picker, oldVal, newVal ->
            AppUtility.debugLog(TAG, " Year change $oldVal & $newVal")
            setDateOfBirth()
        }
    }

    private fun setDateOfBirth() {
        // Pads single-digit months so the string has a fixed width: March 1990 gives "1990-03-01"
        // and December gives "1990-12-01". The day is always 01.
        val month =
            if (mBinding.pickerMonth.value < 10) ("0" + mBinding.pickerMonth.value) else mBinding.pickerMonth.value.toString()
        viewModel.dateOfBirth.value =
            mBinding.pickerYear.value.toString() + "-" + month + "-" + "01"
    }

    fun callNextFragment() {
        setDateOfBirth()
        // Writes the picker values back, so the selection is kept when this step is shown again
        // with a stored date.
        viewModel.selectedYear.value = mBinding.pickerYear.value
        viewModel.selectedMonth.value = mBinding.pickerMonth.value
        if (viewModel.dateOfBirth.value != null) {
            Navigation.findNavController(mBinding.tvTimeTitle)
                .navigate(R.id.action_monthYearFragment_to_waterFragment)
        }
    }

}
