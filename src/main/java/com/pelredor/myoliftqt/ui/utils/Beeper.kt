/*
 * Plays one bundled raw sound as an alarm-class sound at a chosen loudness. The constructor loads
 * and prepares a single MediaPlayer synchronously, so play can be called repeatedly afterwards,
 * and a call made while the sound is still playing is ignored instead of restarting it.
 */
package com.pelredor.myoliftqt.ui.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import com.pelredor.myoliftqt.R
import kotlin.math.ln

class Beeper(val context: Context) {
    private val maxVolume = 100f
    private val mediaPlayer = MediaPlayer()
    init{
        val uri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.reptes_meter)
        val audioAttributes = AudioAttributes.Builder()
            .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
            .setLegacyStreamType(AudioManager.STREAM_ALARM)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        mediaPlayer.setDataSource(context, uri)
        mediaPlayer.setAudioAttributes(audioAttributes)
        mediaPlayer.prepare()
    }
    fun play(volume: Int) {
        if (!mediaPlayer.isPlaying) {
            // Logarithmic scaling of the 0..100 volume to the player's 0..1 range
            val finalVolume = (1 - ln((maxVolume - volume).toDouble()).toFloat() / ln(maxVolume.toDouble()).toFloat()).coerceAtMost(1f)
            // Worked values: volume 90 gives 1 - ln 10 / ln 100 = 0.5, 50 gives about 0.15, 0
            // gives 0, and 100 makes the logarithm negative infinity, so the cap yields 1.
            mediaPlayer.setVolume(finalVolume, finalVolume)
            mediaPlayer.start()
        }
    }
}
