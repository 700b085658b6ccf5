/*
 * Shows each string of an array as a data-bound row. A tap on the row's text view passes that
 * row's position to onClick.
 */
package com.pelredor.myoliftqt.ui.subs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.myoliftqt.databinding.FragmentBenefitsBinding

/**
 * [RecyclerView.Adapter] that can display a [String].
 */
class MySubscriptionBenefitsRecyclerViewAdapter(
    val values: Array<String>,
    val onClick: (Int) -> Unit
) : RecyclerView.Adapter<MySubscriptionBenefitsRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        FragmentBenefitsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(values[position], onClick)
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(val binding: FragmentBenefitsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, onClick: (Int) -> Unit) {
            binding.benefits = item
            binding.tvBenefits.setOnClickListener {
                // The position is read when the tap happens, so it follows later moves; it is
                // NO_POSITION (-1) if the row has been removed.
                onClick(absoluteAdapterPosition)
            }
        }

    }

}
