/*
 * Shows car-sharing entries in a RecyclerView, optionally headed by a row that leads to the
 * location settings. setList wraps each CarSharing in an Item holding an ItemView, adds a
 * LocationSettingButton item in front when location is Disabled, and then replaces the whole list.
 * Each row's layout resource id serves as its view type, so onCreateViewHolder picks the binding
 * class by that id. onBindViewHolder then dispatches on the binding and the item type together.
 * Clicks are passed to a Listener only after setListener has been called.
 */
package de.belsanex.busguide.carsharing

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.belsanex.busguide.R
import de.belsanex.busguide.carsharing.CarSharingAdapter.ViewModel.ItemView
import de.belsanex.busguide.databinding.ListItemRentalBikesBinding
import de.belsanex.busguide.databinding.ListItemSimpleButtonBinding
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader
import de.belsanex.busguide.utils.DistanceUtil
import de.belsanex.busguide.utils.inflate

import androidx.viewbinding.ViewBinding

import app.location.LocationState2

import solid.optional.Optional

import java.util.UUID

class CarSharingAdapter(private val markerImageLoader: MarkerImageLoader) :
    RecyclerView.Adapter<CarSharingAdapter.ViewHolder>() {

    /**
     * Rows in display order; empty until setList replaces the list as a whole.
     */
    private var flatData: List<Item<out ViewModel>> = emptyList()
    /**
     * Stays empty until setListener is called, so clicks before that do nothing.
     */
    private var listener: Optional<Listener> = Optional.empty()

    sealed class ViewModel {
        object LocationSettingButton : ViewModel()

        data class ItemView(val carSharing: CarSharing, val isGpsEnable: Boolean) : ViewModel()
    }

    override fun getItemCount(): Int = flatData.size

    /**
     * Returns a layout resource id, which onCreateViewHolder uses to choose the binding class.
     */
    override fun getItemViewType(position: Int) = when (flatData[position].data) {
        is ItemView -> R.layout.list_item_rental_bikes
        is ViewModel.LocationSettingButton -> R.layout.list_item_simple_button
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = flatData[position]
        // A binding and item of mismatched kinds match no branch, so the row is left as it was.
        when {
            binding is ListItemRentalBikesBinding && item.data is ItemView -> {
                bindItemRow(binding, item.data)
            }
            binding is ListItemSimpleButtonBinding && item.data is ViewModel.LocationSettingButton -> {
                bindLocationSettingButtonRow(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the rental-bikes layout gets the simple-button binding.
        return if (viewType == R.layout.list_item_rental_bikes) {
            ViewHolder(ListItemRentalBikesBinding.bind(parent.inflate(viewType)))
        } else {
            ViewHolder(ListItemSimpleButtonBinding.bind(parent.inflate(viewType)))
        }
    }

    @SuppressLint("CheckResult")
    private fun bindItemRow(view: ListItemRentalBikesBinding, data: ItemView) {
        val carSharing = data.carSharing
        view.subtitle.visibility = View.GONE
        Glide.with(view.root.context).load(markerImageLoader.buildUrl(carSharing.imageName)).into(view.icon)
        view.title.text = carSharing.name

        // The distance is shown only if setList saw an Idle location state; otherwise it is
        // hidden.
        if (data.isGpsEnable) {
            view.distance.visibility = View.VISIBLE
            view.distance.text = DistanceUtil.getFormat(carSharing.distance)
        } else {
            view.distance.visibility = View.GONE
        }

        view.root.setOnClickListener {
            if (listener.isPresent) {
                listener.get().onCarSharingClicked(carSharing)
            }
        }
    }

    private fun bindLocationSettingButtonRow(view: ListItemSimpleButtonBinding) {
        view.button.text = view.root.resources.getString(R.string.title_enable_gps)
        view.button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigate_next_gray_24dp, 0)
        view.root.setOnClickListener {
            if (listener.isPresent) {
                listener.get().onLocationSettingClicked()
            }
        }
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * id defaults to a fresh random UUID, so two Items with equal data are still unequal.
     */
    data class Item<T : ViewModel>(
        val id: UUID = UUID.randomUUID(),
        val data: T
    )

    interface Listener {
        fun onLocationSettingClicked()
        fun onCarSharingClicked(carSharing: CarSharing)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<CarSharing>, locationState: LocationState2) {
        // isGpsEnable is true only for the Idle state, not for every state other than Disabled.
        val list1 =
            list.map { Item(data = ItemView(carSharing = it, isGpsEnable = locationState is LocationState2.Idle)) }
        // With location disabled, a button to open the location settings heads the list
        flatData = if (locationState == LocationState2.Disabled) {
            listOf(Item(data = ViewModel.LocationSettingButton)) + list1
        } else {
            list1
        }
        // Redraws every row, since the whole list has been replaced.
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = Optional.of(listener)
    }
}
