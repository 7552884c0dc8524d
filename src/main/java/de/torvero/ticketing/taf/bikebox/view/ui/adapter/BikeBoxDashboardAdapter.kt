/*
 * Shows a bike-box dashboard as one flat, ordered list of typed rows in a RecyclerView. Each row's
 * data type picks a layout id as its view type, onCreateViewHolder inflates and binds the matching
 * view binding, and onBindViewHolder pairs that binding with the row's data to fill the views and
 * attach a click listener. updateData and updateUser build a new list, replace the old one and
 * redraw every row. The click callbacks are public properties that callers set; each listener
 * reads the property when the click happens, so a callback set after binding still takes effect.
 */
package de.torvero.ticketing.taf.bikebox.view.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.databinding.ListItemBikeBoxButtonBinding
import de.torvero.ticketing.databinding.ListItemBikeBoxPlaceBinding
import de.torvero.ticketing.databinding.ListItemBikeBoxUserBinding
import de.torvero.ticketing.databinding.ListItemTicketHeaderBinding
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxPlace
import solid.optional.Optional
import java.util.UUID

@SuppressLint("NotifyDataSetChanged")
class BikeBoxDashboardAdapter : RecyclerView.Adapter<BikeBoxDashboardAdapter.ViewHolder>() {

    /**
     * The when in getItemViewType is exhaustive over these subclasses, so a new subclass needs its
     * own layout branch there.
     */
    sealed class ViewModel {
        data class Header(@StringRes val title: Int? = null) : ViewModel()
        data class Place(val place: BikeBoxPlace) : ViewModel()
        data class UserInfo(val user: Optional<out User> = Optional.empty()) : ViewModel()
        object ShowAllButton : ViewModel()
        object InfoButton : ViewModel()
    }

    /**
     * A default id is drawn for each new Item, but copy keeps the existing id, as updateUser
     * relies on.
     */
    data class Item<out T : ViewModel>(
        val id: UUID = UUID.randomUUID(),
        val data: T,
    )

    /**
     * This order is the dashboard layout. updateData inserts places directly before ShowAllButton,
     * so they appear under the "around" header.
     */
    private var flatData = listOf(
        Item(data = ViewModel.Header()),
        Item(data = ViewModel.InfoButton),
        Item(data = ViewModel.Header(R.string.title_around)),
        Item(data = ViewModel.ShowAllButton),
        Item(data = ViewModel.Header(R.string.ticket_account)),
        Item(data = ViewModel.UserInfo()),
    )

    var onShowAllClick: () -> Unit = BikeBoxDashboardAdapterOnShowAllClickClosure
    /**
     * The default callbacks do nothing until a caller assigns them.
     */
    var onLoginClick: () -> Unit = {}
    var onInfoClick: () -> Unit = {}
    var onItemClick: (BikeBoxPlace) -> Unit = {}
    var onPermissionDeniedClick: () -> Unit = {}

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The layout resource id doubles as the view type. Both button rows share one layout and are
     * told apart only in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(flatData[position].data) {
            is ViewModel.Header -> R.layout.list_item_ticket_header
            is ViewModel.Place -> R.layout.list_item_bike_box_place
            is ViewModel.InfoButton, is ViewModel.ShowAllButton -> R.layout.list_item_bike_box_button
            is ViewModel.UserInfo -> R.layout.list_item_bike_box_user
        }
    }

    override fun getItemCount(): Int {
        return flatData.size
    }

    /**
     * Any view type not matched above, the user layout among them, falls to the user binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType) {
            R.layout.list_item_ticket_header -> ViewHolder(
                ListItemTicketHeaderBinding.bind(parent.inflate(viewType))
            )

            R.layout.list_item_bike_box_place -> ViewHolder(
                ListItemBikeBoxPlaceBinding.bind(parent.inflate(viewType))
            )

            R.layout.list_item_bike_box_button -> ViewHolder(
                ListItemBikeBoxButtonBinding.bind(parent.inflate(viewType))
            )

            else -> ViewHolder(
                ListItemBikeBoxUserBinding.bind(parent.inflate(viewType))
            )
        }
    }

    /**
     * Each branch checks both the binding type and the data type. A pair that matches no branch
     * binds nothing and leaves the holder's old content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val data = flatData[position].data
        when {
            binding is ListItemTicketHeaderBinding && data is ViewModel.Header -> {
                bindHeaderRow(binding, data)
            }

            binding is ListItemBikeBoxPlaceBinding && data is ViewModel.Place -> {
                bindPlaceRow(binding, data)
            }

            binding is ListItemBikeBoxButtonBinding && data is ViewModel.ShowAllButton -> {
                bindShowAllButtonRow(binding)
            }

            binding is ListItemBikeBoxButtonBinding && data is ViewModel.InfoButton -> {
                bindInfoButtonRow(binding)
            }

            binding is ListItemBikeBoxUserBinding && data is ViewModel.UserInfo -> {
                bindUserInfoRow(binding, data)
            }
        }
    }

    /**
     * A header without a title clears the text view, so a recycled holder shows no earlier
     * title.
     */
    private fun bindHeaderRow(view: ListItemTicketHeaderBinding, data: ViewModel.Header) {
        view.header.text = data.title?.let { view.root.resources.getString(it) } ?: ""
    }

    private fun bindPlaceRow(view: ListItemBikeBoxPlaceBinding, data: ViewModel.Place) {
        view.title.text = data.place.name
        view.subtitle.text = data.place.countText(view.root.context)

        // Visibility is set in both branches because a recycled holder may still hold the other
        // state.
        if (data.place.distance == null) {
            view.distance.visibility = View.GONE
        } else {
            view.distance.visibility = View.VISIBLE
            view.distance.text = data.place.distance.toFormat()
        }
        // The listener is replaced on every bind, so a recycled row reports its current place, not
        // an earlier one.
        view.root.setOnClickListener { onItemClick(data.place) }
    }

    private fun bindShowAllButtonRow(view: ListItemBikeBoxButtonBinding) {
        view.button.text = view.root.resources.getString(R.string.show_all)
        view.root.setOnClickListener { onShowAllClick() }
    }

    private fun bindInfoButtonRow(view: ListItemBikeBoxButtonBinding) {
        view.button.text = view.root.resources.getString(R.string.info_faq)
        view.button.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_keyboard_arrow_right_24dp,
            0
        )
        view.root.setOnClickListener { onInfoClick() }
    }

    private fun bindUserInfoRow(view: ListItemBikeBoxUserBinding, data: ViewModel.UserInfo) {
        // The arrow shows only while no user is present, which marks the row as a login action.
        view.arrow.visibility = if (data.user.isPresent) View.GONE else View.VISIBLE
        // With a user present the text is the login_as string, a space, the first name, a space
        // and the last name.
        view.user.text = if (data.user.isPresent) {
            view.root.resources.getString(R.string.login_as) + " " +
                    (data.user.get() as User).firstName() + " " + (data.user.get() as User).lastName()
        } else {
            view.root.resources.getString(R.string.btn_taf_login_register)
        }
        // Clicking only starts login when no user is present; with a user, the click does nothing.
        view.root.setOnClickListener { if (!data.user.isPresent) onLoginClick() }
    }

    /**
     * Replaces all place rows at once. With the initial six rows, ShowAllButton is at index 3, so
     * two places take indexes 3 and 4 and the button moves to 5, giving eight rows. An empty list
     * removes every place.
     */
    fun updateData(places: List<BikeBoxPlace>) {
        val placesData = places.map { Item(data = ViewModel.Place(it)) }
        val data = flatData.toMutableList()
        data.removeAll { it.data is ViewModel.Place }
        val rightIndex =
            data.indexOfFirst { it.data is ViewModel.ShowAllButton }
        data.addAll(rightIndex, placesData)
        flatData = data
        notifyDataSetChanged()
    }

    /**
     * Every UserInfo row gets the new user, while all other rows and every id stay unchanged.
     */
    fun updateUser(user: Optional<out User>) {
        val newData = flatData.map {
            if (it.data is ViewModel.UserInfo) {
                it.copy(data = ViewModel.UserInfo(user))
            } else {
                it
            }
        }
        flatData = newData
        notifyDataSetChanged()
    }
}
