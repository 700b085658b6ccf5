/*
 * Handles the result of setting the beep time from the slider: it hides the progress bar first,
 * then on success posts the formatted time label, or shows an error toast on failure.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import android.widget.Toast
import com.pelredor.myoliftqt.R

class SliderTouchResultHandler(
    private val activity: DeviceInfoActivity,
    private val timeInSeconds: Float
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        with(activity) {
            viewModel.showResetProgressBarLD.postValue(false)
            if (success) {
                viewModel.audibleIndicationTimeLD.postValue(
                    getString(R.string.beep_time_with_sec, timeInSeconds.toInt())
                )
            } else {
                Toast.makeText(
                    this,
                    R.string.set_audible_indication_time_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
