/*
 * Shows the user's saved payment methods as a list: a header, one row per method, a blank
 * placeholder row and an add button. The list lives in an Rx relay: `setData` pushes a full list
 * into it, each emission reaches `submitList`, and `removeAt` feeds a position into a second relay
 * that re-emits the current list without that entry. Row clicks are forwarded to the two
 * constructor callbacks. Call `destroy` when the adapter is no longer used, to end both relay
 * subscriptions.
 */
package de.torvero.ticketing.amcon.payment.view.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.view.util.drawable
import de.torvero.ticketing.amcon.payment.view.util.title
import de.torvero.ticketing.databinding.ListItemDummyPlaceBinding
import de.torvero.ticketing.databinding.ListItemPaymentConfigBinding
import de.torvero.ticketing.databinding.ListItemTicketButtonBinding
import de.torvero.ticketing.databinding.ListItemTicketHeaderBinding
import de.torvero.ticketing.kit.core.util.inflate
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.Pair

class PaymentAdapter(
  val onPaymentClick: (PaymentMethodResponse) -> Unit,
  val onAddClick: () -> Unit,
) : ListAdapter<PaymentAdapter.ViewModel, PaymentAdapter.ViewHolder>(DiffCallback()) {

  /**
   * Holds both relay subscriptions so that `destroy` can end them together.
   */
  private val disposables = CompositeDisposable()

  /**
   * Keeps the most recent full list so that deletions can be applied to it.
   */
  private val loadAction = BehaviorRelay.create<List<ViewModel>>()
  /**
   * Carries adapter positions to remove from the list held in `loadAction`.
   */
  private val deleteAction = PublishRelay.create<Int>()

  init {
    loadAction.toFlowable(BackpressureStrategy.LATEST)
      .subscribe { submitList(it) }
      .addTo(disposables)

    // Copies the current list, drops the entry at the given position and feeds the result back
    // into `loadAction`, which submits it again; the position must lie inside the current list.
    deleteAction.toFlowable(BackpressureStrategy.LATEST)
      .map { loadAction.value.orEmpty().toMutableList().apply { removeAt(it) } }
      .subscribe(loadAction)
      .addTo(disposables)
  }

  fun destroy() {
    disposables.dispose()
  }

  // region Views
  override fun getItemViewType(position: Int): Int {
    // Layout resource IDs serve as view types, so `onCreateViewHolder` can inflate the layout
    // straight from `viewType`.
    return when (getItem(position)) {
      is ViewModel.Item -> R.layout.list_item_payment_config
      is ViewModel.Header -> R.layout.list_item_ticket_header
      is ViewModel.AddButton -> R.layout.list_item_ticket_button
      is ViewModel.DummyPlaceHolder -> R.layout.list_item_dummy_place
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val binding = holder.binding
    val item = getItem(position)
    // Rows are bound only when binding and item types match; the placeholder has no branch and
    // keeps its inflated layout unchanged.
    when {
      binding is ListItemPaymentConfigBinding && item is ViewModel.Item ->
        binding.bindItem(item)
      binding is ListItemTicketHeaderBinding && item is ViewModel.Header ->
        binding.bindHeader(item)
      binding is ListItemTicketButtonBinding && item is ViewModel.AddButton ->
        binding.bindAddButton(item)
    }
  }

  private fun ListItemTicketButtonBinding.bindAddButton(
    item: ViewModel.AddButton,
  ) {
    button.text = root.resources.getString(item.stringRes)
    root.setOnClickListener { onAddClick.invoke() }
  }

  private fun ListItemTicketHeaderBinding.bindHeader(header: ViewModel.Header) {
    this.header.text = root.resources.getString(header.stringRes)
  }

  private fun ListItemPaymentConfigBinding.bindItem(item: ViewModel.Item) {
    val payment = item.payment

    icon.setImageResource(payment.drawable())
    title.text = payment.title(root.resources)
    detail.text = payment.label

    // The check mark is shown only on the selected method.
    check.isVisible = item.selected

    root.setOnClickListener { onPaymentClick(payment) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // Any view type not listed here, in practice the placeholder's layout, falls through to the
    // dummy binding.
    val binding = when (viewType) {
      R.layout.list_item_payment_config ->
        ListItemPaymentConfigBinding.bind(parent.inflate(viewType))
      R.layout.list_item_ticket_header ->
        ListItemTicketHeaderBinding.bind(parent.inflate(viewType))
      R.layout.list_item_ticket_button ->
        ListItemTicketButtonBinding.bind(parent.inflate(viewType))
      else ->
        ListItemDummyPlaceBinding.bind(parent.inflate(viewType))
    }

    return ViewHolder(binding)
  }

  inner class ViewHolder(
    val binding: ViewBinding,
  ) : RecyclerView.ViewHolder(binding.root)
  //endregion

  fun removeAt(position: Int): PaymentMethodResponse {
    deleteAction.accept(position)
    /**
     * Only positions holding an `Item` are valid; the header, placeholder and button would fail
     * the cast.
     */
    val item = getItem(position)
    return (item as ViewModel.Item).payment
  }

  fun setData(payments: List<Pair<PaymentMethodResponse, Boolean>>) {
    // Layout order is fixed: with two payments the list has five entries, the header at 0, the
    // payments at 1 and 2, the placeholder at 3 and the button at 4.
    val data = listOf(ViewModel.Header(R.string.ticket_current_payments)) +
      payments.map { (payment, selected) -> ViewModel.Item(payment, selected) } +
      ViewModel.DummyPlaceHolder +
      ViewModel.AddButton(R.string.ticket_add_payment)

    loadAction.accept(data)
  }

  private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

    override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean {
      // Payment rows match by payment ID; every other row matches by its own equality.
      val oldID = if (old is ViewModel.Item) old.payment.id else old
      val newID = if (new is ViewModel.Item) new.payment.id else new
      return oldID == newID
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean {
      // For example, `Item(id A, selected=false)` and `Item(id A, selected=true)` are the same
      // item with changed contents, so only that row is rebound.
      if (old is ViewModel.Item && new is ViewModel.Item) return old == new
      return old == new
    }

    override fun getChangePayload(old: ViewModel, new: ViewModel): Any? =
      when {
        // A non-null payload for changed payment rows lets the item animator rebind the existing
        // holder instead of cross-fading to a new one.
        old is ViewModel.Item && new is ViewModel.Item -> Unit
        else -> null
      }
  }

  sealed class ViewModel {

    data class Item(val payment: PaymentMethodResponse, val selected: Boolean) : ViewModel()

    data class Header(@StringRes val stringRes: Int) : ViewModel()

    data class AddButton(@StringRes val stringRes: Int) : ViewModel()

    object DummyPlaceHolder : ViewModel()
  }
}
