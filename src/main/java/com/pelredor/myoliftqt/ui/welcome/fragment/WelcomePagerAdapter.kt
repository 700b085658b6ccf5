/*
 * Provides one welcome page per title, filling an inflated item_welcome layout with the title and
 * subtitle at the same index plus a step image. The page count comes from the titles array, so the
 * descriptions array must be at least as long or instantiateItem fails with an index error. Each
 * page's view is also its key object, which isViewFromObject compares by identity and destroyItem
 * removes.
 */
package com.pelredor.myoliftqt.ui.welcome.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.pelredor.myoliftqt.R

class WelcomePagerAdapter(
    var mContext: Context,
    var mList: Array<String>,
    var mDescriptionList: Array<String>
) : PagerAdapter() {


    var mInflater: LayoutInflater? = null

    override fun getCount(): Int {
        return mList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView: View = mInflater!!.inflate(R.layout.item_welcome, container, false)
        val tvTitle = itemView.findViewById<View>(R.id.title) as TextView
        val tvDescription = itemView.findViewById<View>(R.id.sub_title) as TextView
        tvTitle.text = mList[position]
        tvDescription.text = mDescriptionList[position]

        val ivStep = itemView.findViewById<ImageView>(R.id.iv_step)
        // Positions 0, 1 and 2 show step2, step1 and step3 in that order; any later page keeps the
        // layout's own image.
        when (position) {
            0 -> ivStep.setImageResource(R.mipmap.step2)
            1 -> ivStep.setImageResource(R.mipmap.step1)
            2 -> ivStep.setImageResource(R.mipmap.step3)
        }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires the root of item_welcome to be a ConstraintLayout.
        container.removeView(`object` as ConstraintLayout)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager rebuild every page on a data change.
        return POSITION_NONE
    }

    companion object {
        private const val TAG = "WelcomePagerAdapter"
    }
}
