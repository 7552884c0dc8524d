/*
 * Shows favorite destinations plus one trailing action row in a RecyclerView, driven by RxJava
 * relays. setList and setEditMode push into relays whose latest values are combined into view
 * models and handed to submitList. Drag moves from the touch helper go through the order relay,
 * which swaps two entries of the current destination list and writes the result back, rebuilding
 * the rows. The listener must be assigned before any row click or drag, and destroy ends every
 * subscription.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemStationDestinationBinding
import de.belsanex.busguide.routeselection.model.FavoriteDestination
import de.belsanex.busguide.routeselection.model.drawableRes
import de.belsanex.busguide.routeselection.search.v3.SearchRouteAdapter
import de.belsanex.busguide.utils.inflate

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo

internal class TripDestinationAdapter :
    ListAdapter<TripDestinationAdapter.ViewModel, TripDestinationAdapter.ViewHolder>(DiffCallback()),
    DragTouchHelperAdapter {

    lateinit var listener: SearchRouteAdapter.Listener
    /**
     * Holds the last built row list; because it starts empty, submitList runs once with no rows
     * while the adapter is being constructed.
     */
    private val listAction: BehaviorRelay<List<ViewModel>> = BehaviorRelay.createDefault(emptyList())
    /**
     * Has no initial value, so no rows are built and no swap completes until setList has been
     * called once.
     */
    private val action: BehaviorRelay<List<FavoriteDestination>> = BehaviorRelay.create()
    private val edit: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Carries (from, to) drag positions; it replays nothing, so only moves made after subscription
     * are handled.
     */
    private val order: PublishRelay<Pair<Int, Int>> = PublishRelay.create()
    private var disposables = CompositeDisposable()

    init {
        listAction
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext(::submitList)
            .subscribe()
            .addTo(disposables)

        // Rebuilds the rows whenever either relay changes, e.g. destinations [A, B] with edit off
        // give [Item(A,false), Item(B,false), AddButton(add_new,false)], and with edit on give
        // [Item(A,true), Item(B,true), HideButton].
        Flowables
            .combineLatest(
                action.toFlowable(BackpressureStrategy.LATEST),
                edit.toFlowable(BackpressureStrategy.LATEST),
            ).map { (list, editMode) ->
                list
                    .map { ViewModel.Item(it, editMode) }
                    .plus(
                        if (editMode) ViewModel.HideButton
                        else ViewModel.AddButton(R.string.add_new, editMode)
                    )
            }.subscribe(listAction)
            .addTo(disposables)

        order.toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                // take(1) reads only the current snapshot, so writing the swapped list back into
                // action does not feed into this swap again.
                action.toFlowable(BackpressureStrategy.LATEST)
                    .take(1)
                    .map { list ->
                        // swap the two dragged destinations
                        val (from, to) = it
                        // Both positions must be valid indices of the destination list, otherwise
                        // the lookup throws. For [A, B, C] and a move (0, 2): itemTo = A, itemFrom
                        // = C, newList = [C, B, A].
                        val itemTo = list[from]
                        val itemFrom = list[to]
                        val newList = list.toMutableList().apply {
                            set(from, itemFrom)
                            set(to, itemTo)
                        }
                        // The listener is told the new index of each moved destination (A to 2, C
                        // to 0 above) before the new list is published.
                        listener.onSortChanged(itemTo to to, itemFrom to from)
                        newList.toList()
                    }
            }
            .subscribe(action)
            .addTo(disposables)
    }

    /**
     * The composite is not recreated, so after this call relay values no longer reach submitList.
     */
    fun destroy() {
        disposables.dispose()
    }

    /**
     * All three kinds share one layout and so one view type, and holders are recycled across
     * kinds; the returned id is also the layout that onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ViewModel.AddButton -> R.layout.list_item_station_destination
            is ViewModel.Item -> R.layout.list_item_station_destination
            is ViewModel.HideButton -> R.layout.list_item_station_destination
        }
    }

    /**
     * Counts the trailing action row as well as the destinations.
     */
    override fun itemCount(): Int = itemCount

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            item is ViewModel.AddButton -> bindAddButton(holder.binding, item.editMode)
            item is ViewModel.Item -> bindItem(holder.binding, item)
            item is ViewModel.HideButton -> bindHideButton(holder.binding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = parent.inflate(viewType).let(ListItemStationDestinationBinding::bind)
        return ViewHolder(binding)
    }

    override fun onItemMove(positions: Pair<Int, Int>) {
        order.accept(positions)
    }

    fun setEditMode(editMode: Boolean) =
        edit.accept(editMode)

    fun setList(destinations: List<FavoriteDestination>) =
        action.accept(destinations)

    private fun bindAddButton(binding: ListItemStationDestinationBinding, editMode: Boolean) {
        binding.title.text = binding.root.resources.getString(R.string.add_new)
        binding.image.setImageResource(R.drawable.ic_add_black_24dp)
        // When editMode is true the row is dimmed to half opacity and ignores clicks.
        binding.root.isEnabled = !editMode
        binding.root.alpha = if (editMode) 0.5f else 1f
        binding.root.setOnClickListener { listener.onAddDestinationClicked() }
    }

    private fun bindHideButton(binding: ListItemStationDestinationBinding) {
        binding.title.text = binding.root.resources.getString(R.string.hide_favorite)
        binding.image.setImageResource(R.drawable.ic_hide)
        binding.root.setOnClickListener { listener.showHideFavoriteDestinationDialog() }
    }

    private fun bindItem(binding: ListItemStationDestinationBinding, item: ViewModel.Item) {
        binding.apply {
            title.text = item.destination.name
            // With a null type the image keeps whatever the recycled view showed before.
            item.destination.type?.let {
                binding.image.setImageResource(it.drawableRes())
            }
            if (item.editMode) {
                // The shake marks rows as editable; clearAnimation stops it when a recycled view
                // is rebound outside edit mode.
                image.startAnimation(AnimationUtils.loadAnimation(root.context, R.anim.shake))
            } else {
                image.clearAnimation()
            }
            root.setOnClickListener {
                if (item.editMode) {
                    listener.onEditDestinationClicked(item.destination)
                } else {
                    listener.onDestinationClicked(item.destination)
                }
            }
        }
    }

    /**
     * Items match by destination id, so a rename or edit-mode flip is a content change rather than
     * a remove and insert.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean =
            when {
                old is ViewModel.Item && new is ViewModel.Item -> old.destination.id == new.destination.id
                old is ViewModel.AddButton && new is ViewModel.AddButton -> old.stringRes == new.stringRes
                else -> old == new
            }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean = old == new

        /**
         * A non-null payload keeps the same holder for a change; since no payload-aware bind is
         * overridden, the row is still fully rebound.
         */
        override fun getChangePayload(old: ViewModel, new: ViewModel): Any? = kotlin.Unit
    }

    inner class ViewHolder(val binding: ListItemStationDestinationBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Item is one row per destination; AddButton or HideButton is the trailing row, chosen by edit
     * mode.
     */
    sealed class ViewModel {
        data class Item(
            val destination: FavoriteDestination,
            val editMode: Boolean,
        ) : ViewModel()

        data class AddButton(
            val stringRes: Int,
            val editMode: Boolean,
        ) : ViewModel()

        /**
         * A single object, so every HideButton compares equal to every other.
         */
        object HideButton : ViewModel()
    }
}
