/*
 * Lists payment types, each row showing an icon and a title looked up for its type, and reports
 * taps through onClick. All rows share one layout, so onCreateViewHolder ignores viewType, and
 * diffing compares instances by identity.
 */
package de.torvero.ticketing.heag.payment.view.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemPaymentTypeBinding
import de.torvero.ticketing.heag.payment.domain.model.PaymentType
import de.torvero.ticketing.heag.payment.view.ui.util.drawable
import de.torvero.ticketing.heag.payment.view.ui.util.title
import de.torvero.ticketing.kit.core.util.inflate

class PaymentTypeAdapter(val onClick:(PaymentType)->Unit):
	ListAdapter<PaymentType, PaymentTypeAdapter.ViewHolder>(DiffCallback()) {
	inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		when (val binding = holder.binding){
			is ListItemPaymentTypeBinding->{
				val item = getItem(position)
				// Icon and title are set only when their lookups return a resource id.
				item.drawable()?.let { binding.icon.setImageResource(it)}
				item.title()?.let { binding.title.text = binding.root.resources.getString(it) }
				
				binding.root.setOnClickListener { onClick(item) }
			}
			
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(ListItemPaymentTypeBinding.bind(parent.inflate(R.layout.list_item_payment_type)) )
			
	}
	private class DiffCallback : DiffUtil.ItemCallback<PaymentType>() {
		/**
		 * Only the same instance counts as the same item, and it then also counts as unchanged
		 * content.
		 */
		override fun areItemsTheSame(oldItem: PaymentType, newItem: PaymentType): Boolean {
			return newItem === oldItem
			
		}
		
		override fun areContentsTheSame(oldItem: PaymentType, newItem: PaymentType): Boolean {
			return newItem === oldItem
		}
		
		
	}
}
