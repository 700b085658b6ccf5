/*
 * Full-screen activity that hosts a YouTube player view and asks to enter picture-in-picture as
 * soon as the view is laid out. onCreate inflates the binding and calls initView. initView
 * attaches the player listener, ties the view to the activity lifecycle and builds the
 * picture-in-picture parameters from the display's aspect ratio and the view's on-screen
 * rectangle. When the player reports ready, the listener stores it and cues a fixed video one
 * second later; errors and state changes are only logged.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

import android.app.PictureInPictureParams
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Rational
import androidx.appcompat.app.AppCompatActivity
import com.pelredor.myoliftqt.databinding.ActivityPlayerBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class PlayerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPlayerBinding
    private val TAG:String = PlayerActivity::class.java.name

    /**
     * Set only in onReady; the delayed cue reads it.
     */
    lateinit var myYoutubePlayer:YouTubePlayer

    private val youtubeAbstractListener = object: AbstractYouTubePlayerListener(){
        override fun onReady(youTubePlayer: YouTubePlayer) {
            AppUtility.debugLog(TAG," on ready ")
            myYoutubePlayer = youTubePlayer
            // Runs on the main looper 1 s after ready and cues the video at position 0 without
            // starting playback.
            Handler(Looper.getMainLooper()).postDelayed({
                myYoutubePlayer.cueVideo("PyB6Zg8KNus", 0F)
            }, 1000)
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
            super.onError(youTubePlayer, error)
            AppUtility.debugLog(TAG," on error "+error.name )
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            AppUtility.debugLog(TAG," on state changed " )
            if (state == PlayerConstants.PlayerState.ENDED) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtility.debugLog(TAG," oncreate before called " )
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        AppUtility.debugLog(TAG," oncreate called " )
        setContentView(binding.root)
        initView()
    }

    private fun initView(){
        AppUtility.debugLog(TAG,"initview called ")
        binding.ytp.addYouTubePlayerListener(youtubeAbstractListener)
        // The player view is registered as an observer of the activity lifecycle.
        lifecycle.addObserver(binding.ytp)

        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y
        // Width over height of the whole display: for example, 1080 × 2340 gives 1080/2340.
        val ratio = Rational(width, height)
        val pipBuilder = PictureInPictureParams.Builder()
        // Posted so that the view's on-screen rectangle is read after layout. The result of the
        // first build is discarded, and the second build supplies the parameters.
        binding.ytp.post {
            val source = Rect()
            binding.ytp.getGlobalVisibleRect(source)
            pipBuilder
                .setAspectRatio(ratio)
                .setSourceRectHint(source)
                .build()
            enterPictureInPictureMode(pipBuilder.build())
        }
    }
}
