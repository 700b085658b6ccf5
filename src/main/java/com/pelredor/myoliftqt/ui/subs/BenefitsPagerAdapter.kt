/*
 * Builds one ViewPager page per ProductDetails. Each page shows the same benefit strings from
 * arr_plans_benefits, plus that product's price. instantiateItem inflates the page, adds it to the
 * container and returns the view itself as the page key. isViewFromObject and destroyItem rely on
 * that key. getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package com.pelredor.myoliftqt.ui.subs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.pelredor.myoliftqt.R

class BenefitsPagerAdapter(var mContext: Context, val mList: List<ProductDetails>) :
    PagerAdapter() {

    /**
     * Set again on every instantiateItem call before it is used.
     */
    var mInflater: LayoutInflater? = null

    override fun getCount() = mList.size

    companion object {
        private val TAG = BenefitsPagerAdapter::class.java.simpleName
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = mInflater!!.inflate(R.layout.item_benefits, container, false)
        val rvBenefits = popupView.findViewById<RecyclerView>(R.id.rv_benefits)
        val tvPlanPrice = popupView.findViewById<TextView>(R.id.tv_plan_price)
        setBenefitsAdapter(rvBenefits)
        val productDetails = mList[position]
        // For a SUBS product the price is the formatted price of the first pricing phase of the
        // first offer; for other types it is the one-time purchase price. Missing offer data gives
        // a blank label, but an empty offer or phase list makes get(0) throw.
        tvPlanPrice.text = if(productDetails.productType == BillingClient.ProductType.SUBS){ productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: "" }else{
            productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        }
        // Add the view to the ViewPager.
        container.addView(popupView)
        return popupView
    }


    /**
     * Identity comparison works because instantiateItem returns the inflated view as the key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires the root of item_benefits to be a ConstraintLayout; any other root
        // throws ClassCastException.
        container.removeView(`object` as ConstraintLayout)
    }

    private fun setBenefitsAdapter(rvBenefits: RecyclerView) {
        val stringArray = mContext.resources.getStringArray(R.array.arr_plans_benefits)
        // Taps on benefit rows do nothing in this adapter.
        rvBenefits.adapter = MySubscriptionBenefitsRecyclerViewAdapter(stringArray) {

        }
        rvBenefits.layoutManager = LinearLayoutManager(mContext)
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        return POSITION_NONE
    }

}
