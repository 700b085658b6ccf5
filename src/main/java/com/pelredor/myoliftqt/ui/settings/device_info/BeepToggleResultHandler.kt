/*
 * Handles the result of a beep toggle: it hides the progress bar first. On success it stores the
 * flipped beep state and schedules a device status re-read. On failure it puts the button style
 * back and shows an error toast.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import android.widget.Toast
import com.pelredor.myoliftqt.R

class BeepToggleResultHandler(
    private val activity: DeviceInfoActivity,
    private val currentBeepIndicationState: Boolean
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        with(activity) {
            viewModel.showResetProgressBarLD.postValue(false)
            if (isSuccess) {
                // The new state is the opposite of the state captured when the toggle was sent.
                viewModel.audibleIndicationStateLD.value = !currentBeepIndicationState

                // Re-read the device status after a delay.
                setAudibleIndicationTimeHandler.apply {
                    postDelayed(
                        {
                            viewModel.readBleDeviceStatus()
                        },
                        SET_AUDIBLE_INDICATION_TIME_DELAY
                    )
                }
            } else {
                // Restores the button to match the state from before the toggle.
                updateBeepBtnStyle(currentBeepIndicationState)
                Toast.makeText(
                    this,
                    R.string.set_audible_indication_time_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
