/*
 * Lists ProductDetails as data-bound plan rows. Each row gets the product, a flag that is true
 * when its productId equals selectedProductId, and the shared subscriptionDetail, which may be
 * null. A tap on the plan layout passes the row's current adapter position to onClick.
 * selectedProductId can be changed, but rows show the new selection only after they are bound
 * again.
 */
package com.pelredor.myoliftqt.ui.subs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.pelredor.myoliftqt.data.api.responses.SubscriptionDetail
import com.pelredor.myoliftqt.databinding.FragmentPlansInfoBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

class MySubscriptionPlansRecyclerViewAdapter(
    val values: List<ProductDetails>,
    var selectedProductId: String,
    val subscriptionDetail: SubscriptionDetail?,
    val onClick: (Int) -> Unit
) : RecyclerView.Adapter<MySubscriptionPlansRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        FragmentPlansInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(values[position], onClick)
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(val binding: FragmentPlansInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(planName: ProductDetails, onClick: (Int) -> Unit) {
            AppUtility.debugLog(
                "PlanRVA",
                " selected plan id ${selectedProductId} current id ${planName.productId}")
            binding.productDetails = planName
            // The match is by productId, so if two products share an id, both rows are marked
            // selected.
            binding.isSelectedProduct = selectedProductId == planName.productId
            binding.activePlan = subscriptionDetail
            // Binds at once, so a recycled row does not briefly show the previous product's
            // values.
            binding.executePendingBindings()
            binding.layoutPlan.setOnClickListener {
                AppUtility.debugLog("Adapter ", " clicked pos ${absoluteAdapterPosition}")
                onClick(absoluteAdapterPosition)
            }
        }
    }
}
