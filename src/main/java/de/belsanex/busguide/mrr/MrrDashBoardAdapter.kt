/*
 * Builds the scrolling dashboard for the bike-rental screen from nearby rental bikes, the user's
 * own bikes, the location state and the login flag. setData turns these inputs into an ordered
 * list of ViewModel rows and pushes it into a BehaviorRelay. The relay's only subscriber, created
 * in init, hands each list to ListAdapter.submitList. Later rewrites such as logout read the
 * latest list back from the relay. Each row type maps to a layout resource ID that serves as its
 * view type, and the ViewHolder keeps the matching binding so onBindViewHolder can pick a bind
 * method by binding and row type.
 */
package de.belsanex.busguide.mrr

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.location.LocationState2
import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemMrrButtonBinding
import de.belsanex.busguide.databinding.ListItemMrrButtonWithHeaderBinding
import de.belsanex.busguide.databinding.ListItemMrrEmptyBinding
import de.belsanex.busguide.databinding.ListItemMrrHeaderBinding
import de.belsanex.busguide.databinding.ListItemMrrLoginBinding
import de.belsanex.busguide.databinding.ListItemMrrLogoutBinding
import de.belsanex.busguide.databinding.ListItemMyBikeBinding
import de.belsanex.busguide.databinding.ListItemRentalBikesBinding
import de.belsanex.busguide.mrr.mybike.MyBike
import de.belsanex.busguide.rentalbikes.RentalBike
import de.belsanex.busguide.utils.DistanceUtil
import de.belsanex.busguide.utils.inflate
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class MrrDashBoardAdapter : ListAdapter<MrrDashBoardAdapter.ViewModel, MrrDashBoardAdapter.ViewHolder>(DiffCallback()) {
    /**
     * Holds the latest dashboard list and starts with an empty one, so logout can always read a
     * current value, even before setData has run.
     */
    private val state: BehaviorRelay<List<ViewModel>> = BehaviorRelay.createDefault(emptyList())
    /**
     * Collects the subscriptions made by setData and logout so destroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each click handler reads this property when the click happens, so it has to be assigned
     * before any row can be tapped, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    /**
     * The id default runs once per instance. Each object row therefore keeps one id for the whole
     * process, while MyBikeItem and BikeItem get a fresh id each time setData builds them. The id
     * sits outside the data classes' primary constructors, so it takes no part in their equals.
     */
    sealed class ViewModel(val id: Int = View.generateViewId()) {
        object EnterNumberButton : ViewModel()
        object MyBikeHeader : ViewModel()
        data class MyBikeItem(val myBike: MyBike) : ViewModel()
        object MyBikeEmpty : ViewModel()
        object BikeHeader : ViewModel()
        data class BikeItem(val rentalBike: RentalBike) : ViewModel()
        object BikeEmpty : ViewModel()
        object ShowAllButton : ViewModel()
        object AccountHeader : ViewModel()
        object LoginButton : ViewModel()
        object LogoutButton : ViewModel()
        data class LocationSetting(val locationState: LocationState2) : ViewModel()
    }

    interface Listener {
        fun onEnterNumberClicked()
        fun onMyBikeClicked(myBike: MyBike)

        fun onPermissionDeniedClicked()
        fun onLocationSettingClicked()

        fun onShowAllClicked()

        fun onRentalBikeClicked(rentalBike: RentalBike)

        fun onRegisterEvagUserClicked()
        fun onRegisterClicked()
        fun onLoginClicked()
        fun onLogoutClicked()
    }

    /**
     * Each list the relay holds goes to submitList, starting with the initial empty list, and
     * DiffUtil turns the change into row updates.
     */
    init {
        state
                .doOnNext { list ->
                    submitList(list)
                }
                .subscribe()
    }

    /**
     * Rebuilds the whole list. When loggingIn is false the my-bikes section is dropped. Nearby
     * bikes and ShowAllButton appear only for LocationState2.Idle, otherwise a single
     * LocationSetting row appears. The account section always comes last.
     */
    fun setData(list: List<RentalBike>, locationState: LocationState2, bikes: List<MyBike>, loggingIn: Boolean) {
        val enterNumberButton = ViewModel.EnterNumberButton
        val myBikeHeader = ViewModel.MyBikeHeader
        // The single-element lists filtered by a condition below come out empty when the condition
        // is false, so plain list concatenation adds or skips the row without branching.
        val myBikeItems = bikes.map { ViewModel.MyBikeItem(it) }
        val myBikeEmpty = listOf(ViewModel.MyBikeEmpty).filter { bikes.isEmpty() }

        val bikeHeader = ViewModel.BikeHeader
        // At most three nearby bikes are shown, in the order given. For example, five bikes yield
        // three BikeItem rows.
        val bikeItems = list.take(3).map { ViewModel.BikeItem(it) }
        val bikeEmpty = listOf(ViewModel.BikeEmpty).filter { list.isEmpty() }

        // LocationSetting and ShowAllButton exclude each other. With Idle only ShowAllButton
        // remains, and with any other state only LocationSetting remains.
        val locationSetting = listOf(ViewModel.LocationSetting(locationState)).filter { locationState !is LocationState2.Idle }
        val showAllButton = listOf(ViewModel.ShowAllButton).filter { locationState is LocationState2.Idle }

        val accountHeader = ViewModel.AccountHeader
        val loginButton = listOf(ViewModel.LoginButton).filter { !loggingIn }
        val logoutButton = listOf(ViewModel.LogoutButton).filter { loggingIn }

        // The "my bikes" section is only shown while logged in, nearby bikes only with an idle location state
        Flowable.just((listOf(
                enterNumberButton,
                myBikeHeader
        ) + myBikeItems + myBikeEmpty).filter { loggingIn } +

                listOf(
                        bikeHeader
                ) + (bikeItems + bikeEmpty).filter { locationState is LocationState2.Idle } +

                locationSetting + showAllButton +

                listOf(
                        accountHeader
                ) + loginButton + logoutButton
        ).subscribe(state)
                .addTo(disposables)
    }

    fun destroy() {
        disposables.dispose()
    }

    /**
     * The view type is the layout ID from getItemViewType, so that layout is inflated and wrapped
     * in its generated binding. Any layout not matched here falls through to the logout binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.list_item_rental_bikes -> ViewHolder(ListItemRentalBikesBinding.bind(parent.inflate(viewType)))
            R.layout.list_item_my_bike -> ViewHolder(ListItemMyBikeBinding.bind(parent.inflate(viewType)))
            else -> {
                val view = parent.inflate(viewType)
                when (viewType) {
                    R.layout.list_item_mrr_button_with_header -> ViewHolder(ListItemMrrButtonWithHeaderBinding.bind(view))
                    R.layout.list_item_mrr_header -> ViewHolder(ListItemMrrHeaderBinding.bind(view))
                    R.layout.list_item_mrr_button -> ViewHolder(ListItemMrrButtonBinding.bind(view))
                    R.layout.list_item_mrr_empty -> ViewHolder(ListItemMrrEmptyBinding.bind(view))
                    R.layout.list_item_mrr_login -> ViewHolder(ListItemMrrLoginBinding.bind(view))
                    else -> ViewHolder(ListItemMrrLogoutBinding.bind(view))
                }
            }
        }
    }

    /**
     * Several rows share a layout. All three headers use the header layout, and ShowAllButton and
     * LocationSetting both use the button layout. onBindViewHolder tells them apart by the row
     * type.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ViewModel.EnterNumberButton -> R.layout.list_item_mrr_button_with_header
        is ViewModel.MyBikeHeader -> R.layout.list_item_mrr_header
        is ViewModel.MyBikeItem -> R.layout.list_item_my_bike
        is ViewModel.MyBikeEmpty -> R.layout.list_item_mrr_empty

        is ViewModel.BikeHeader -> R.layout.list_item_mrr_header
        is ViewModel.BikeItem -> R.layout.list_item_rental_bikes
        is ViewModel.BikeEmpty -> R.layout.list_item_mrr_empty
        is ViewModel.ShowAllButton -> R.layout.list_item_mrr_button

        is ViewModel.LocationSetting -> R.layout.list_item_mrr_button

        is ViewModel.AccountHeader -> R.layout.list_item_mrr_header
        is ViewModel.LoginButton -> R.layout.list_item_mrr_login
        is ViewModel.LogoutButton -> R.layout.list_item_mrr_logout
    }

    /**
     * Binding and row type must both match. MyBikeEmpty and BikeEmpty match no branch, so their
     * empty layout is shown as inflated.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        when {
            binding is ListItemMrrButtonWithHeaderBinding && item is ViewModel.EnterNumberButton -> bindEnterNumberButton(binding)

            binding is ListItemMrrHeaderBinding && item is ViewModel.MyBikeHeader -> bindMyBikeHeader(binding)
            binding is ListItemMyBikeBinding && item is ViewModel.MyBikeItem -> bindMyBikeItem(binding, item.myBike)

            binding is ListItemMrrHeaderBinding && item is ViewModel.BikeHeader -> bindBikeHeader(binding)
            binding is ListItemRentalBikesBinding && item is ViewModel.BikeItem -> bindBikeHeaderItem(binding, item.rentalBike)

            binding is ListItemMrrButtonBinding && item is ViewModel.ShowAllButton -> bindShowAllButton(binding)

            binding is ListItemMrrButtonBinding && item is ViewModel.LocationSetting -> bindLocationSettingButton(binding, item.locationState)

            binding is ListItemMrrHeaderBinding && item is ViewModel.AccountHeader -> bindAccountHeader(binding)
            binding is ListItemMrrLoginBinding && item is ViewModel.LoginButton -> bindLoginButton(binding)
            binding is ListItemMrrLogoutBinding && item is ViewModel.LogoutButton -> bindLogoutButton(binding)
        }
    }

    private fun bindEnterNumberButton(binding: ListItemMrrButtonWithHeaderBinding) {
        binding.button.setText(R.string.enter_number)
        binding.root.setOnClickListener { listener.onEnterNumberClicked() }
    }

    private fun bindMyBikeHeader(binding: ListItemMrrHeaderBinding) {
        binding.header.setText(R.string.my_bikes)
    }

    private fun bindMyBikeItem(binding: ListItemMyBikeBinding, myBike: MyBike) {
        binding.title.text = myBike.bikeTypeGroupName
        binding.subtitle.text = binding.root.resources.getString(R.string.bike_number, myBike.bike)
        binding.root.setOnClickListener { listener.onMyBikeClicked(myBike) }
    }

    private fun bindBikeHeader(binding: ListItemMrrHeaderBinding) {
        binding.header.setText(R.string.around_location)
    }

    private fun bindBikeHeaderItem(binding: ListItemRentalBikesBinding, rentalBike: RentalBike) {
        binding.title.text = rentalBike.name

        // A null count hides the subtitle. A count of exactly 1 uses the singular string, and any
        // other count, such as 0 or 4, uses the plural string with the number. The subtitle is set
        // back to visible because a recycled view may still be hidden from an earlier bind.
        val availability = rentalBike.available
        if (availability == null) {
            binding.subtitle.visibility = View.GONE
        } else {
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = if (availability == 1) {
                binding.root.resources.getString(R.string.availability_bike)
            } else {
                binding.root.resources.getString(R.string.availability_bikes, availability)
            }
        }

        binding.distance.visibility = View.VISIBLE
        binding.distance.text = DistanceUtil.getFormat(rentalBike.distance)

        binding.icon.setImageResource(R.drawable.marker_metropolrad_ruhr)

        binding.root.setOnClickListener { listener.onRentalBikeClicked(rentalBike) }
    }

    private fun bindShowAllButton(binding: ListItemMrrButtonBinding) {
        binding.button.setText(R.string.show_all)
        binding.root.setOnClickListener { listener.onShowAllClicked() }
    }

    private fun bindLocationSettingButton(binding: ListItemMrrButtonBinding, locationState: LocationState2) {
        // Only Disabled and PermissionDenied set a text and a click target. Each opens a different
        // listener path, the location settings or the permission flow.
        when (locationState) {
            LocationState2.Disabled -> {
                binding.button.setText(R.string.title_enable_gps)
                binding.root.setOnClickListener { listener.onLocationSettingClicked() }
            }
            LocationState2.PermissionDenied -> {
                binding.button.setText(R.string.title_enable_location_permission)
                binding.root.setOnClickListener { listener.onPermissionDeniedClicked() }
            }
            else -> return
        }
    }

    private fun bindAccountHeader(binding: ListItemMrrHeaderBinding) {
        binding.header.setText(R.string.mrr_account)
    }

    private fun bindLoginButton(binding: ListItemMrrLoginBinding) {
        // The EVAG registration view is hidden on every bind, although it still receives its click
        // listener below.
        binding.registerEvag.visibility = View.GONE

        binding.login.setOnClickListener { listener.onLoginClicked() }
        binding.register.setOnClickListener { listener.onRegisterClicked() }
        binding.registerEvag.setOnClickListener { listener.onRegisterEvagUserClicked() }
    }

    private fun bindLogoutButton(binding: ListItemMrrLogoutBinding) {
        binding.logout.setOnClickListener { listener.onLogoutClicked() }
    }

    /**
     * The BehaviorRelay replays its current list to the new subscriber, and take(1) limits the
     * work to that single value. The result is written back into the relay, which submits it. The
     * ten-row example from setData becomes BikeHeader, three BikeItems, ShowAll, AccountHeader and
     * Login. AccountHeader is removed and then appended so it stays directly above the login row,
     * and because it is the same object its id is unchanged.
     */
    fun logout() {
        // Drop all account-bound items from the current list and offer the login again
        state.toFlowable(BackpressureStrategy.LATEST)
                .take(1)
                .map { list ->
                    list.filter {
                        it !is ViewModel.LogoutButton
                            && it !is ViewModel.AccountHeader
                            && it !is ViewModel.EnterNumberButton
                            && it !is ViewModel.MyBikeHeader
                            && it !is ViewModel.MyBikeItem
                            && it !is ViewModel.MyBikeEmpty
                    } + listOf(ViewModel.AccountHeader, ViewModel.LoginButton)
                }
                .subscribe(state)
                .addTo(disposables)
    }

    /**
     * Keeps the binding as its general ViewBinding type, so onBindViewHolder type-checks it before
     * use.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Items count as the same row only when their generated ids are equal, which holds for
         * object rows across lists but not for freshly built data-class rows.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem.id == newItem.id

        /**
         * Object rows compare by identity, while MyBikeItem, BikeItem and LocationSetting compare
         * by their data-class fields.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem == newItem
    }
}
