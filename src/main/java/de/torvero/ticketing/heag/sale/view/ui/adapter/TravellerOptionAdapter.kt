/*
 * Builds an editable form for the traveller names of a product: a header row, one row with first
 * and last name fields per traveller, and a footer. setProduct turns the first parameter set that
 * has a travellerName into these rows; bindTravellerName fills the fields and subscribes to their
 * text changes, reporting each edit with the traveller's index through the two constructor
 * callbacks. Typed text is cached per index so recycled rows come back with the user's input. All
 * subscriptions live in one CompositeDisposable that destroy releases.
 */
package de.torvero.ticketing.heag.sale.view.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import de.torvero.ticketing.R
import de.torvero.ticketing.core.util.onTextChanged
import de.torvero.ticketing.databinding.ListItemDummyFooterBinding
import de.torvero.ticketing.databinding.ListItemTicketHeaderBinding
import de.torvero.ticketing.databinding.ListItemTravellerNameBinding
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.TravellerNameParameter
import de.torvero.ticketing.kit.core.util.inflate

internal class TravellerOptionAdapter(
  val onFirstNameChanged: (Int, String) -> Unit,
  val onLastNameChanged: (Int, String) -> Unit
) : ListAdapter<TravellerOptionAdapter.ViewModel, TravellerOptionAdapter.ViewHolder>(DiffCallback()) {
  
  /**
   * Holds every text-change subscription of all bound holders; destroy clears it.
   */
  private val disposables = CompositeDisposable()
  // Indices whose name fields have already been filled from the product
  private val set = HashSet<Int>()
  // Latest text reported per index, restored when a holder is rebound
  private val firstNames = HashMap<Int, String>()
  private val lastNames = HashMap<Int, String>()
  // Current subscriptions of each bound holder
  private val holderSubscriptions = HashMap<ListItemTravellerNameBinding, List<Disposable>>()
  
  override fun getItemViewType(position: Int) = when (getItem(position)) {
    is ViewModel.Header -> R.layout.list_item_ticket_header
    is ViewModel.TravellerName -> R.layout.list_item_traveller_name
    is ViewModel.Footer -> R.layout.list_item_dummy_footer
  }
  
  /**
   * Footer rows have nothing to bind; a binding of an unexpected type leaves the row untouched.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val binding = holder.binding
    when (val model = getItem(position)) {
      is ViewModel.Header -> if (binding is ListItemTicketHeaderBinding) bindHeader(binding, model)
      is ViewModel.TravellerName -> if (binding is ListItemTravellerNameBinding) bindTravellerName(
        binding,
        model
      )
      else -> Unit
    }
  }
  
  /**
   * Any viewType other than header or traveller name falls through to the footer layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
    R.layout.list_item_ticket_header -> ViewHolder(ListItemTicketHeaderBinding.bind(parent.inflate(viewType)))
    R.layout.list_item_traveller_name -> ViewHolder(ListItemTravellerNameBinding.bind(parent.inflate(viewType)))
    else -> ViewHolder(ListItemDummyFooterBinding.bind(parent.inflate(viewType)))
  }
  
  fun setProduct(product: Product) {
    // Only the first parameter set with a non-null travellerName is used. Example: three
    // travellers give Header, TravellerName at indices 0, 1 and 2, then Footer, five rows in all.
    // A set whose travellers list is null yields just Header and Footer; without any such set the
    // list is empty.
    submitList(
      product.productParameterSets?.firstOrNull { it.productParameters?.travellerName != null }
        ?.let { productParameterSet ->
          listOf(
            ViewModel.Header(R.string.traveller_name),
            *productParameterSet.productParameters?.travellerName?.travellers?.mapIndexed { index, travellerNameParameter ->
              ViewModel.TravellerName(travellerNameParameter, index)
            }?.toTypedArray() ?: arrayOf(),
            ViewModel.Footer
          )
        } ?: emptyList()
    )
  }
  
  fun destroy() {
    // Clearing set makes later binds take names from the product again, while firstNames and
    // lastNames keep their entries. CompositeDisposable.clear disposes all subscriptions but
    // leaves the container usable.
    set.clear()
    holderSubscriptions.clear()
    disposables.clear()
  }
  
  private fun bindHeader(holder: ListItemTicketHeaderBinding, model: ViewModel.Header) {
    holder.header.text = holder.root.resources.getString(model.resId)
  }
  
  private fun bindTravellerName(
    holder: ListItemTravellerNameBinding,
    item: ViewModel.TravellerName
  ) {
    val travellerName = item.travellerName
    val index = item.index
    // The cached text counts only once the index has been bound before; on a first bind, or with
    // no cache entry, the product's name is used. An empty string the user left behind is kept,
    // not replaced.
    val firstName = firstNames[index].takeIf { set.contains(index) } ?: travellerName.firstName
    val lastName = lastNames[index].takeIf { set.contains(index) } ?: travellerName.lastName
    // Listeners are subscribed before setText, so the initial fill also reports the product's
    // names through the callbacks. Each bind releases the holder's previous subscriptions before
    // adding new ones to the shared container.
    holderSubscriptions[holder]?.forEach { disposables.remove(it) }
    // Entries are keyed by binding, so a recycled holder replaces its own entry;
    // CompositeDisposable.remove also disposes the old subscriptions, so edits in that holder stop
    // writing to the index it showed before.
    holderSubscriptions[holder] = listOf(
      holder
        .firstName
        .onTextChanged()
        .subscribe { firstNames[index] = it; onFirstNameChanged(index, it) }
        .also { disposables.add(it) },
      holder
        .lastName
        .onTextChanged()
        .subscribe { lastNames[index] = it; onLastNameChanged(index, it) }
        .also { disposables.add(it) }
    )
    // Names are written from the product only on the first bind of an index; later rebinds restore
    // what the user typed.
    holder.firstName.setText(firstName, TextView.BufferType.EDITABLE)
    holder.lastName.setText(lastName, TextView.BufferType.EDITABLE)
    // The index is marked only after setText, whose listeners have already stored the product's
    // names in the caches, so later binds restore them.
    set.add(item.index)
  }
  
  private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
    
    /**
     * Equality of whole items, including the TravellerNameParameter, decides identity, so a
     * changed parameter replaces the row instead of updating it.
     */
    override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
    
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
  }
  
  inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
  
  sealed class ViewModel {
    
    data class Header(val resId: Int) : ViewModel()
    
    data class TravellerName(
      val travellerName: TravellerNameParameter,
      val index: Int
    ) : ViewModel()
    
    /**
     * Carries no data; onBindViewHolder skips it.
     */
    object Footer : ViewModel()
  }
}
