/*
 * Shows payment methods as a header, one row per payment, a spacer row and an add button, each row
 * type inflated from its own layout. Lists come in through setData and deletions through removeAt.
 * Both push onto relays whose init subscriptions end in submitList, so the displayed list follows
 * the latest value of loadAction. Taps leave through the two constructor callbacks, and destroy
 * ends the subscriptions.
 */
package de.torvero.ticketing.heag.payment.view.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemDummyPlaceBinding
import de.torvero.ticketing.databinding.ListItemPaymentConfigBinding
import de.torvero.ticketing.databinding.ListItemTicketButtonBinding
import de.torvero.ticketing.databinding.ListItemTicketHeaderBinding
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.payment.view.ui.util.render
import de.torvero.ticketing.kit.core.util.inflate

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class PaymentAdapter(
	val onPaymentClick:(PaymentMethodResponse)->Unit,
	val onAddClick:()->Unit
) : ListAdapter<PaymentAdapter.ViewModel, PaymentAdapter.ViewHolder>(DiffCallback()) {
	/**
	 * Holds any row binding; onBindViewHolder picks the bind method from the binding's concrete
	 * type.
	 */
	inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
	
	sealed class ViewModel {
		data class Item(val payment:PaymentMethodResponse,val selected:Boolean):ViewModel()
		data class Header(@StringRes val stringRes: Int):ViewModel()
		data class AddButton(@StringRes val stringRes: Int):ViewModel()
		
		object DummyPlaceHolder:ViewModel()
	}
	
	/**
	 * Keeps the last submitted row list, which deleteAction also reads as the base for removals.
	 */
	private val loadAction = BehaviorRelay.create<List<ViewModel>>()
	private val deleteAction = PublishRelay.create<Int>()
	private val disposables = CompositeDisposable()
	
	init {
		loadAction.toFlowable(BackpressureStrategy.LATEST)
			.subscribe { submitList(it) }.addTo(disposables)
		// A position is removed from a copy of the current list, and the copy is fed back into
		// loadAction, which resubmits it.
		deleteAction.toFlowable(BackpressureStrategy.LATEST)
			.map { (loadAction.value?: emptyList()).toMutableList().apply {removeAt(it)}
			}.subscribe(loadAction).addTo (disposables)
	}
	private fun bindAddButton(view:ListItemTicketButtonBinding,item:ViewModel.AddButton){
		view.button.text = view.root.resources.getString(item.stringRes)
		view.root.setOnClickListener { onAddClick() }
	}
	private fun bindHeader(view:ListItemTicketHeaderBinding,item:ViewModel.Header){
		view.header.text = view.root.resources.getString(item.stringRes)
	}
	private fun bindItem(view:ListItemPaymentConfigBinding,item:ViewModel.Item){
		val payment = item.payment
		payment.render(view)
		// Unselected rows hide the check mark with GONE, so it takes no space.
		view.check.visibility = if (item.selected) View.VISIBLE else View.GONE
		view.root.setOnClickListener { onPaymentClick(payment) }
	}

	
	/**
	 * Disposes both subscriptions; afterwards setData and removeAt no longer change the displayed
	 * list.
	 */
	fun destroy(){
		disposables.dispose()
	}
	
	/**
	 * The layout resource id doubles as the view type, which onCreateViewHolder inflates directly.
	 */
	override fun getItemViewType(position: Int): Int {
		val item = getItem(position)
		return when (item) {
			is ViewModel.Item -> R.layout.list_item_payment_config
			is ViewModel.Header -> R.layout.list_item_ticket_header
			is ViewModel.AddButton -> R.layout.list_item_ticket_button
			is ViewModel.DummyPlaceHolder -> R.layout.list_item_dummy_place
		}
	}
	
	/**
	 * Dummy placeholder bindings match no branch, so that layout is shown without binding.
	 */
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		when (val binding = holder.binding){
			is ListItemTicketHeaderBinding->{
				val item = getItem(position)
				if (item is ViewModel.Header)
					bindHeader(binding,item)
			}
			is ListItemPaymentConfigBinding->{
				val item = getItem(position)
				if (item is ViewModel.Item)
					bindItem(binding,item)
			}
			is ListItemTicketButtonBinding->{
				val item = getItem(position)
				if (item is ViewModel.AddButton)
					bindAddButton(binding,item)
			}
		}
	}
	
	/**
	 * Any type other than the three known layouts, in practice the placeholder, falls to the else
	 * branch.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return when (viewType) {
			R.layout.list_item_payment_config ->ViewHolder(
				ListItemPaymentConfigBinding.bind(parent.inflate(viewType))
			)
			
			R.layout.list_item_ticket_header ->ViewHolder(
				ListItemTicketHeaderBinding.bind(parent.inflate(viewType))
			)
			
			R.layout.list_item_ticket_button ->ViewHolder(
				ListItemTicketButtonBinding.bind(parent.inflate(viewType))
			)
			
			else -> ViewHolder(
				ListItemDummyPlaceBinding.bind(parent.inflate(viewType))
			)
			
		}
	}
	
	/**
	 * Casts the row at position to Item, so position must point at a payment row or a
	 * ClassCastException follows; with two payments only positions 1 and 2 qualify.
	 */
	fun removeAt(position: Int):PaymentMethodResponse{
		deleteAction.accept(position)
		return (getItem(position) as ViewModel.Item).payment
	}
	/**
	 * Builds Header, one Item per pair (first is the payment, second the selected flag),
	 * DummyPlaceHolder, AddButton; two payments give five rows.
	 */
	fun setData(payments:List<Pair<PaymentMethodResponse,Boolean>>){
		loadAction.accept(
			listOf(ViewModel.Header(R.string.ticket_current_payments))+ // Header
				payments.map { ViewModel.Item(it.first,it.second) } + //Payment Data
				ViewModel.DummyPlaceHolder +
			ViewModel.AddButton(R.string.ticket_add_payment)
		)
	}
	private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
		/**
		 * Payment rows match by id, so a changed selection is an update rather than a remove and
		 * insert; other rows match by equality.
		 */
		override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
			return if (oldItem is ViewModel.Item && newItem is ViewModel.Item)
				oldItem.payment.id == newItem.payment.id
			else oldItem == newItem
		}
		
		@SuppressLint("DiffUtilEquals")
		override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
			return oldItem == newItem
		}
		
		/**
		 * A non-null payload for payment rows lets the default item animator rebind the existing
		 * holder in place; other rows get none.
		 */
		override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any? {
			return if (oldItem is ViewModel.Item && newItem is ViewModel.Item)
				Unit else null
		}
		
	}
}
