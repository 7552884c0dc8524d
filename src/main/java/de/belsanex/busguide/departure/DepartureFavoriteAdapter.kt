/*
 * Feeds a RecyclerView with one list built from three station sources: nearby stations, favorites
 * and search history. The set methods store each source. notifyDataChange then joins them with
 * fixed headers and buttons, applies the current edit flag to favorite and history rows, and
 * submits the result to ListAdapter, whose DiffCallback works out what changed. getItemViewType
 * maps each model to a layout id, which onCreateViewHolder reuses as the resource to inflate, and
 * onBindViewHolder hands each model to its own bind helper. Row clicks go out through the
 * Listener, and changeEditMode switches favorite and history rows in and out of editing.
 */
package de.belsanex.busguide.departure

import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.core.widgets.topbar.setEdit
import de.belsanex.busguide.databinding.ListItemDepartueButtonBinding
import de.belsanex.busguide.databinding.ListItemHeaderBinding
import de.belsanex.busguide.databinding.ListItemStationBinding
import de.belsanex.busguide.databinding.ListItemStationWithDeleteBinding
import de.belsanex.busguide.departure.DepartureFavoriteAdapter.ViewModel.AroundItem
import de.belsanex.busguide.departure.DepartureFavoriteAdapter.ViewModel.FavoriteItem
import de.belsanex.busguide.departure.DepartureFavoriteAdapter.ViewModel.HistoryItem
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.utils.ColorUtil
import de.belsanex.busguide.utils.DistanceUtil
import de.belsanex.busguide.utils.inflate

class DepartureFavoriteAdapter(
    val listener: DepartureFavoriteAdapter.Listener
) : ListAdapter<DepartureFavoriteAdapter.ViewModel, DepartureFavoriteAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Shared by changeEditMode and notifyDataChange, so rows built later keep the current edit
     * state.
     */
    private var editMode = false
    /**
     * The last list passed to submitList; changeEditMode remaps this list rather than rebuilding
     * it from the three section lists.
     */
    private var list: List<ViewModel> = emptyList()
    /**
     * Each section list is replaced only by its own setter and kept here, so any one setter can
     * rebuild the whole list with the other sections intact.
     */
    private var around: List<ViewModel> = emptyList()
    private var favorite: List<ViewModel> = emptyList()
    private var history: List<ViewModel> = emptyList()

    /**
     * Holds whichever of the four binding types onCreateViewHolder created; onBindViewHolder
     * narrows it with is checks before binding.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    interface Listener {
        fun onStationClicked(station: Station)
        fun onAroundStationButtonClicked()
        fun onAddFavoriteButtonClicked()
        fun onEditStationClicked(station: Station)
        fun onDeleteStationClicked(station: Station)
    }

    /**
     * Headers and buttons are singleton objects, so DiffCallback can compare them by plain
     * equality. The editable default of false is overwritten with the adapter's edit flag before
     * every submission.
     */
    sealed class ViewModel {
        object AroundHeader : ViewModel()
        data class AroundItem(val station: Station) : ViewModel()
        object FavoriteHeader : ViewModel()
        data class FavoriteItem(val station: Station, val editable: Boolean = false) : ViewModel()
        object HistoryHeader : ViewModel()
        data class HistoryItem(val station: Station, val editable: Boolean = false) : ViewModel()
        object AroundButton : ViewModel()
        object AddFavoriteButton : ViewModel()
    }

    /**
     * The view type is the layout resource id itself, which lets onCreateViewHolder inflate
     * viewType directly. Favorite and history rows share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.AroundHeader,
            is ViewModel.FavoriteHeader,
            is ViewModel.HistoryHeader -> {
                R.layout.list_item_header
            }
            is ViewModel.AroundButton,
            is ViewModel.AddFavoriteButton -> R.layout.list_item_departue_button
            is ViewModel.AroundItem -> R.layout.list_item_station
            is ViewModel.FavoriteItem,
            is ViewModel.HistoryItem -> R.layout.list_item_station_with_delete
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        when (val item = getItem(position)) {
            is ViewModel.AroundHeader -> {
                if (binding is ListItemHeaderBinding) {
                    bindAroundHeader(binding)
                }
            }
            is ViewModel.AroundItem -> {
                if (binding is ListItemStationBinding) {
                    bindAroundStationItem(binding, item)
                }
            }
            is ViewModel.AroundButton -> {
                if (binding is ListItemDepartueButtonBinding) {
                    bindAroundButton(binding)
                }
            }
            is ViewModel.FavoriteHeader -> {
                if (binding is ListItemHeaderBinding) {
                    bindFavoriteHeader(binding)
                }
            }
            is ViewModel.FavoriteItem -> {
                if (binding is ListItemStationWithDeleteBinding) {
                    bindStationItem(binding, item.station, item.editable, true)
                }
            }
            is ViewModel.AddFavoriteButton -> {
                if (binding is ListItemDepartueButtonBinding) {
                    bindAddFavoriteButton(binding)
                }
            }
            is ViewModel.HistoryHeader -> {
                if (binding is ListItemHeaderBinding) {
                    bindHistoryHeader(binding)
                }
            }
            is ViewModel.HistoryItem -> {
                if (binding is ListItemStationWithDeleteBinding) {
                    bindStationItem(binding, item.station, item.editable, false)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.list_item_header -> {
                ViewHolder(ListItemHeaderBinding.bind(parent.inflate(viewType)))
            }
            R.layout.list_item_station -> {
                ViewHolder(ListItemStationBinding.bind(parent.inflate(viewType)))
            }
            R.layout.list_item_station_with_delete -> {
                ViewHolder(ListItemStationWithDeleteBinding.bind(parent.inflate(viewType)))
            }
            else -> {
                ViewHolder(ListItemDepartueButtonBinding.bind(parent.inflate(viewType)))
            }
        }
    }

    /**
     * Toggles edit mode, updates the menu item through setEdit and copies every favorite and
     * history row with the new flag. Because areContentsTheSame compares editable, each of those
     * rows is reported as changed and rebound, which shows or hides its delete and info views.
     */
    fun changeEditMode(menuItem: MenuItem) {
        editMode = !editMode
        menuItem.setEdit(editMode)
        list = list.map {
            when (it) {
                is ViewModel.FavoriteItem -> it.copy(editable = editMode)
                is ViewModel.HistoryItem -> it.copy(editable = editMode)
                else -> it
            }
        }
        submitList(list)
    }

    fun setFavorites(stations: List<Station>?) {
        // A null list is ignored and the previous favorites stay. An empty list still yields the
        // favorite header and the add button.
        if (stations == null) return
        favorite = stations.map { ViewModel.FavoriteItem(it) }
        notifyDataChange()
    }

    fun setHistories(stations: List<Station>?) {
        if (stations == null) return
        history = stations.map { ViewModel.HistoryItem(it) }
        notifyDataChange()
    }

    fun setStationsAround(stations: List<Station>?) {
        if (stations == null) return
        // The stations are sorted with this comparator before they are wrapped, so the around
        // section follows its order rather than the input order.
        around = stations.sortedWith(DepartureFavoriteAdapterSetStationsAroundInlinedSortedByClosure<Station>())
            .map { ViewModel.AroundItem(it) }
        notifyDataChange()
    }

    /**
     * Example: with around [S1], favorites [F1, F2] and an empty history this yields AroundHeader,
     * S1, AroundButton, FavoriteHeader, F1, F2, AddFavoriteButton, which is seven rows.
     */
    private fun notifyDataChange() {
        // The history header is only shown when there are history entries
        list = listOf(ViewModel.AroundHeader) + around + ViewModel.AroundButton +
                ViewModel.FavoriteHeader + favorite + ViewModel.AddFavoriteButton +
                listOf(ViewModel.HistoryHeader).filter { history.isNotEmpty() } + history
        // The setters create rows with editable set to false, so this pass reapplies editMode.
        // Without it, an update that arrives while editing would hide the delete buttons.
        list = list.map {
            when (it) {
                is ViewModel.FavoriteItem -> it.copy(editable = editMode)
                is ViewModel.HistoryItem -> it.copy(editable = editMode)
                else -> it
            }
        }
        submitList(list)
    }

    private fun bindAroundHeader(binding: ListItemHeaderBinding) {
        binding.header.setText(R.string.title_around)
    }

    private fun bindFavoriteHeader(binding: ListItemHeaderBinding) {
        binding.header.setText(R.string.title_my_destination)
    }

    private fun bindHistoryHeader(binding: ListItemHeaderBinding) {
        binding.header.setText(R.string.title_last_search)
    }

    /**
     * Shows the distance formatted by DistanceUtil and always the forward arrow; around rows have
     * no edit or delete state.
     */
    private fun bindAroundStationItem(binding: ListItemStationBinding, item: ViewModel.AroundItem) {
        with(item.station) {
            binding.icon.setStation(this)
            binding.title.setText(name)
            binding.distance.setText(DistanceUtil.getFormat(distance))
            binding.info.setImageResource(R.drawable.ic_navigate_next_gray_24dp)
            // Click listeners are set again on every bind, so a recycled view always reports the
            // station it currently shows.
            binding.root.setOnClickListener {
                listener.onStationClicked(this)
            }
        }
    }

    /**
     * Here editMode is the row's own editable flag, which shadows the adapter field. In edit mode
     * favorites show a tinted edit icon and history rows hide the info icon. Outside edit mode
     * both show the forward arrow.
     */
    private fun bindStationItem(
        binding: ListItemStationWithDeleteBinding,
        station: Station,
        editMode: Boolean,
        isFavorite: Boolean
    ) {
        with(binding) {
            if (editMode) {
                if (isFavorite) {
                    stationLayout.info.setImageDrawable(
                        ColorUtil.drawableWithMainColor(
                            root.context,
                            R.drawable.ic_edit_black_24dp
                        )
                    )
                    stationLayout.info.isVisible = true
                } else {
                    stationLayout.info.isVisible = false
                }
            } else {
                stationLayout.info.isVisible = true
                stationLayout.info.setImageResource(R.drawable.ic_navigate_next_gray_24dp)
            }
            stationLayout.icon.setStation(station)
            stationLayout.title.setText(station.fullName)
            root.setOnClickListener { listener.onStationClicked(station) }
            // The delete button is visible only in edit mode, even though its click listener is
            // always attached.
            stationDelete.isVisible = editMode
            stationDelete.setOnClickListener { listener.onDeleteStationClicked(station) }
            stationLayout.info.setOnClickListener {
                // The info icon opens the editor only for a favorite in edit mode; in every other
                // case it acts like a tap on the row.
                if (editMode && isFavorite) listener.onEditStationClicked(station) else listener.onStationClicked(station)
            }
        }
    }

    private fun bindAroundButton(binding: ListItemDepartueButtonBinding) {
        binding.iconIv.setImageResource(R.drawable.ic_format_list_bulleted_black_24dp)
        binding.titleTv.setText(R.string.title_all_station_around)
        binding.root.setOnClickListener { listener.onAroundStationButtonClicked() }
    }

    private fun bindAddFavoriteButton(binding: ListItemDepartueButtonBinding) {
        binding.iconIv.setImageResource(R.drawable.ic_add_black_24dp)
        binding.titleTv.setText(R.string.button_title_add_favorite)
        binding.root.setOnClickListener { listener.onAddFavoriteButtonClicked() }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        /**
         * Station rows match by identity fields: id for around rows and usedId for favorite and
         * history rows. Rows of different types never match, and each singleton header or button
         * matches only itself.
         */
        override fun areItemsTheSame(old: ViewModel, model: ViewModel): Boolean {
            return when {
                old is AroundItem && model is AroundItem -> old.station.id == model.station.id
                old is FavoriteItem && model is FavoriteItem -> old.station.usedId == model.station.usedId
                old is HistoryItem && model is HistoryItem -> old.station.usedId == model.station.usedId
                else -> old == model
            }
        }

        /**
         * For matched rows, strictlyEquals on the station plus the editable flag decides whether
         * the row has to be rebound.
         */
        override fun areContentsTheSame(old: ViewModel, model: ViewModel): Boolean {
            return when {
                old is AroundItem && model is AroundItem -> old.station.strictlyEquals(model.station)
                old is FavoriteItem && model is FavoriteItem -> {
                    old.station.strictlyEquals(model.station) && old.editable == model.editable
                }
                old is HistoryItem && model is HistoryItem -> {
                    old.station.strictlyEquals(model.station) && old.editable == model.editable
                }
                else -> old == model
            }
        }

        /**
         * A non-null payload for station rows lets the default item animator reuse the same holder
         * for a change instead of cross-fading two views. Since the payload form of
         * onBindViewHolder is not overridden, the row is still fully rebound.
         */
        override fun getChangePayload(old: ViewModel, model: ViewModel): Any? = when {
            old is AroundItem && model is AroundItem -> Unit
            old is FavoriteItem && model is FavoriteItem -> Unit
            old is HistoryItem && model is HistoryItem -> Unit
            else -> null
        }
    }
}
