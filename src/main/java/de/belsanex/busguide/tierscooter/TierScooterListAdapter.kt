/*
 * Shows scooters in a RecyclerView, with an optional first row that asks the user to turn on
 * location. setList turns the scooter list into flat ViewModel rows. getItemViewType then maps
 * each row to a layout id, onCreateViewHolder inflates the binding for that layout, and
 * onBindViewHolder fills the row by its binding and row type. Row clicks go to the optional
 * Listener given to setListener; until one is set, clicks do nothing.
 */
package de.belsanex.busguide.tierscooter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemEscooterBinding
import de.belsanex.busguide.databinding.ListItemEscooterButtonBinding
import de.belsanex.busguide.tierscooter.domain.model.TierScooter
import de.belsanex.busguide.utils.DistanceUtil
import de.belsanex.busguide.utils.inflate

import app.location.LocationState2

import solid.optional.Optional

import java.util.UUID

class TierScooterListAdapter : RecyclerView.Adapter<TierScooterListAdapter.ViewHolder>() {

    /**
     * When no id is passed, each instance gets a fresh random UUID, so two Items with equal data
     * are unequal under data-class equality unless their ids are given explicitly.
     */
    data class Item<T : ViewModel>(
        val id: UUID = UUID.randomUUID(),
        val data: T
    )

    /**
     * Because the class is sealed, the when in getItemViewType covers every subtype without an
     * else branch.
     */
    sealed class ViewModel {
        data class Item(
            val eScooter: TierScooter,
            val isGpsEnabled: Boolean
        ) : ViewModel()

        object LocationSettingButton : ViewModel()
    }

    interface Listener {
        fun onEScooterClicked(eScooter: TierScooter)
        fun onLocationSettingClicked()
    }

    /**
     * setList replaces this list as a whole, and adapter positions index straight into it.
     */
    private var flatData: List<ViewModel> = listOf()
    /**
     * Click handlers check this when the click happens, not when binding, so a listener set after
     * rows are bound still gets the clicks.
     */
    private var listener: Optional<Listener> = Optional.empty()

    /**
     * The layout resource id is also the view type, so onCreateViewHolder can inflate the view
     * type directly.
     */
    override fun getItemViewType(position: Int): Int = when (flatData[position]) {
        is ViewModel.Item -> R.layout.list_item_escooter
        is ViewModel.LocationSettingButton -> R.layout.list_item_escooter_button
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every view type other than the scooter layout falls through to the button binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        if (viewType == R.layout.list_item_escooter) {
            ViewHolder(ListItemEscooterBinding.bind(parent.inflate(viewType)))
        } else {
            ViewHolder(ListItemEscooterButtonBinding.bind(parent.inflate(viewType)))
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val data = flatData[position]
        // Both checks must match; if a binding and a row type disagree, nothing is bound and the
        // recycled view keeps its old content.
        if (binding is ListItemEscooterBinding && data is ViewModel.Item) {
            bindItemRow(binding, data)
        } else if (binding is ListItemEscooterButtonBinding && data is ViewModel.LocationSettingButton) {
            bindLocationSettingButtonRow(binding)
        }
    }

    private fun bindItemRow(binding: ListItemEscooterBinding, data: ViewModel.Item) {
        val escooter = data.eScooter
        binding.apply {
            icon.setImageResource(R.drawable.ic_tier_escooter_location)
            headline.text = escooter.headline
            // GONE removes the distance view from layout, so the row does not keep an empty gap
            // when GPS is off.
            if (data.isGpsEnabled) {
                distance.visibility = View.VISIBLE
                distance.text = DistanceUtil.getFormat(escooter.distance)
            } else {
                distance.visibility = View.GONE
            }
            subtitle.text = escooter.subtitle
            name.text = escooter.name
            // A new handler is set on each bind, capturing this row's scooter, so a recycled view
            // never reports the scooter it showed before.
            root.setOnClickListener {
                if (listener.isPresent) {
                    listener.get().onEScooterClicked(escooter)
                }
            }
        }
    }

    private fun bindLocationSettingButtonRow(binding: ListItemEscooterButtonBinding) {
        binding.button.apply {
            text = binding.root.resources.getString(R.string.title_enable_gps)
            // The four arguments are start, top, end and bottom, so only the end drawable is set
            // and the zeros clear the others.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_right_gray_24dp,
                0
            )
        }
        binding.root.setOnClickListener {
            if (listener.isPresent) {
                listener.get().onLocationSettingClicked()
            }
        }
    }

    override fun getItemCount(): Int = flatData.size

    /**
     * With location state Disabled the button row is prepended, so with 3 scooters the list holds 4
     * rows and scooter positions shift by one.
     */
    fun setList(list: List<TierScooter>, locationState: LocationState2) {
        // Only the Disabled state adds the button row and hides distances; every other
        // LocationState2 value is treated as GPS enabled.
        flatData = if (locationState == LocationState2.Disabled) {
            listOf(ViewModel.LocationSettingButton) + list.map {
                ViewModel.Item(
                    eScooter = it,
                    isGpsEnabled = false
                )
            }
        } else {
            list.map {
                ViewModel.Item(
                    eScooter = it,
                    isGpsEnabled = true
                )
            }
        }
        // Everything is redrawn without item animations; the Item ids are not used for diffing.
        notifyDataSetChanged()
    }

    /**
     * Replaces any listener set before.
     */
    fun setListener(listener: Listener) {
        this.listener = Optional.of(listener)
    }
}
