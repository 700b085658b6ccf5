/*
 * Maps bound values onto views for data binding: the generated binding code calls each
 * @BindingAdapter function when its named layout attributes change, and the function rewrites the
 * view's visibility, enabled state, alpha, image, background or text from those values. Many
 * adapters decode a raw device status Long through DeviceStatus. In the visibility and enable
 * adapters, a null status goes to the hidden or disabled branch. Other adapters read firmware file
 * stages, subscription type strings, billing product details, or image URLs loaded through Glide.
 * No state is shared between the adapters: each blinking effect builds a new AnimationDrawable on
 * every call and starts it from a Handler 100 ms later.
 */
package com.pelredor.myoliftqt.ui.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.Utils.Firmware
import com.pelredor.myoliftqt.Utils.designPreview
import com.pelredor.myoliftqt.data.api.base.FirmwareFileStage
import com.pelredor.myoliftqt.data.api.responses.SubscriptionDetail
import com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse
import com.pelredor.myoliftqt.data.api.responses.profile.ProfileData
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Category
import com.pelredor.myoliftqt.data.model.Applicator
import com.pelredor.myoliftqt.data.model.Level
import com.pelredor.myoliftqt.data.model.WaveformMode
import com.pelredor.myoliftqt.extensions.compareToVersion
import com.pelredor.myoliftqt.service.DeviceStatus
import com.pelredor.myoliftqt.ui.aesthetician.base.AppFreeMode
import com.pelredor.myoliftqt.ui.aesthetician.base.ViewModelState
import com.pelredor.myoliftqt.ui.session.ui.SessionScreen
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent

import java.util.Locale

@BindingAdapter("enableIfConnected")
fun enableIfConnected(view: View, isConnected: Boolean?) {
    // Compares the Boolean? against true, so null and false both disable the view and only an
    // explicit true enables it.
    view.isEnabled = true == isConnected
}

/**
 * Drives the play button from three attributes. When the waveform is flagged as none, the view is
 * disabled and dimmed to half alpha, and an ImageView is also made invisible. Otherwise only
 * ImageViews change: a known status that is neither running nor paused shows the button, makes it
 * blink, and enables it only if connected. A null status, or a running or paused one, makes it
 * invisible. A view that is not an ImageView is left untouched outside the none case.
 */
@BindingAdapter("isConnected", "waveform" ,"deviceStatus")
fun enableIfConnectedWithWaveform(view: View, isConnected: Boolean?, isWaveFormNone: Boolean?, deviceStatus: Long?) {
    if (true == isWaveFormNone) {
        if (view is ImageView) {
            view.visibility = View.INVISIBLE
        }
        view.isEnabled = false
        view.alpha = 0.5f
    } else {
        if (view is ImageView) {
            // Requires a non-null status, so a status that has not arrived yet makes the button
            // invisible rather than showing it.
            if (deviceStatus != null && !DeviceStatus(deviceStatus).isRunningState && !DeviceStatus(deviceStatus).isPauseState) {

                view.visibility = View.VISIBLE
                // blinkButton replaces the background with an animated drawable and adds padding.
                // The play image set below draws on top of that blinking background.
                blinkButton(view)
                view.isEnabled = true == isConnected
                view.alpha = 1f
                view.setImageResource(R.drawable.ic_play_session)
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    }
}

/**
 * The inverse of enableIfConnected: null counts as not connected, so the view stays visible until
 * an explicit true arrives.
 */
@BindingAdapter("visibleIfNotConnected")
fun visibleIfNotConnected(view: View, isConnected: Boolean?) {
    if (true == isConnected) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

/**
 * Enabled only while a session is running or paused. Idle, any other decoded state, and null all
 * disable it.
 */
@BindingAdapter("enableIfStarted")
fun enableIfStarted(view: View, status: Long?) {
    view.isEnabled = (status != null && (DeviceStatus(status).isRunningState || DeviceStatus(status).isPauseState))
}

/**
 * Idle, running and paused all count as ready. Any other decoded state, or a null status, removes
 * the view from layout with GONE.
 */
@BindingAdapter("visibleIfReady")
fun visibleIfReady(view: View, status: Long?) {
    if (status != null && (DeviceStatus(status).isIdleState || DeviceStatus(status).isRunningState || DeviceStatus(status).isPauseState)) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfRunning")
fun visibleIfRunning(view: View, status: Long?) {
    // Visible only when the decoded status reports running. Pause, idle and null all collapse the
    // view.
    if (status != null && DeviceStatus(status).isRunningState) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * Overload chosen when isConnected and waveform are bound alongside the status. The none-waveform
 * branch only dims and disables, and changes visibility only for ImageViews, so another view type
 * collapsed earlier by the last branch stays GONE. In the running branch the background is reset
 * to ic_play_bg, replacing whatever background the view had before.
 */
@BindingAdapter("visibleIfRunning", "isConnected", "waveform")
fun visibleIfRunning(view: View, status: Long?, isConnected: Boolean?, isWaveFormNone: Boolean?) {
    if (true == isWaveFormNone) {
        if (view is ImageView) {
            view.visibility = View.INVISIBLE
        }
        view.isEnabled = false
        view.alpha = 0.5f
    } else if (status != null && DeviceStatus(status).isRunningState) {
        if (view is ImageView) {
            view.visibility = View.VISIBLE
        }
        view.isEnabled = true == isConnected
        view.alpha = 1f
        view.background = ContextCompat.getDrawable(view.context, R.drawable.ic_play_bg)
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfIdle")
fun visibleIfIdle(view: View, status: Long?) {
    // Only the idle flag shows the view. Running, paused and null statuses collapse it.
    if (status != null && DeviceStatus(status).isIdleState) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("hideIfFinish")
fun hideIfFinish(view: View, isFinish: Boolean?) {
    // Equivalent to true == isFinish: only an explicit true collapses the view, and null keeps it
    // visible.
    if (isFinish != null && isFinish == true) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("hidePrevious")
fun hidePrevious(view: View, isVisible: Boolean?) {
    // An explicit true shows the view; null or false collapses it with GONE.
    if (isVisible != null && isVisible == true) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfFinish")
fun visibleIfFinish(view: View, isFinish: Boolean?) {
    // The mirror of hideIfFinish: the view appears only once isFinish is explicitly true.
    if (isFinish != null && isFinish == true) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfIdleStep")
fun visibleIfIdleStep(view: View, status: Long?) {
    // Applies the same idle test as visibleIfIdle to a separate attribute name.
    if (status != null && DeviceStatus(status).isIdleState) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfPause")
fun visibleIfPause(view: View, status: Long?) {
    // Visible only for the pause state; a null status collapses the view.
    if (status != null && DeviceStatus(status).isPauseState) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfPause", "isConnected", "waveform")
fun visibleIfPause(view: View, status: Long?, isConnected: Boolean?, isWaveFormNone: Boolean?) {
    if (true == isWaveFormNone) {
        if (view is ImageView) {
            view.visibility = View.INVISIBLE
        }
        view.isEnabled = false
        view.alpha = 0.5f
    } else if (status != null && DeviceStatus(status).isPauseState) {
        if (view is ImageView) {
            view.visibility = View.VISIBLE
        }
        view.isEnabled = true == isConnected
        view.alpha = 1f
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfSettingTreatment")
fun visibleIfSettingTreatment(view: View, isShowigProgress: Boolean?) {
    // Only an explicit true shows the progress view; null hides it as well as false.
    if (true == isShowigProgress) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("hideIsWaveFormNone")
fun hideIsWaveFormNone(view: View, isWaveFormNone: Boolean?) {
    // Keeps the view in the layout and only disables it and dims it to half alpha. Null counts as
    // not none and restores full opacity.
    if (true == isWaveFormNone) {
        view.isEnabled = false
        view.alpha = 0.5f
    } else {
        view.isEnabled = true
        view.alpha = 1f
    }
}

@BindingAdapter("hideConductivityIsWaveFormNone")
fun hideConductivityIsWaveFormNone(view: View, isWaveFormNone: Boolean?) {
    // Unlike hideIsWaveFormNone, this uses INVISIBLE, so the view still reserves its layout space
    // while hidden and disabled.
    if (true == isWaveFormNone) {
        view.isEnabled=false
        view.visibility = View.INVISIBLE
    } else {
        view.isEnabled=true
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("selectConductingBackground")
fun selectConductingBackground(view: View, status: Long?) {
    // Three cases. Running with no NLD detection gets the static green selector. Any other
    // non-null, non-idle status blinks between the red and gold selectors every 400 ms. Idle or
    // null gets the static red selector. For example, a running status whose isNLD_Detected is
    // true fails the first test and, being non-idle, blinks.
    if (status != null && DeviceStatus(status).isRunningState&&!DeviceStatus(status).isNLD_Detected) {
        view.setBackgroundResource(R.drawable.selector_conductivity_green)
    } else if (status != null && !DeviceStatus(status).isIdleState) {
        // A new AnimationDrawable is built on every rebind, so each status change replaces the
        // previous animation instead of reusing it.
        val animationDrawable = AnimationDrawable()
        val handler = Handler()

        // Create the animation
        val redFrame = ContextCompat.getDrawable(view.context, R.drawable.selector_conductivity_red)
        // A frame is added only if its drawable resolves. If neither resolves, the animation is
        // set with no frames.
        if (redFrame != null) {
            animationDrawable.addFrame(redFrame, 400)
        }
        val goldFrame = ContextCompat.getDrawable(view.context, R.drawable.selector_conductivity)
        if (goldFrame != null) {
            animationDrawable.addFrame(goldFrame, 400)
        }
        // Turning off one-shot makes the two frames loop until the background is replaced by a
        // later rebind.
        animationDrawable.isOneShot = false

        // Now set the animation as the background
        view.background = animationDrawable

        // Run the animation after a short delay.
        handler.postDelayed({
            // Started from a callback posted 100 ms later rather than inline; by then the drawable
            // is already installed as the view's background.
            animationDrawable.start()
        }, 100)
    } else {
        view.setBackgroundResource(R.drawable.selector_conductivity_red)
    }
}

@BindingAdapter("selectConductingIcon")
fun selectConductingIcon(view: ImageView, status: Long?) {
    // Uses the same green test as selectConductingBackground, but every other case, including idle
    // and null, shows the static red icon with no blinking.
    if (status != null && DeviceStatus(status).isRunningState&&!DeviceStatus(status).isNLD_Detected) {
        view.setImageResource(R.drawable.conductivity_green)
    } else {
        view.setImageResource(R.drawable.conductivity_red)
    }
}

@BindingAdapter("selectTreatmentIcon")
fun selectTreatmentIcon(view: ImageView, status: Boolean?) {

    // True shows the pause icon; null or false shows the play icon.
    if (null != status && status) {
        view.setImageResource(R.drawable.ic_pause)
    } else {
        view.setImageResource(R.drawable.ic_play)
    }

}

@BindingAdapter("displaySettingIcon")
fun displaySettingIcon(view: ImageView, icon: Int) {
    AppUtility.debugLog("displaySettingIcon", "icon $icon")
    // A resource id of 0 means no icon: the background turns transparent and setImageResource(0)
    // clears the image. Any other id also gets the black circle behind it.
    if (icon != 0) {
        view.setBackgroundResource(R.drawable.circle_black)
    } else {
        view.setBackgroundColor(Color.TRANSPARENT)
    }
    view.setImageResource(icon)
}

@BindingAdapter("visibleIfCharging")
fun visibleIfCharging(view: View, status: Long?) {
    // Visible only while the decoded status reports battery charging.
    if (status != null && DeviceStatus(status).isBatteryChargingState) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("disabledIfLowLevel")
fun disabledIfLowLevel(view: View, level: Level) {
    // Disabled only at Level.LOW; every other level enables the view.
    when (level) {
        Level.LOW -> {
            view.isEnabled = false
        }
        else -> {
            view.isEnabled = true
        }
    }
}

@BindingAdapter("disabledIfHighLevel")
fun disabledIfHighLevel(view: View, level: Level) {
    // Disabled only at Level.HIGH, the counterpart of disabledIfLowLevel.
    when (level) {
        Level.HIGH -> {
            view.isEnabled = false
        }
        else -> {
            view.isEnabled = true

        }
    }
}

@BindingAdapter("disabledIfErase")
fun disabledIfErase(view: View, mode: WaveformMode) {
    // Disables the view only in STRETCH mode; every other WaveformMode enables it.
    when (mode) {
        WaveformMode.STRETCH -> {
            view.isEnabled = false
        }
        else -> {
            view.isEnabled = true
        }
    }
}

@BindingAdapter("disabledIfEducate")
fun disabledIfEducate(view: View, mode: WaveformMode) {
    // Disables the view only in LIFT mode; every other WaveformMode enables it.
    when (mode) {
        WaveformMode.LIFT -> {
            view.isEnabled = false
        }
        else -> {
            view.isEnabled = true
        }
    }
}

@BindingAdapter("setImageResource")
fun setImageResource(image: ImageView, imageResource: Int) {
    // Ids of zero or below are ignored, so the view keeps whatever image it already shows instead
    // of being cleared.
    if (imageResource > 0)
        image.setImageResource(imageResource)
}

@BindingAdapter("visibleIfIsLoading")
fun visibleIfIsLoading(view: View, state: ViewModelState?) {
    // Safe-call plus comparison with true, so a null state counts as not loading.
    if (state?.isLoading == true) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfIsPortraitMode")
fun visibleIfIsPortraitMode(view: View, isPortrait: Boolean?) {
    // Only an explicit true shows the view; unknown orientation collapses it.
    if (true == isPortrait) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfUserHasWatchedTutorial")
fun visibleIfUserHasWatchedTutorial(view: View, hasWatched: Boolean?) {
    if (true == hasWatched) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfTrue")
fun visibleIfTrue(view: View, value: Boolean?) {
    // Generic adapter: explicit true shows the view, while null and false collapse it with GONE.
    if (true == value) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("enableIfSelected")
fun enableIfSelected(view: View, index: Int) {
    // Any index of -1 or lower means nothing is selected; 0 and above enable the view.
    if (index > -1) {
        view.isEnabled = true
    } else {
        view.isEnabled = false
    }
}

@BindingAdapter("visibleIfNotTrue")
fun visibleIfNotTrue(view: View, value: Boolean?) {
    // Inverse of visibleIfTrue: null and false leave the view visible.
    if (true == value) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("enableIfNotTrue")
fun enableIfNotTrue(view: View, value: Boolean?) {
    // Enables for null and false, and disables only for an explicit true.
    view.isEnabled = true != value
}

@BindingAdapter("enableIfTrue")
fun enableIfTrue(view: View, value: Boolean?) {
    // Enables only for an explicit true; null disables, as false does.
    view.isEnabled = (value == true)
}

@BindingAdapter("visibleIfAbove4_1_1_1")
fun visibleIfAbove4_1_1_1(view: View, version: String?) {
    if (version != null) {
        val currentFirmware = version.compareToVersion(Firmware.VERSION_4_1_1_1.revisionNumber)
        if (currentFirmware >= 0 && currentFirmware < 2) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    } else {
        // With a null version the view is forced visible only when designPreview is set; otherwise
        // its previous visibility is kept.
        if (designPreview) {
            view.visibility = View.VISIBLE
        }
    }
}

@BindingAdapter("visibleIfEqualOrAbove4_1_1_1")
fun visibleIfEqualOrAbove4_1_1_1(view: View, version: String?) {
    // Applies the same 0..1 test as visibleIfAbove4_1_1_1, but a failed test uses INVISIBLE so the
    // view keeps its layout space.
    if (version != null) {
        val currentFirmware = version.compareToVersion(Firmware.VERSION_4_1_1_1.revisionNumber)
        if (currentFirmware >= 0 && currentFirmware < 2) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    } else {
        if (designPreview) {
            view.visibility = View.VISIBLE
        }
    }
}

@BindingAdapter("visibleIfEqualOrAbove5_0_0_0AndNotUpdatingFirmware", "visibleIfNotUpdatingFirmware")
fun visibleIfEqualOrAbove5_0_0_0AndNotUpdatingFirmware(view: View, version: String?, firmwareFileStage: FirmwareFileStage?) {
    if (version != null) {
        val currentFirmware = version.compareToVersion(Firmware.VERSION_5_0_0_0.revisionNumber)
        if (currentFirmware >= 0 && currentFirmware < 2) {
            if (firmwareFileStage == null) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
            // This early return keeps the trailing GONE from overriding the result chosen just
            // above.
            return
        }
    }

    view.visibility = View.GONE
}

@BindingAdapter("visibleIfDownloadingOrInstallingFirmware")
fun visibleIfDownloadingOrInstallingFirmware(view: View, firmwareFileStage: FirmwareFileStage?) {
    // Visible for six stages: DOWNLOADING, DOWNLOADED, INSTALLING, INSTALLED, SAVED and ERROR.
    // Null and any other stage collapse the view.
    if (firmwareFileStage != FirmwareFileStage.DOWNLOADING
            && firmwareFileStage != FirmwareFileStage.DOWNLOADED
            && firmwareFileStage != FirmwareFileStage.INSTALLING
            && firmwareFileStage != FirmwareFileStage.INSTALLED
            && firmwareFileStage != FirmwareFileStage.SAVED
            && firmwareFileStage != FirmwareFileStage.ERROR) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("disableIfDownloadingOrInstallingFirmware")
fun disableIfDownloadingOrInstallingFirmware(view: View, firmwareFileStage: FirmwareFileStage?) {
    // Disabled during DOWNLOADING, DOWNLOADED, INSTALLING and SAVED. INSTALLED, ERROR and null
    // keep the view enabled, so this set is narrower than the six stages that show the progress
    // view.
    view.isEnabled = firmwareFileStage != FirmwareFileStage.DOWNLOADING
            && firmwareFileStage != FirmwareFileStage.DOWNLOADED
            && firmwareFileStage != FirmwareFileStage.INSTALLING
            && firmwareFileStage != FirmwareFileStage.SAVED
}

@BindingAdapter("disableIfUpdatingFirmware")
fun disableIfUpdatingFirmware(view: View, status: Boolean) {
    // Takes a non-null Boolean, so the binding must supply a value: true disables the view and
    // false enables it.
    view.isEnabled = !status
}

@BindingAdapter("visibleIfUpdatingFirmware")
fun visibleIfUpdatingFirmware(view: View, status: Boolean) {
    view.visibility = if (status) View.VISIBLE else View.GONE
}

@BindingAdapter("indeterminateWhileDownloading")
fun indeterminateWhileDownloading(progressBar: ProgressBar, firmwareFileStage: FirmwareFileStage?) {
    // Indeterminate only while DOWNLOADING. Every other stage, including null, switches the bar to
    // determinate progress.
    progressBar.isIndeterminate = (firmwareFileStage == FirmwareFileStage.DOWNLOADING)
}

@BindingAdapter("enableIfAvailableValue", "disableIfUpdatingFirmware")
fun enableIfAvailableValue(view: View, value: String?, status: Boolean) {
    // Enabled only when a value is present and no firmware update is running. An empty string
    // still counts as present.
    view.isEnabled = value != null && !status
}


@BindingAdapter("enableIfAppFreeModeStatusAvailable")
fun enableIfAppFreeModeStatusAvailable(view: View, value: Boolean?) {
    // Enabled as soon as any app-free-mode status is known, whether it is true or false.
    view.isEnabled = value != null
}

@BindingAdapter("visibleIfAppFreeModeStatusNotAvailable")
fun visibleIfAppFreeModeStatusNotAvailable(view: View, value: Boolean?) {
    // Inverse of enableIfAppFreeModeStatusAvailable: shown while the status is null, and INVISIBLE
    // but still holding its space once the status is known.
    if (value != null) {
        view.visibility = View.INVISIBLE
    } else {
        view.visibility = View.VISIBLE

    }
}

@BindingAdapter("visibleIfChargingCheckLoading")
fun visibleIfChargingCheckLoading(view: View, loading: Boolean) {
    if (loading) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfIntensityLow")
fun visibleIfIntensityLow(view: TextView, status: Level?) {
    // Changes only the background, never visibility. LOW draws the selection shape behind the
    // text; any other level, or null, clears it to transparent.
    if (status != null && status == Level.LOW) {
        view.setBackgroundResource(R.drawable.ic_intensity_selection)
    } else {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
    }
}

@BindingAdapter("visibleIfIntensityHigh")
fun visibleIfIntensityHigh(view: TextView, status: Level?) {
    // Same background switch as visibleIfIntensityLow, keyed on Level.HIGH.
    if (status != null && status == Level.HIGH) {
        view.setBackgroundResource(R.drawable.ic_intensity_selection)
    } else {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
    }
}

@BindingAdapter("visibleIfWaveformStretch")
fun visibleIfWaveformStretch(view: TextView, status: WaveformMode?) {
    // Same background switch, keyed on WaveformMode.STRETCH; a null mode clears the highlight.
    if (status != null && status == WaveformMode.STRETCH) {
        view.setBackgroundResource(R.drawable.ic_intensity_selection)
    } else {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
    }
}

@BindingAdapter("visibleIfWaveformLift")
fun visibleIfWaveformLift(view: TextView, status: WaveformMode?) {
    // Same background switch, keyed on WaveformMode.LIFT.
    if (status != null && status == WaveformMode.LIFT) {
        view.setBackgroundResource(R.drawable.ic_intensity_selection)
    } else {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
    }
}

@BindingAdapter("displayImage")
fun displayImage(imageView: ImageView, url: String?) {
    AppUtility.debugLog("displayImage", " url " + url)
    // A null or empty url skips Glide and sets the default session mipmap directly. Otherwise the
    // view is collapsed while the request runs, and one of the listener callbacks makes it visible
    // again.
    if (!url.isNullOrEmpty()) {
        imageView.visibility = View.GONE
        Glide.with(imageView.context)
            .load(url)
            .error(R.mipmap.ic_def_session)
            .fitCenter()
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageDrawable(resource)
                    // Returning true tells Glide the result is handled, so the target does not set
                    // the resource. The setImageDrawable call above is what actually displays the
                    // image.
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    imageView.visibility = View.VISIBLE
                    // Returning false lets Glide go on to show the error mipmap in the target
                    // after the view has been made visible again.
                    return false
                }
            })
            .into(imageView)
    } else {
        imageView.setImageResource(R.mipmap.ic_def_session)
    }
}

@BindingAdapter("textColorIfCompleted")
fun textColorIfCompleted(view: TextView, microCurrentResponse: MicroCurrentResponse?) {
    // A null response is treated as not completed and drawn in the hint colour. Any non-null
    // response, whatever its content, turns the text black.
    val txtColor = if (microCurrentResponse == null) {
        ContextCompat.getColor(view.context, R.color.text_hint)
    } else {
        ContextCompat.getColor(view.context, R.color.black)
    }
    view.setTextColor(txtColor)
}

@BindingAdapter("displayTitle")
fun displayTitle(view: TextView, profileData: ProfileData?) {
    // Prefers a non-empty title. Otherwise a non-empty question is used with its first character
    // title-cased in the default locale; for example, "how often" becomes "How often". Anything
    // else gives an empty string.
    val title: String = when {
        profileData != null && !profileData.title.isNullOrEmpty() -> {
            profileData.title!!
        }
        // Turns the Boolean? into text and back. A null question gives "null", which toBoolean
        // reads as false, so a missing question is treated like an empty one.
        profileData?.question?.isNotEmpty().toString().toBoolean() -> {
            profileData?.question?.replaceFirstChar() {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            } ?: ""
        }
        else -> {
            ""
        }
    }

    view.text = title
}
@BindingAdapter("displayTreatmentIcon")
fun displayTreatmentIcon(imageView: ImageView, focusArea: Category.FocusArea) {
    // Maps each listed FocusArea to its face mipmap. Any area not listed falls back to
    // defualt_face.
    val imageResource: Int = when (focusArea) {
        Category.FocusArea.FOREHEAD -> {
            R.mipmap.ic_face_1
        }
        Category.FocusArea.CHEEKS -> {
            R.mipmap.ic_face_2
        }
        Category.FocusArea.LIPS -> {
            R.mipmap.ic_face_3
        }
        Category.FocusArea.NECK -> {
            R.mipmap.ic_face_4
        }
        Category.FocusArea.EYES -> {
            R.mipmap.ic_face_5
        }
        Category.FocusArea.FIRMNESS -> {
            R.mipmap.ic_face_firmness
        }
        Category.FocusArea.MOISTURE -> {
            R.mipmap.ic_face_moisture
        }
        Category.FocusArea.WRINKLES -> {
            R.mipmap.ic_face_wrinkles
        }
        else -> {
            R.mipmap.defualt_face
        }
    }

    imageView.setImageResource(imageResource)

}

@BindingAdapter("manageApiCalled")
fun manageApiCalled(view: ConstraintLayout, called: Boolean) {
    // When the call has finished, the layout shows with the profile background. Otherwise it is
    // INVISIBLE on white, still reserving its space.
    view.visibility = if (called) View.VISIBLE else View.INVISIBLE
    if (called) {
        view.setBackgroundResource(R.drawable.profile_background)
    } else {
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
    }
}

@BindingAdapter("displayDownloadedIcon")
fun displayDownloadedIcon(view: ImageView, status: DownloadEvent?) {

    // Downloaded_ALL, Downloaded_MY_PLAN and Download all collapse the icon. InProgress shows a
    // looping loading GIF that Glide loads at an override size of 50 px. Null and any other event
    // leave the view as it was.
    if (status != null && status == DownloadEvent.Downloaded_ALL || status == DownloadEvent.Downloaded_MY_PLAN) {
        view.visibility = View.GONE
    } else if (status == DownloadEvent.Download) {
        view.visibility = View.GONE
    } else if (status == DownloadEvent.InProgress) {
        view.visibility = View.VISIBLE
        Glide.with(view)
            .asGif()
            .load(R.drawable.loading1)
            .fitCenter()
            .override(50).into(view)
    }
}
@BindingAdapter("visibleDownload")
fun visibleDownload(view: ImageView, comingScreen: SessionScreen?) {
    // Only the ALL_SESSION screen shows the download icon; null or any other screen collapses it.
    if (comingScreen != null && comingScreen == SessionScreen.ALL_SESSION) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleAutoIcon")
fun visibleAutoIcon(view: ImageView, action: Boolean?) {
    // Only an explicit true shows the auto icon.
    if (action != null && action == true) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("visibleNextIcon")
fun visibleNextIcon(view: ImageView, visibleNextIcon: Boolean?) {
    // Only an explicit true shows the next icon; null collapses it.
    if (visibleNextIcon != null && visibleNextIcon == true) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}
/**
 * Builds a looping two-frame background that alternates ic_play_bg and circle_yellow_border every
 * 400 ms. It sets 5 px padding on each side so the image is inset from the animated background,
 * then starts the animation 100 ms later through a Handler. enableIfConnectedWithWaveform calls
 * it; each call allocates a new drawable and handler.
 */
fun blinkButton(view: ImageView) {
    // Create an AnimationDrawable instance
    val animationDrawable = AnimationDrawable()

    // Create a Handler instance to run the animation after a short delay
    val handler = Handler()

    // Create the animation
    val redFrame = ContextCompat.getDrawable(view.context, R.drawable.ic_play_bg)
    if (redFrame != null) {
        animationDrawable.addFrame(redFrame, 400)
    }
    val goldFrame = ContextCompat.getDrawable(view.context, R.drawable.circle_yellow_border)
    if (goldFrame != null) {
        animationDrawable.addFrame(goldFrame, 400)
    }
    animationDrawable.isOneShot = false

    // Now set the animation as the background
    view.background = animationDrawable
    view.setPadding(5, 5, 5, 5)

    // Run the animation after a short delay.
    handler.postDelayed({
        animationDrawable.start()
    }, 100)
}
@BindingAdapter("blinkButton")
fun blinkButton(view: ImageView, status: Boolean?) {
    // Null and false both set the static ic_prev_bg background. Only true installs a looping
    // ic_prev_bg and ic_next_purple_bg animation, started 100 ms later. Unlike the one-argument
    // blinkButton, this overload adds no padding.
    if (status ==null) {
        view.setBackgroundResource(R.drawable.ic_prev_bg)
    } else {
        if (status==true){
            val animationDrawable = AnimationDrawable()
            val handler = Handler()

            // Create the animation
            val redFrame = ContextCompat.getDrawable(view.context, R.drawable.ic_prev_bg)
            if (redFrame != null) {
                animationDrawable.addFrame(redFrame, 400)
            }
            val goldFrame = ContextCompat.getDrawable(view.context, R.drawable.ic_next_purple_bg)
            if (goldFrame != null) {
                animationDrawable.addFrame(goldFrame, 400)
            }
            animationDrawable.isOneShot = false

            // Now set the animation as the background
            view.background = animationDrawable

            // Run the animation after a short delay.
            handler.postDelayed({
                animationDrawable.start()
            }, 100)
        }else {
            view.setBackgroundResource(R.drawable.ic_prev_bg)
        }
    }

}

@BindingAdapter("blinkFinishButton")
fun blinkFinishButton(view: TextView, status: Boolean?) {
    // For true, the background loops btn_black and btn_black_border frames every 400 ms, starting
    // 100 ms later. For null or false, the text is set to white on a static btn_black background.
    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.duration = 400
    val handler = Handler()
    val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
        val fraction = animation.animatedValue as Float
        // blendARGB mixes white and black by fraction: 0 gives white, 1 gives black, and 0.5 a mid
        // grey.
        val interpolatedColor = ColorUtils.blendARGB(
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#000000"),
            fraction
        )
        view.setTextColor(interpolatedColor)
    }
    if (status == null) {
        animator.repeatCount = 0
        handler.postDelayed({
            animator.removeAllListeners()
            animator.cancel()
        }, 100)
        view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        view.setBackgroundResource(R.drawable.btn_black)
    } else {
        if (status == true) {
            // Create an AnimationDrawable instance
            val animationDrawable = AnimationDrawable()


            // Create the animation
            val redFrame = ContextCompat.getDrawable(view.context, R.drawable.btn_black)
            if (redFrame != null) {
                animationDrawable.addFrame(redFrame, 400)
            }
            val goldFrame = ContextCompat.getDrawable(view.context, R.drawable.btn_black_border)
            if (goldFrame != null) {
                animationDrawable.addFrame(goldFrame, 400)
            }

            // Animate only the text color
            animator.repeatCount = ValueAnimator.INFINITE
            animator.addUpdateListener(updateListener)
            animationDrawable.isOneShot = false

            // Now set the animation as the background
            view.background = animationDrawable

            // Run the animation after a short delay.
            handler.postDelayed({
                animationDrawable.start()
            }, 100)
        } else {
            handler.postDelayed({
                animator.removeAllListeners()
                animator.cancel()
            }, 100)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            view.setBackgroundResource(R.drawable.btn_black)
        }
    }
}

@BindingAdapter("getApplicatorTitle")
fun getApplicatorTitle(view: TextView, applicator: Applicator?) {
    applicator?.let {
        // Resolves the applicator's string resource id through the context. A null applicator
        // leaves the existing text untouched.
        view.text = view.context?.getString(applicator.title)
    }
}

@BindingAdapter("getDescription")
fun getDescription(view: TextView, desc: String?) {
    // Null or empty descriptions fall back to the no_desc_available string.
    if (!desc.isNullOrEmpty()) {
        view.text = desc
    } else {
        view.text = view.context?.getString(R.string.no_desc_available)
    }
}

@BindingAdapter("displayAestheticiansImage")
fun displayAestheticiansImage(imageView: ImageView, url: String?) {
    AppUtility.debugLog("displayAestheticiansImage", " url $url")
    // Besides null and empty, the literal text "null" counts as missing and gets the default user
    // drawable. The request waits up to 60000 ms and caches both source and transformed images on
    // disk. Glide keeps the last transformation set, so the loaded image ends up center-cropped
    // with 20 px rounded corners.
    if (!url.isNullOrEmpty() && url != "null") {
        Glide.with(imageView.context)
            .load(url)
            .apply(
                RequestOptions().placeholder(R.drawable.ic_user_default)
                    .error(R.drawable.ic_user_default).circleCrop()
                    .timeout(60000).fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(20)
                    )
            )
            .into(imageView)
    } else {
        imageView.setImageResource(R.drawable.ic_user_default)
    }
}
@BindingAdapter("layout_constraintHeight_percent")
fun setLayoutConstraintHeightPercent(view: View, percentHeight: Float) {
    // Rebuilds the parent's constraints so this view's height becomes a fraction of the parent;
    // for example, 0.25 gives a quarter. The parent must be a ConstraintLayout, or the cast
    // throws. The view needs an id, because ConstraintSet addresses children by id. Every binding
    // clones the whole set and applies it back to all children.
    val constraintLayout = view.parent as ConstraintLayout
    val set = ConstraintSet()
    set.clone(constraintLayout)
    set.constrainPercentHeight(view.id, percentHeight)
    set.applyTo(constraintLayout)
}

@BindingAdapter("my_plan_text_width")
fun myPlanTextWidth(view: View, percentWidth: Float) {
    // Width counterpart of setLayoutConstraintHeightPercent, with the same ConstraintLayout parent
    // and id requirements.
    val constraintLayout = view.parent as ConstraintLayout
    val set = ConstraintSet()
    set.clone(constraintLayout)
    set.constrainPercentWidth(view.id, percentWidth)
    set.applyTo(constraintLayout)
}

@BindingAdapter("appFreeMode", "appFreeModeSessionId")
fun visibleAppFreeModeIcon(view: ImageView, appFreeMode: Int, appFreeModeSessionId: Long) {
    // ENABLE always shows the icon, and switches to the complete image once a non-zero session id
    // exists; with id 0 it keeps its current image. DISABLE shows the plain icon only while the
    // session id is 0 and makes it invisible otherwise. Any other mode leaves the view unchanged.
    if (appFreeMode == AppFreeMode.ENABLE.status) {
        view.visibility = View.VISIBLE
        if (appFreeModeSessionId != 0L) {
            view.setImageResource(R.drawable.ic_app_free_complete)
        }
    } else if (appFreeMode == AppFreeMode.DISABLE.status) {
        if (appFreeModeSessionId == 0L) {
            view.visibility = View.VISIBLE
            view.setImageResource(R.drawable.ic_app_free)
        } else {
            view.visibility = View.INVISIBLE
        }
    }
}

@BindingAdapter("experience", "expertise")
fun setExperienceWithExpertise(view: TextView, experience: Long, expertise: String?) {
    // A null expertise becomes an empty string, so the text then ends with a trailing space after
    // years_exp_in.
    val context = view.context
    // For example, with experience 5 and expertise "X" the text reads
    // "<_7e_expert> 5 <years_exp_in> X".
    view.text = java.lang.StringBuilder(context.getString(R.string._7e_expert) + " " + experience)
        .append(" ")
        .append(context.getString(R.string.years_exp_in))
        .append(" ")
        .append(expertise.orEmpty())
}

@BindingAdapter("isExpertiseSelected")
fun isExpertiseSelected(view: TextView, isSelected: Boolean) {
    val context = view.context
    // Selected expertise gets the header_date shape; unselected gets a transparent background,
    // which clears the highlight on rebind.
    view.background =
        ContextCompat.getDrawable(context, if (isSelected) R.drawable.header_date else R.drawable.transparent_bg)
}

@BindingAdapter("isExpendArrow")
fun isExpendArrow(view: ImageView, isExpend: Boolean) {
    view.setImageResource(if (isExpend) R.drawable.ic_expend else R.drawable.ic_collapse_arrow)
}

@BindingAdapter("setVersionText")
fun setVersionText(view: TextView, pelredorVersion: Int) {
    // Only version 4 gets the err_version_4 message; every other value shows no_data_available.
    view.text = view.context.getString(
        if (pelredorVersion == 4) R.string.err_version_4
        else R.string.no_data_available
    )
}

@BindingAdapter("displaySessionIcon", "isUserSubscribe")
fun displaySessionIcon(view: ImageView, myPlanId: Long, isUserSubscribe: Boolean) {
    AppUtility.debugLog("BindingAdapter", " myplan log id $myPlanId")

    // A myPlanId of 0 shows the start icon and any other id shows the replay icon. The yellow
    // circle background is set in both cases.
    view.setImageResource(
        if (myPlanId == 0L) R.drawable.ic_start_session
        else R.drawable.ic_replay
    )
    view.background = ContextCompat.getDrawable(view.context, R.drawable.circle_yellow)
}

@BindingAdapter("displayLockSessionIcon", "isUserSubscribe", "subType")
fun displayLockSessionIcon(view: ImageView, comingFrom: SessionScreen, isUserSubscribe: Boolean, subType: String?) {
    AppUtility.debugLog("BindingAdapters", " subscription type $subType")
    // MY_PLAN always hides the icon. Elsewhere a non-subscriber sees the lock icon. A subscriber
    // with TRIAL, COMPENSATION_DAYS or no type sees the purple unlock icon, while any other
    // non-empty type gets the yellow unlock image but stays GONE.
    if (comingFrom == SessionScreen.MY_PLAN) {
        view.visibility = View.GONE
    } else {
        if (isUserSubscribe) {
            if (!subType.isNullOrEmpty()) {
                if (subType == "TRIAL" || subType == "COMPENSATION_DAYS") {
                    view.visibility = View.VISIBLE
                    view.setImageResource(R.drawable.ic_unlock_purple)
                } else {
                    view.visibility = View.GONE
                    view.setImageResource(R.drawable.ic_unlock_yellow)
                }
            } else {
                view.visibility = View.VISIBLE
                view.setImageResource(R.drawable.ic_unlock_purple)
            }
            view.background = ContextCompat.getDrawable(view.context, R.drawable.circle_black)
        } else {
            view.visibility = View.VISIBLE
            view.setImageResource(R.drawable.ic_lock_session)
            view.background = ContextCompat.getDrawable(view.context, R.drawable.circle_black)
        }
    }

}

@BindingAdapter("hideCustomSession")
fun hideCustomSession(view: View, sessionType: CustomSession.SessionType) {
    // Visible only for PREDEFINE sessions; every other session type collapses the view.
    view.visibility = if (sessionType == CustomSession.SessionType.PREDEFINE) View.VISIBLE else View.GONE
}

@BindingAdapter("visibleCustomSessionView")
fun visibleCustomSessionView(view: View, sessionType: CustomSession.SessionType) {
    // Collapsed only for APP_FREE_MODE; every other session type shows the view.
    view.visibility = if (sessionType == CustomSession.SessionType.APP_FREE_MODE) View.GONE else View.VISIBLE
}

@BindingAdapter("setCustomTitle")
fun setCustomTitle(view: TextView, sessionType: CustomSession.SessionType) {
    // APP_FREE_MODE uses the app-free neutral button label; every other type reads custom_session.
    view.text = view.context.getString(if (sessionType == CustomSession.SessionType.APP_FREE_MODE) R.string.app_free_mode_btn_neutral else R.string.custom_session)
}

@BindingAdapter("getApplicatorName")
fun getApplicatorName(view: TextView, applicator: CustomSession.Applicator1?) {
    // Same pattern as getApplicatorTitle, but reads the string id from value. A null applicator
    // keeps the existing text.
    applicator?.let {
        view.text = view.context?.getString(applicator.value)
    }
}

@BindingAdapter("setRedeemButtonText")
fun setRedeemButtonText(view: TextView, isVerifyEmail: Boolean) {
    // A verified email offers redeeming points; otherwise the button text asks to verify the email
    // first.
    if (isVerifyEmail) {
        view.text = view.context?.getString(R.string.redeem_points)
    } else {
        view.text = view.context?.getString(R.string.verify_email)
    }
}

@BindingAdapter("setGiftCardUserName")
fun setGiftCardUserName(view: TextView, name: String) {
    // A name containing a space shows only its first word after trimming; for example, "First
    // Second" shows "First", and " Solo" trims to "Solo". A name with no space is shown as is.
    if (name.contains(" ")) {
        view.text = name.trim().split(" ")[0]
    } else {
        view.text = name
    }
}

@BindingAdapter("getWaveFormModeName")
fun getWaveFormModeName(view: TextView, waveformMode: CustomSession.Waveform?) {
    // STRETCH, LIFT and NONE map to localized strings, and any other waveform shows its raw value.
    // A null waveform leaves the text unchanged.
    waveformMode?.let {
        when (waveformMode) {
            CustomSession.Waveform.STRETCH -> {
                view.text = view.context?.getString(R.string.waveform_mode_stretch)
            }
            CustomSession.Waveform.LIFT -> {
                view.text = view.context?.getString(R.string.waveform_mode_lift)
            }
            CustomSession.Waveform.NONE -> {
                view.text = view.context?.getString(R.string.none)
            }
            else -> view.text = waveformMode.value
        }
    }
}

@BindingAdapter("displayPlanPrice")
fun displayPlanPrice(textView: TextView, productDetail: ProductDetails) {
    // For subscription products, the price comes from the first pricing phase of the first offer.
    // Other products use the one-time offer price. A null offer, phase list or price gives an
    // empty string.
    val price: String = when (productDetail.productType == BillingClient.ProductType.SUBS) {
        true -> {
            productDetail
                .subscriptionOfferDetails?.get(0)
                ?.pricingPhases?.pricingPhaseList?.get(0)
                ?.formattedPrice ?: ""
        }

        else -> {
            productDetail.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        }
    }

    textView.text = price
}
@BindingAdapter("displayPlanInfo", "itemPlanId")
fun displayPlanInfo(textView: TextView, productDetail: SubscriptionDetail?, itemPlanId: String) {
    // Returns without touching the view when no detail is bound, so the previous text stays.
    if (productDetail == null)
        return
    // A matching Android subscription id with type SUBSCRIBED builds "SUBSCRIBED From <start> To
    // <end>" from the detail's dates. Any other case clears the text.
    if (productDetail.androidSubscriptionID == itemPlanId &&
        productDetail.subscriptionType == "SUBSCRIBED"
    ) {
        textView.visibility = TextView.GONE
        textView.text = productDetail.subscriptionType + " From "+productDetail.subscriptionStartDate+" To "+productDetail.subscriptionEndDate
    } else {
        textView.visibility = View.GONE
        textView.text = ""
    }
}

@BindingAdapter("setBackgroundWithBorder")
fun setBackgroundWithBorder(cardView: ConstraintLayout, isSelected: Boolean) {
    // Selected cards get the purple and yellow bordered shape; unselected ones get the plain plan
    // background.
    cardView.context?.let {
        val drawable = if (isSelected) {
            R.drawable.rounded_corner_purple_yellow
        } else {
            R.drawable.ic_sub_plan
        }
        cardView.setBackgroundResource(drawable)
    }
}

@BindingAdapter("setPremium", "isTrial")
fun setPremium(textView: TextView, isSubscribe: Boolean, isTrial: Boolean) {
    val context: Context = textView.context
    val white = R.color.white

    if (isSubscribe) {
        textView.text = context.getString(if (isTrial) R.string.premium_trial else R.string.premium)
        textView.setTextColor(ContextCompat.getColor(context, if (isTrial) white else R.color.yellow))
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                if (isTrial) R.drawable.ic_crown_header else R.drawable.ic_crown_header_pre
            ),
            null,
            null,
            null
        )
    } else {
        textView.text = context.getString(R.string.base)
        // Clears the crown that the subscribed branch may have set, since a reused view can move
        // from subscribed to unsubscribed.
        textView.setCompoundDrawablesRelative(null, null, null, null)
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}

@BindingAdapter("setPremiumPlan", "isTrial", "planName")
fun setPremiumPlan(textView: TextView, isSubscribe: Boolean, isTrial: Boolean, planName: String?) {
    val context: Context = textView.context

    // Both branches show the premium name followed by planName, so subscription only changes
    // colour and icon. A null planName is concatenated as the text "null".
    if (isSubscribe) {
        textView.text = context.getString(R.string.pelredor_qt_premium) + " " + planName
        textView.setTextColor(ContextCompat.getColor(context, if (isTrial) R.color.white else R.color.yellow))
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                if (isTrial) R.drawable.ic_crown_header else R.drawable.ic_crown_header_pre
            ),
            null,
            null,
            null
        )
    } else {
        textView.text = context.getString(R.string.pelredor_qt_premium) + " " + planName
        textView.setCompoundDrawablesRelative(null, null, null, null)
        // Non-subscribers get black text with no crown; here, unlike setPremium, the label text
        // does not change.
        textView.setTextColor(ContextCompat.getColor(context, R.color.black))
    }
}

@BindingAdapter("setColorCurrentPlan")
fun setColorCurrentPlan(textView: TextView, subscriptionType: String) {
    val context: Context = textView.context
    // Only NON_SUBSCRIBE gets black text; any other type, including an empty string, gets white.
    val color =
        if (subscriptionType == "NON_SUBSCRIBE") R.color.black else R.color.white
    textView.setTextColor(ContextCompat.getColor(context, color))
}

@BindingAdapter("setHomePremiumBg", "isTrial")
fun setHomePremiumBg(imageView: ImageView, isSubscribe: Boolean, isTrial: Boolean) {
    val context = imageView.context
    // Paid non-trial subscribers get user_bg_profile_pre; trial subscribers and non-subscribers
    // share user_bg_white.
    imageView.background = if (isSubscribe) {
        ContextCompat.getDrawable(
            context,
            if (!isTrial) R.drawable.user_bg_profile_pre else R.drawable.user_bg_white
        )
    } else {
        ContextCompat.getDrawable(context, R.drawable.user_bg_white)
    }
}

@BindingAdapter("setDaysLeft", "subscriptionType", "nextRenewalDate", "planId")
fun setDaysLeft(
    textView: TextView,
    leftDays: String,
    subscriptionType: String,
    nextRenewalDate: String,
    planId: String
) {
    val context: Context = textView.context
    var text = ""
    // TRIAL and COMPENSATION_DAYS show leftDays followed by the days_left string; for example, "5"
    // gives "5 <days_left>". SUBSCRIBED shows next_payment with the renewal date. Every other type
    // leaves the text empty.
    when (subscriptionType) {
        "TRIAL", "COMPENSATION_DAYS" -> {
            text =
                leftDays + " " + context.getString(R.string.days_left)
        }

        "SUBSCRIBED" -> {
            // The lifetime plan has no next payment
            if (planId != "pelredor_plan_lifetime_test") {
                text =
                    context.getString(R.string.next_payment) + " " + nextRenewalDate
            }
        }

    }
    textView.text = text
}

@BindingAdapter("setSubscriptionStatus", "planId")
fun setSubscriptionStatus(textView: TextView, type: String, planId: String) {
    val context: Context = textView.context
    var text = ""
    // ALWAYS_FREE collapses the view and clears its text. Trials stay INVISIBLE while holding the
    // cancel_trial text. SUBSCRIBED shows cancel_subscription, except for the lifetime plan id,
    // which is INVISIBLE. Any other type is VISIBLE with empty text.
    when (type) {
        "ALWAYS_FREE" -> {
            textView.visibility = View.GONE
        }
        "TRIAL", "COMPENSATION_DAYS"-> {
            textView.visibility = View.INVISIBLE
            text = context.getString(R.string.cancel_trial)
        }
        "SUBSCRIBED" -> {
            if (planId != "pelredor_plan_lifetime_test") {
                textView.visibility = View.VISIBLE
            }else{
                textView.visibility=View.INVISIBLE
            }
            text = context.getString(R.string.cancel_subscription)
        }
        else -> {
            textView.visibility = View.VISIBLE
        }
    }
    textView.text = text
}

@BindingAdapter("hideUpgrade")
fun hideUpgrade(textView: TextView, type: String) {
    // Only ALWAYS_FREE collapses the upgrade text; every other type shows it.
    textView.visibility = if (type == "ALWAYS_FREE") View.GONE else View.VISIBLE
}

@BindingAdapter("visibleUpgradeButton")
fun visibleUpgradeButton(textView: LinearLayout, type: String) {
    // The upgrade button layout appears only for NON_SUBSCRIBE.
    textView.visibility = if (type == "NON_SUBSCRIBE") View.VISIBLE else View.GONE
}

@BindingAdapter("setPlanBg")
fun setPlanBg(textView: Group, type: String) {
    // NON_SUBSCRIBE maps to the white shape and trials to the black one. Everything else,
    // including SUBSCRIBED and ALWAYS_FREE, maps to the black premium variant.
    val drawable = when (type) {
        "NON_SUBSCRIBE" -> R.drawable.rounded_corner_bg_white
        "TRIAL", "COMPENSATION_DAYS" -> R.drawable.rounded_corner_bg_black
        else -> R.drawable.rounded_corner_bg_black_pre
    }
    textView.setBackgroundResource(drawable)
}

@BindingAdapter("visibleGiftCard", "isVisibleGiftCard")
fun visibleGiftCard(textView: Group, type: String, isVisibleGiftCard: Boolean) {
    // Shown only when the type is not NON_SUBSCRIBE and the gift card flag is on. Because the
    // target is a Group, the visibility carries over to every view the group references.
    textView.visibility =
        if (type == "NON_SUBSCRIBE" || !isVisibleGiftCard) View.GONE else View.VISIBLE
}

@BindingAdapter("visibleRewards", "isFrameVisible")
fun visibleRewards(textView: ConstraintLayout, type: String, isFrameVisible: Boolean) {
    // Same rule as visibleGiftCard, using the frame flag, applied to a ConstraintLayout instead of
    // a Group.
    textView.visibility =
        if (type == "NON_SUBSCRIBE" || !isFrameVisible) View.GONE else View.VISIBLE
}
@BindingAdapter("setPremium", "isTrial", "daysLeft")
fun setPremium(textView: TextView, isSubscribe: Boolean, isTrial: Boolean, daysLeft: String) {
    val context: Context = textView.context
    val white = R.color.white

    if (isSubscribe) {
        // Appends " - <daysLeft> <days_left>" only for trials; for example, daysLeft "3" gives
        // "<premium_trial> - 3 <days_left>". Full premium gets no suffix.
        textView.text = (context.getString(if (isTrial) R.string.premium_trial else R.string.premium)
                + if (isTrial) " - " + daysLeft + " " + context.getString(R.string.days_left) else "")
        textView.setTextColor(ContextCompat.getColor(context, if (isTrial) white else R.color.yellow))
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                if (isTrial) R.drawable.ic_crown_header else R.drawable.ic_crown_header_pre
            ),
            null,
            null,
            null
        )
    } else {
        textView.text = context.getString(R.string.base)
        textView.setCompoundDrawablesRelative(null, null, null, null)
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}

@BindingAdapter("setPremium", "subscriptionType", "daysLeft")
fun setPremium(textView: TextView, isSubscribe: Boolean, subscriptionType: String?, daysLeft: String) {
    val context: Context = textView.context
    val white = R.color.white

    if (isSubscribe) {
        // Derives trial state from the type string. TRIAL and COMPENSATION_DAYS both count as
        // trial for colour, crown and the days-left suffix, but each has its own label. Any other
        // type, including null, is shown as full premium.
        val isTrial = (subscriptionType == "TRIAL" || subscriptionType == "COMPENSATION_DAYS")
        textView.text = (context.getString(if (subscriptionType == "TRIAL") R.string.premium_trial else
            if (subscriptionType == "COMPENSATION_DAYS") R.string.premium_compensation else R.string.premium)
                + if (isTrial) " - " + daysLeft + " " + context.getString(R.string.days_left) else "")
        textView.setTextColor(ContextCompat.getColor(context, if (isTrial) white else R.color.yellow))
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context, if (isTrial) R.drawable.ic_crown_header else R.drawable.ic_crown_header_pre), null, null, null
        )
    } else {
        textView.text = context.getString(R.string.base)
        textView.setCompoundDrawablesRelative(null, null, null, null)
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}

@BindingAdapter("setPremium", "subscriptionType")
fun setPremium(textView: TextView, isSubscribe: Boolean, subscriptionType: String?) {
    val context: Context = textView.context
    val white = R.color.white

    if (isSubscribe) {
        // Same label, colour and crown rules as the daysLeft overload above, without the days-left
        // suffix.
        val isTrial = (subscriptionType == "TRIAL" || subscriptionType == "COMPENSATION_DAYS")
        textView.text = context.getString(if (subscriptionType == "TRIAL") R.string.premium_trial else
            if (subscriptionType == "COMPENSATION_DAYS") R.string.premium_compensation else R.string.premium)
        textView.setTextColor(ContextCompat.getColor(context, if (isTrial) white else R.color.yellow))
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context, if (isTrial) R.drawable.ic_crown_header else R.drawable.ic_crown_header_pre), null, null, null
        )
    } else {
        textView.text = context.getString(R.string.base)
        textView.setCompoundDrawablesRelative(null, null, null, null)
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}
@BindingAdapter("setZoomCallText")
fun setZoomCallText(textView: TextView, isScheduled:Boolean) {
    val context: Context = textView.context

    // A scheduled call offers joining; otherwise the text offers scheduling one.
    if (isScheduled) {
        textView.text=context.getString(R.string.join_zoom_call)
    }else{
        textView.text=context.getString(R.string.schedule_zoom_call)
    }
}
@BindingAdapter("isEditSession")
fun isEditSession(imageView: ImageView, edit:String) {
}

@BindingAdapter("setSubscriptionImage", "isTrial")
fun setSubscriptionImage(image: ImageView, isSubscribe: Boolean, isTrial: Boolean) {

}
