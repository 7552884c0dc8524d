/*
 * Shows a rental-bike dashboard that lists nearby bikes, the user's own bookings and the login
 * state in one RecyclerView, and acts as the passive view for MrrDashBoardPresenter. All setup
 * happens in onViewCreated: injection, list wiring, and finally handing the presenter this view
 * and an RxPermissions instance. User actions from the adapter and search dialog go to the
 * presenter, which calls back through the show methods to render data, loading, errors or
 * navigation. The presenter, error presenter and adapter are torn down in onDestroyView.
 */
package de.belsanex.busguide.mrr

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import recycler.decoration.header.builder.HeaderDecoration
import com.tbruyelle.rxpermissions3.RxPermissions
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showAvailableBike
import de.belsanex.busguide.core.appnavigation.showMrrList
import de.belsanex.busguide.core.appnavigation.showMrrLogin
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRentalBikeListBinding
import de.belsanex.busguide.mrr.booking.BookingDetailActivity
import de.belsanex.busguide.mrr.mybike.MyBike
import de.belsanex.busguide.rentalbikes.RentalBike
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import app.location.LocationState2
import javax.inject.Inject

class MrrDashboardFragment : BaseFragment<FragmentRentalBikeListBinding>(R.layout.fragment_rental_bike_list),
    MrrDashBoardPresenter.View,
    MrrSearchDialog.Listener,
    MrrDashBoardAdapter.Listener {
    companion object {
        /**
         * onActivityResult reloads whenever this code comes back and ignores resultCode, so a
         * reload happens however the user leaves the location settings.
         */
        private const val GPS_SETTING_REQUEST_CODE = 893
    }

    override val binding: FragmentRentalBikeListBinding by viewBinding(FragmentRentalBikeListBinding::bind)

    @Inject
    lateinit var presenter: MrrDashBoardPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * Created with the fragment rather than the view; its listener is only set in onViewCreated.
     */
    private val listAdapter = MrrDashBoardAdapter()
    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GPS_SETTING_REQUEST_CODE) {
            presenter.reload()
        }
    }

    /**
     * The three collaborators are released before super.onDestroyView, while the view still
     * exists.
     */
    override fun onDestroyView() {
        errorPresenter.destroy()
        presenter.destroy()
        listAdapter.destroy()
        super.onDestroyView()
    }

    override fun onEnterBikeNumber(number: String) {
        presenter.bookBike(number)
    }

    override fun onEnterNumberClicked() {
        MrrSearchDialog(requireContext(), this).show()
    }

    override fun onLocationSettingClicked() {
        // Some devices have no activity for this settings action, and starting it then throws; the
        // catch only logs, so the tap does nothing.
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, GPS_SETTING_REQUEST_CODE)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onLoginClicked() {
        showMrrLogin()
    }

    override fun onLogoutClicked() {
        // The adapter is cleared before the presenter logs out; showLoginView reuses this same
        // path.
        listAdapter.logout()
        presenter.logout()
    }

    override fun onMyBikeClicked(myBike: MyBike) {
        // The intent carries no extras, so the presenter must hold the chosen booking before
        // BookingDetailActivity starts.
        presenter.setMyBike(myBike)
        startActivity(Intent(context, BookingDetailActivity::class.java))
    }

    override fun onPermissionDeniedClicked() {
        presenter.reload()
    }

    override fun onRegisterClicked() {
        start(MrrRegisterFragment())
    }

    override fun onRegisterEvagUserClicked() {
        val url = "https://bike-signup.example"
        openUrl(context, url)
    }

    override fun onRentalBikeClicked(rentalBike: RentalBike) {
        presenter.showDetail(rentalBike)
    }

    override fun onShowAllClicked() {
        showMrrList()
    }

    /**
     * The data reloads each time this fragment becomes visible again, for example after login,
     * registration or a detail screen.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        presenter.reload()
    }

    /**
     * Injection has to run first because presenter and errorPresenter are lateinit and would throw
     * if read earlier. setView comes last, so the presenter only reaches a view whose list and
     * listener are ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        with(binding.toolbarLayout) {
            bind(getString(R.string.title_rental_bikes), this@MrrDashboardFragment)
        }

        errorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }

        refreshLayoutExtension.bind(binding.swipeRefreshLayout) {
            presenter.reload()
        }

        listAdapter.listener = this

        with(binding.list) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))

            // Adds a footer drawable below the last list item.
            addItemDecoration(
                HeaderDecoration.from(context).footer(R.drawable.list_footer).build()
            )
            adapter = listAdapter
        }

        // MrrRegisterDialogController decides whether the dialog appears.
        MrrRegisterDialogController.showIfNeeded(requireContext())

        // Bound to this fragment and passed to the presenter for its permission requests.
        val router = RxPermissions(this)
        presenter.setView(this, router)
    }

    override fun showBookSuccess() {
        startActivity(Intent(context, BookingDetailActivity::class.java))
    }

    override fun showData(
        bikes: List<RentalBike>,
        locationState: LocationState2,
        data: List<MyBike>,
        loggingIn: Boolean
    ) {
        // Any data call swaps the empty view for the list. The adapter builds rows from the bikes,
        // location state, bookings and login flag.
        binding.emptyView.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        listAdapter.setData(bikes, locationState, data, loggingIn)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showLoginError() {
        // The positive button leads to the login screen, and cancel only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_notice)
            .setMessage(R.string.dialog_title_login_first)
            .setPositiveButton(R.string.btn_login) { _, _ -> onLoginClicked() }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    override fun showLoginView() {
        onLogoutClicked()
    }

    override fun showNumberFormatError() {
        // The message goes through the error presenter, so it appears in the styled dialog bound
        // in onViewCreated.
        errorPresenter.handleError(getString(R.string.error_number_too_short))
    }

    override fun showRentalBikeDetail(rentalBike: RentalBike) {
        // Detail navigation needs only the bike's id and name.
        showAvailableBike(rentalBike.id, rentalBike.name)
    }
}
