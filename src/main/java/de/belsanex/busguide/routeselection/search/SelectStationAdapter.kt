/*
 * Builds one RecyclerView list for choosing a station: a fixed header with current-location and
 * map buttons, a titled section of favourite stations, an add-favourite button, and a titled
 * section of last-used stations. setData turns the two station lists into sealed ViewModel rows
 * and submits them. getItemViewType maps each row to a layout id, onCreateViewHolder uses that id
 * to inflate the matching binding, and onBindViewHolder binds by pairing binding type with row
 * type. The cached list and editMode flag let changeEditMode toggle edit state on every station
 * row and resubmit without new data.
 */
package de.belsanex.busguide.routeselection.search

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.core.widgets.topbar.setEdit
import de.belsanex.busguide.databinding.AddFavoriteButtonBinding
import de.belsanex.busguide.databinding.LayoutHeaderSelectStationBinding
import de.belsanex.busguide.databinding.ListItemStationWithDeleteBinding
import de.belsanex.busguide.databinding.SectionHeaderBinding
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.utils.ColorUtil
import de.belsanex.busguide.utils.DistanceUtil
import de.belsanex.busguide.utils.inflate

class SelectStationAdapter : ListAdapter<SelectStationAdapter.ViewModel, SelectStationAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Read only inside click lambdas, so it must be assigned before the user taps any bound row.
     */
    lateinit var listener: Listener
    /**
     * Copied into each Item whenever setData runs, so stations reloaded while editing keep the
     * edit state.
     */
    private var editMode = false
    /**
     * Last submitted rows; changeEditMode maps over these instead of rebuilding from stations.
     */
    private var list: List<ViewModel> = emptyList()

    /**
     * Favourite rows get myDestination false and last-used rows get true, which bindStation uses
     * to decide the info button's visibility.
     */
    fun setData(favorites: List<Station>, lastUsed: List<Station>) {
        val favoritesList: List<ViewModel> = listOf(ViewModel.Header, ViewModel.SectionHeader(R.string.title_my_destination))
        val favoritesListItems = favorites.map { favorite ->
            ViewModel.Item(station = favorite, editMode = editMode, myDestination = false)
        }
        val addFavoriteList: List<ViewModel> = listOf(ViewModel.AddFavoriteButton)
        val lastUsedList: List<ViewModel> = listOf(ViewModel.SectionHeader(R.string.title_last_search))
        val lastUsedListItems = lastUsed.map { lastSearch ->
            ViewModel.Item(station = lastSearch, editMode = editMode, myDestination = true)
        }

        // With 2 favourites and 3 last-used stations this gives 2 + 2 + 1 + 1 + 3 = 9 rows; with
        // both lists empty the 4 fixed rows remain.
        list = favoritesList + favoritesListItems + addFavoriteList + lastUsedList + lastUsedListItems

        submitList(list)
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        /**
         * Station rows match when both usedId and isMyDestination agree, so the same station in
         * both sections counts as two distinct rows; other rows match by equality.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = if (oldItem is ViewModel.Item && newItem is ViewModel.Item) {
            oldItem.station.usedId == newItem.station.usedId &&
                    oldItem.station.isMyDestination == newItem.station.isMyDestination
        } else {
            oldItem == newItem
        }

        /**
         * A station row counts as changed when its edit flag flips or strictlyEquals reports a
         * difference.
         */
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = if (oldItem is ViewModel.Item && newItem is ViewModel.Item) {
            oldItem.editMode == newItem.editMode && oldItem.station.strictlyEquals(newItem.station)
        } else {
            oldItem == newItem
        }

        /**
         * A non-null payload for station rows lets the item animator rebind the existing holder
         * rather than crossfade; only the two-argument onBindViewHolder is overridden, so the
         * whole row is rebound.
         */
        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any? = if (oldItem is ViewModel.Item && newItem is ViewModel.Item) {
            Unit
        } else {
            null
        }
    }

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can inflate straight from
     * the type.
     */
    override fun getItemViewType(position: Int): Int {
        val itemAtPosition = getItem(position)

        return when (itemAtPosition) {
            is ViewModel.Header -> R.layout.layout_header_select_station
            is ViewModel.SectionHeader -> R.layout.section_header
            is ViewModel.AddFavoriteButton -> R.layout.add_favorite_button
            is ViewModel.Item -> R.layout.list_item_station_with_delete
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any type other than the three named layouts falls to the station row binding.
        return when (viewType) {
            R.layout.layout_header_select_station -> ViewHolder(LayoutHeaderSelectStationBinding.bind(parent.inflate(viewType)))
            R.layout.section_header -> ViewHolder(SectionHeaderBinding.bind(parent.inflate(viewType)))
            R.layout.add_favorite_button -> ViewHolder(AddFavoriteButtonBinding.bind(parent.inflate(viewType)))
            else -> ViewHolder(ListItemStationWithDeleteBinding.bind(parent.inflate(viewType)))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val itemAtPosition = getItem(position)

        // Binding and row type are checked together; a mismatched pair leaves the holder unbound.
        when {
            binding is LayoutHeaderSelectStationBinding && itemAtPosition is ViewModel.Header -> bindHeader(binding)
            binding is SectionHeaderBinding && itemAtPosition is ViewModel.SectionHeader -> bindSectionHeader(binding, itemAtPosition)
            binding is AddFavoriteButtonBinding && itemAtPosition is ViewModel.AddFavoriteButton -> bindAddFavoriteButton(binding)
            binding is ListItemStationWithDeleteBinding && itemAtPosition is ViewModel.Item -> bindStation(binding, itemAtPosition)
        }
    }

    private fun bindHeader(binding: LayoutHeaderSelectStationBinding) {
        with(binding) {
            infoButton.setOnClickListener { listener.onCurrentLocationInfoClicked() }
            currentLocationButton.setOnClickListener { listener.onCurrentLocationClicked() }
            mapButton.setOnClickListener { listener.onMapClicked() }
            mapButtonLayout.visibility = View.VISIBLE
        }
    }

    private fun bindSectionHeader(binding: SectionHeaderBinding, model: ViewModel.SectionHeader) {
        binding.header.text = binding.root.resources.getString(model.res)
    }

    private fun bindAddFavoriteButton(binding: AddFavoriteButtonBinding) {
        binding.root.setOnClickListener { listener.onAddStationClicked() }
    }

    private fun bindStation(binding: ListItemStationWithDeleteBinding, item: ViewModel.Item) {
        val station = item.station
        binding.stationLayout.distance.visibility = View.GONE
        val isDistanceVisible = binding.stationLayout.distance.visibility == View.VISIBLE

        // In edit mode the info button opens editing; otherwise it opens station info.
        binding.stationLayout.info.setOnClickListener {
            if (item.editMode) {
                listener.onEditStationClicked(station)
            } else {
                listener.onStationInfoClicked(station)
            }
        }
        binding.stationDelete.setOnClickListener { listener.onDeleteStationClicked(station) }
        binding.stationLayout.title.text = station.fullName
        binding.stationLayout.icon.setStation(station)

        var contentDescription =
            station.getContentDescription(binding.root.resources).let {
                if (isDistanceVisible) {
                    "$it Entfernung:" + DistanceUtil.getFormat(station.distance)
                } else {
                    it
                }
            }

        // The resource is a format template; the station description is inserted via format below.
        val infoStringRes =
            binding.root.resources.getString(de.belsanex.busguide.R.string.content_description_more_station_info)

        binding.stationLayout.info.contentDescription = infoStringRes.format(contentDescription)

        binding.stationLayout.info.setImageDrawable(
            ColorUtil.drawableWithMainColor(
                binding.root.context,
                if (item.editMode) R.drawable.ic_edit_black_24dp else R.drawable.ic_query_builder_black_24dp
            )
        )

        // Last-used rows hide the info button while editing, whereas favourite rows always show
        // it, with the edit icon in edit mode.
        if (item.myDestination) {
            binding.stationLayout.info.visibility = if (!item.editMode) View.VISIBLE else View.GONE
        } else {
            binding.stationLayout.info.visibility = View.VISIBLE
        }

        binding.stationDelete.visibility = if (item.editMode) View.VISIBLE else View.GONE
        binding.root.contentDescription = contentDescription
        binding.root.setOnClickListener { listener.onStationClicked(station) }
    }

    /**
     * Toggles edit state, updates the menu item's look, and copies every station row with the new
     * flag; areContentsTheSame then sees each station row as changed and rebinds it, while header
     * rows stay untouched.
     */
    fun changeEditMode(menuItem: MenuItem) {
        editMode = !editMode
        menuItem.setEdit(editMode)
        list = list.map {
            if (it is ViewModel.Item) {
                it.copy(editMode = editMode)
            } else {
                it
            }
        }

        submitList(list)
    }

    /**
     * Sealed, so the when in getItemViewType must cover all four row kinds.
     */
    sealed class ViewModel {
        object Header : ViewModel()
        data class SectionHeader(val res: Int) : ViewModel()
        object AddFavoriteButton : ViewModel()
        /**
         * myDestination has no default and must be passed by every caller.
         */
        data class Item(val station: Station, val editMode: Boolean = false, val myDestination: Boolean) : ViewModel()
    }

    /**
     * Receives every click from the list; station callbacks get the Station of the tapped row.
     */
    interface Listener {
        fun onStationInfoClicked(station: Station)
        fun onStationClicked(station: Station)
        fun onCurrentLocationClicked()
        fun onCurrentLocationInfoClicked()
        fun onMapClicked()
        fun onAddStationClicked()
        fun onEditStationClicked(station: Station)
        fun onDeleteStationClicked(station: Station)
    }
}
