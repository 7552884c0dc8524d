/*
 * Shows a list for returning a rental bike: an enter-number button, a header, up to three bikes or
 * an empty placeholder, and a return button. setData builds the rows and pushes them into a
 * BehaviorRelay whose subscriber passes each value to submitList, so every list change, selection
 * included, goes through that relay. Tapping a bike re-emits the list with only that bike flagged,
 * and binding the flagged row records it. The return button reports that bike's uid and name to
 * the Listener.
 */
package de.belsanex.busguide.mrr.returnbike

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemMrrButtonWithHeaderBinding
import de.belsanex.busguide.databinding.ListItemMrrEmptyBinding
import de.belsanex.busguide.databinding.ListItemMrrHeaderBinding
import de.belsanex.busguide.databinding.ListItemMrrReturnBikeBinding
import de.belsanex.busguide.databinding.ListItemMrrReturnButtonBinding
import de.belsanex.busguide.rentalbikes.RentalBike
import de.belsanex.busguide.utils.DistanceUtil
import de.belsanex.busguide.utils.inflate
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import solid.optional.Optional

class ReturnBikeAdapter : ListAdapter<ReturnBikeAdapter.ViewModel, ReturnBikeAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Holds whichever binding onCreateViewHolder picked for the view type; onBindViewHolder checks
     * its concrete type before binding.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Rows match by the id given when each ViewModel instance is built, so the singleton rows
         * keep the same id across every setData.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
    }

    private val disposables = CompositeDisposable()

    /**
     * Current row list, seeded empty so selectBike always has a latest value to read.
     */
    private val state = BehaviorRelay.createDefault(emptyList<ViewModel>())

    private var listener = Optional.empty<Listener>()

    /**
     * Set while binding a selected row and cleared by setData; read when the return button is
     * tapped.
     */
    private var selectedBike = Optional.empty<RentalBike>()

    init {
        // Every list pushed into state, by setData or selectBike, reaches the adapter here.
        state.doOnNext { submitList(it) }.subscribe()
    }

    /**
     * The layout resource doubles as the view type, so onCreateViewHolder can inflate it directly.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ViewModel.EnterNumberButton -> R.layout.list_item_mrr_button_with_header
        is ViewModel.Header -> R.layout.list_item_mrr_header
        is ViewModel.Item -> R.layout.list_item_mrr_return_bike
        is ViewModel.ReturnButton -> R.layout.list_item_mrr_return_button
        is ViewModel.EmptyView -> R.layout.list_item_mrr_empty
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        // EmptyView rows get no binding, and a binding whose type doesn't match its item is left
        // as is.
        when {
            binding is ListItemMrrButtonWithHeaderBinding && item is ViewModel.EnterNumberButton -> bindEnterNumberButton(binding)
            binding is ListItemMrrHeaderBinding && item is ViewModel.Header -> bindListHeader(binding)
            binding is ListItemMrrReturnBikeBinding && item is ViewModel.Item -> bindListItem(binding, item)
            binding is ListItemMrrReturnButtonBinding && item is ViewModel.ReturnButton -> bindReturnButton(binding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(viewType)

        // Any view type other than the four listed falls back to the empty-row binding.
        return when (viewType) {
            R.layout.list_item_mrr_button_with_header -> ListItemMrrButtonWithHeaderBinding.bind(view)
            R.layout.list_item_mrr_header -> ListItemMrrHeaderBinding.bind(view)
            R.layout.list_item_mrr_return_bike -> ListItemMrrReturnBikeBinding.bind(view)
            R.layout.list_item_mrr_return_button -> ListItemMrrReturnButtonBinding.bind(view)
            else -> ListItemMrrEmptyBinding.bind(view)
        }.let { ViewHolder(it) }
    }

    fun destroy() {
        disposables.clear()
    }

    /**
     * Five bikes give six rows (button, header, three items, return button); no bikes give four
     * rows, with EmptyView where the items would be.
     */
    fun setData(data: List<RentalBike>) {
        // At most three bikes are listed; the empty view only appears when there is no data
        val newState: List<ViewModel> =
                listOf(ViewModel.EnterNumberButton, ViewModel.Header) +
                data.take(3).map { ViewModel.Item(it) } +
                listOf<ViewModel>(ViewModel.EmptyView).filter { data.isEmpty() } +
                listOf(ViewModel.ReturnButton)

        // Rebuilt rows start unselected, so any earlier selection is dropped before the new list
        // is published.
        selectedBike = Optional.empty<RentalBike>()

        // The relay acts as the consumer, so this single emission becomes its new value and is
        // submitted.
        Flowable.just(newState)
                .subscribe(state).addTo(disposables)
    }

    fun setListener(listener: Listener) {
        this.listener = Optional.of(listener)
    }

    private fun bindEnterNumberButton(binding: ListItemMrrButtonWithHeaderBinding) {
        binding.button.setText(R.string.enter_station_number)

        // Clicks do nothing until setListener has been called.
        binding.root.setOnClickListener { if (listener.isPresent) listener.get().onEnterNumberClicked() }
    }

    private fun bindListHeader(binding: ListItemMrrHeaderBinding) {
        binding.header.setText(R.string.around_location)
    }

    private fun bindListItem(binding: ListItemMrrReturnBikeBinding, item: ViewModel.Item) {
        // selectedBike therefore changes only once the re-emitted list has been bound.
        if (item.selected) selectedBike = Optional.of(item.bike)

        binding.apply {
            title.setText(item.bike.name)

            distance.visibility = View.VISIBLE
            distance.setText(DistanceUtil.getFormat(item.bike.distance))

            // INVISIBLE keeps the check box's space in the layout when the row isn't selected.
            checkBox.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE

            root.setOnClickListener { selectBike(item.bike) }
        }
    }

    private fun bindReturnButton(binding: ListItemMrrReturnButtonBinding) {
        binding.returnButton.setOnClickListener {
            // Tapping before a bike is selected or before a listener is set does nothing.
            if (listener.isPresent && selectedBike.isPresent) listener.get().onReturnBikeClicked(Optional.of<String>(selectedBike.get().uid).orNull(), selectedBike.get().name)
        }
    }

    // Marks only the given bike as selected in the current list
    private fun selectBike(bike: RentalBike) {
        // Reads the latest list once, flags the Item whose bike equals the tapped one and unflags
        // all others, then writes the result back into state. Tapping bike B while A is selected
        // yields A unselected and B selected.
        state
                .toFlowable(BackpressureStrategy.LATEST)
                .take(1)
                .map { it.map { if (it is ViewModel.Item) it.copy(selected = it.bike == bike) else it } }
                .subscribe(state).addTo(disposables)
    }

    interface Listener {
        fun onEnterNumberClicked()
        fun onReturnBikeClicked(number: String, stationName: String)
    }

    /**
     * Each instance gets a fresh view id as its diff identity unless one is passed in.
     */
    sealed class ViewModel(val id: Int = View.generateViewId()) {

        data class Item(val bike: RentalBike, val selected: Boolean = false) : ViewModel()

        object EnterNumberButton : ViewModel()
        object Header : ViewModel()
        object EmptyView : ViewModel()
        object ReturnButton : ViewModel()
    }
}
