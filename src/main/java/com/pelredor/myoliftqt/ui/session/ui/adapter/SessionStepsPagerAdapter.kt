/*
 * Builds one ViewPager page per SessionDetail step from the item_step layout and chooses how the
 * step's tutorial is shown. Entries whose tutorialFile contains ".mp4" or "you" get every media
 * view hidden and any Glide load cleared. Other entries load an image with Glide, from
 * tutorialFilePath or, if that is empty, from tutorialFile. The image is sized from screen
 * dimensions read once when the adapter is built. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged rebuilds every page from mList.
 */
package com.pelredor.myoliftqt.ui.session.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.ui.utils.AppUtility.Companion.debugLog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class SessionStepsPagerAdapter(
    var mContext: Context,
    var mList: ArrayList<SessionDetail>,
    private val clickListener: (String, Int) -> Unit
) : PagerAdapter() {
    var mInflater: LayoutInflater? = null
    /**
     * Screen size comes from system resources, not mContext. For example, a 1080x2400 screen gives
     * a Glide target of 1080 by 2400*57/100 = 1368 pixels.
     */
    val heightPixels = Resources.getSystem().displayMetrics.heightPixels
    val widthPixels = Resources.getSystem().displayMetrics.widthPixels

    init {
        debugLog(
            TAG, " height " + heightPixels + " width " + widthPixels
        )
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is looked up again for each page, and the field keeps the last one fetched.
        mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (mInflater != null) {
            val itemView = mInflater!!.inflate(R.layout.item_step, container, false)
            val mTvProtocolName = itemView.findViewById<TextView>(R.id.protocol)
            // A null or empty tutorialName takes the GONE branch.
            if (!TextUtils.isEmpty(mList.get(position).tutorialName)) {
                debugLog(TAG, " tutorial name " + mList.get(position).tutorialName)
                mTvProtocolName.setVisibility(View.VISIBLE)
                mTvProtocolName.setText(mList.get(position).tutorialName)
                mTvProtocolName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                mTvProtocolName.background =
                    ContextCompat.getDrawable(mContext, R.drawable.session_protocol)
            } else {
                mTvProtocolName.setVisibility(View.GONE)
            }
            mTvProtocolName.setVisibility(View.GONE)

            val sessionIv = itemView.findViewById<ImageView>(R.id.iv_step_session)
            val sessionIv2 = itemView.findViewById<ImageView>(R.id.iv_step_session_2)
            val youtubePlayerView =
                itemView.findViewById<YouTubePlayerView>(R.id.youTubePlayerViewStep)
            val item = mList[position]
            debugLog(TAG, " file path " + mList[position].tutorialFilePath)
            debugLog(TAG, " file " + mList[position].tutorialFile)
            val sessionFile = item.tutorialFile
            // This is a case-sensitive substring test on the file name. "clip.MP4" does not match
            // and falls through to the image branch.
            if (sessionFile.contains(".mp4") or sessionFile.contains("you")) {
                sessionIv2.visibility = View.GONE
                sessionIv.visibility = View.GONE
                youtubePlayerView.visibility = View.GONE

                // Clearing cancels any pending or finished Glide request on these views, so no
                // earlier image stays on them.
                Glide.with(sessionIv).clear(sessionIv)
                Glide.with(sessionIv2).clear(sessionIv2)
            } else {
                // A non-empty tutorialFilePath takes precedence over tutorialFile as the Glide
                // source.
                if (item.tutorialFilePath.isNotEmpty()) {
                    sessionIv2.visibility = View.GONE
                    sessionIv.visibility = View.VISIBLE
                    youtubePlayerView.release() // Release the YouTube player before hiding it
                    youtubePlayerView.visibility = View.GONE
                    // fitCenter scales the image to fit inside the overridden size without
                    // cropping.
                    Glide.with(sessionIv!!).load(item.tutorialFilePath)
                        .override(widthPixels, heightPixels * 57 / 100).fitCenter().into(sessionIv)
                } else {
                    sessionIv2.visibility = View.GONE
                    sessionIv.visibility = View.VISIBLE
                    youtubePlayerView.visibility = View.GONE
                    Glide.with(sessionIv!!).load(item.tutorialFile)
                        .override(widthPixels, heightPixels * 57 / 100).fitCenter().into(sessionIv)
                }
            }
            // The page is attached to the container here. The view itself is returned as the key
            // object, so isViewFromObject can match it by equality.
            container.addView(itemView)
            return itemView
        } else return View(mContext)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires item_step's root view to be a ConstraintLayout. Any other root would
        // throw ClassCastException.
        container.removeView(`object` as ConstraintLayout)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes ViewPager destroy and re-instantiate each page on
        // notifyDataSetChanged, instead of keeping existing pages.
        return PagerAdapter.POSITION_NONE
    }

    companion object {
        private val TAG = SessionStepsPagerAdapter::class.java.simpleName
    }
}
