/*
 * Runs after a buzzer-level write: on success it saves the config data with a callback that does
 * nothing, and on failure it shows an error toast.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import android.widget.Toast
import com.pelredor.myoliftqt.R

class BuzzerLevelSaveResultHandler(private val activity: DeviceInfoActivity) :
    (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        with(activity) {
            if (success) {
                viewModel.saveConfigData(BuzzerSaveDoneCallback)
            } else {
                Toast.makeText(this, R.string.set_buzzer_level_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
