/*
 * Shows a station's available bikes in a list and lets the user pick one to book. The full row
 * list lives in a BehaviorRelay, and each value it emits goes to submitList, so both setData and a
 * tap on a row work by pushing a new list into it. Tapping a row rewrites the list so only that
 * bike is selected. Tapping the button reads the latest list and passes the selected bike's number
 * to listener. stationName must be set before setData, and listener before a button tap.
 */
package de.belsanex.busguide.mrr.available

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.jakewharton.rxrelay3.BehaviorRelay

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemMrrAvailableBikeBinding
import de.belsanex.busguide.databinding.ListItemMrrBookButtonBinding
import de.belsanex.busguide.databinding.ListItemMrrEmptyBinding
import de.belsanex.busguide.databinding.ListItemMrrHeaderBinding
import de.belsanex.busguide.utils.inflate

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class AvailableBikeAdapter : ListAdapter<AvailableBikeAdapter.ViewModel, AvailableBikeAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Each row kind maps to its own layout in getItemViewType; Header and Item carry data, while
     * EmptyView and Button are single shared objects.
     */
    sealed class ViewModel {
        data class Header(val title: String?): ViewModel()
        data class Item(val bike: AvailableBike, val selected: Boolean = false): ViewModel()
        object EmptyView: ViewModel()
        object Button: ViewModel()
    }

    /**
     * Both checks use full equality, so toggling selected makes DiffUtil treat a row as a
     * different item rather than a changed one.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts with an empty list; it is the single source of the rows shown.
     */
    private val state = BehaviorRelay.createDefault(listOf<ViewModel>())
    private val disposables = CompositeDisposable()
    lateinit var stationName: String
    lateinit var listener: (String) -> Unit

    /**
     * This subscription is not added to disposables, so destroy does not end it.
     */
    init {
        state.doOnNext { submitList(it) }
            .subscribe()
    }

    /**
     * The layout resource id doubles as the view type, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is ViewModel.Header -> R.layout.list_item_mrr_header
            is ViewModel.EmptyView -> R.layout.list_item_mrr_empty
            is ViewModel.Button -> R.layout.list_item_mrr_book_button
            is ViewModel.Item -> R.layout.list_item_mrr_available_bike
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // EmptyView rows match no branch and need no binding beyond their layout.
        with (getItem(position)) {
            when {
                binding is ListItemMrrHeaderBinding && this is ViewModel.Header -> {
                    binding.bindHeader(title)
                }
                binding is ListItemMrrBookButtonBinding && this is ViewModel.Button -> {
                    binding.bindButton()
                }
                binding is ListItemMrrAvailableBikeBinding && this is ViewModel.Item -> {
                    binding.bindItem(this)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(viewType)
        return when (viewType) {
            R.layout.list_item_mrr_header -> ViewHolder(ListItemMrrHeaderBinding.bind(view))
            R.layout.list_item_mrr_empty -> ViewHolder(ListItemMrrEmptyBinding.bind(view))
            R.layout.list_item_mrr_book_button -> ViewHolder(ListItemMrrBookButtonBinding.bind(view))
            else -> ViewHolder(ListItemMrrAvailableBikeBinding.bind(view))
        }
    }

    private fun ListItemMrrBookButtonBinding.bindButton() {
        button.setOnClickListener {
            // Reads the current list once; nothing happens if no Item is selected.
            state.toFlowable(BackpressureStrategy.LATEST)
                .take(1)
                .filter { list -> list.any { it is ViewModel.Item && it.selected } }
                .map { it ->
                    it.filter { it is ViewModel.Item && it.selected }
                        .map { (it as ViewModel.Item).bike.number }
                        .first()
                }.subscribe { listener(it) }
                .addTo(disposables)
        }
    }

    private fun ListItemMrrHeaderBinding.bindHeader(text: String?) {
        header.setText(text)
    }

    private fun ListItemMrrAvailableBikeBinding.bindItem(item: ViewModel.Item) {
        title.setText(item.bike.bikeTypeGroupName)
        subtitle.setText(root.resources.getString(R.string.bike_number, item.bike.number))
        // INVISIBLE rather than GONE keeps the row layout the same width whether or not it is
        // checked.
        checkBox.visibility = if (!item.selected) View.INVISIBLE else View.VISIBLE
        root.setOnClickListener {
            selectBike(item.bike)
        }
    }

    /**
     * Takes only the current list, marks the Item whose bike equals the tapped one and clears
     * every other Item. It then feeds the result back into state, which triggers submitList again.
     */
    private fun selectBike(bike: AvailableBike) {
        state.toFlowable(BackpressureStrategy.LATEST)
            .take(1)
            .map { it ->
                it.map {
                    when (it) {
                        is ViewModel.Item -> it.copy(selected = bike == it.bike)
                        else -> it
                    }
                }
            }.subscribe(state)
            .addTo(disposables)
    }

    /**
     * For two bikes the rows are Header, Item, Item, Button. For none they are Header and
     * EmptyView, so the button appears only when there is something to book.
     */
    fun setData(data: List<AvailableBike>) {
        val list = listOf(ViewModel.Header(stationName)) +
                data.map { ViewModel.Item(it) } +
                (if (data.isEmpty()) listOf(ViewModel.EmptyView) else emptyList()) +
                (if (!data.isEmpty()) listOf(ViewModel.Button) else emptyList())
        state.accept(list)
    }

    /**
     * Clears the pending one-shot subscriptions started by row and button taps.
     */
    fun destroy() {
        disposables.clear()
    }
}
