/*
 * Lists rental bikes for return and lets the user return one, either by confirming a listed entry
 * or by typing a station number into a dialog, and both paths end in presenter.returnBike. The
 * presenter is attached only once the fine-location permission check lets load run. The presenter
 * then answers through the View callbacks: showData fills the adapter, showLoading toggles the
 * progress view, and errors go to the injected error presenter, which shows them as styled
 * dialogs. A successful return closes this screen and opens the booking result.
 */
package de.belsanex.busguide.mrr.returnbike

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.FragmentListProgressBarBinding
import de.belsanex.busguide.mrr.ReturnBikeDialog
import de.belsanex.busguide.mrr.booking.BookingResultActivity
import de.belsanex.busguide.rentalbikes.RentalBike
import de.belsanex.busguide.utils.StyledDialogUtil

import javax.inject.Inject

class ReturnBikeActivity : BaseActivity(), ReturnBikePresenter.View,
    ReturnBikeAdapter.Listener, ReturnBikeDialog.Listener {

    /**
     * Created on first access in onCreate, without synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentListProgressBarBinding.inflate(layoutInflater)
    }

    private val adapter = ReturnBikeAdapter()

    @Inject
    lateinit var presenter: ReturnBikePresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * Reached from the permission dispatcher, either at once when access is already granted or
     * after the user grants it.
     */
    internal fun load() {
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before errorPresenter is bound below and before
        // loadWithPermissionCheck can reach presenter.
        setContentView(binding.root)
        (application as AppController).rootComponent.inject(this)

        binding.toolbarLayout.toolbarTitle.setText(R.string.return_bike)
        binding.toolbarLayout.toolbar.bindNavigation { finish() }
        errorPresenter.bind { error -> StyledDialogUtil.displayErrorDialog(this, error) }

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.adapter = adapter
        adapter.setListener(this)

        // If the permission is missing, this only starts a request, and load then runs from the
        // result callback.
        loadWithPermissionCheck()
    }

    override fun onDestroy() {
        // The presenter and the error presenter are released before the superclass teardown.
        presenter.destroy()
        errorPresenter.destroy()
        super.onDestroy()
    }

    override fun onEnterNumberClicked() {
        ReturnBikeDialog(this, this).show()
    }

    override fun onEnterStationNumber(stationId: String) {
        presenter.returnBike(stationId)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the two-argument extension in the permissions dispatcher, which is a
        // different overload and not a recursive call.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onReturnBikeClicked(number: String, stationName: String) {
        // With an empty stationName the message names the number instead, so "" produces the
        // station-number text. OK returns the bike using number.
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(R.string.return_bike)
            .setMessage(if (TextUtils.isEmpty(stationName)) {
                getString(R.string.return_bike_with_station_number, number);
            } else {
                getString(R.string.return_bike_on_station, stationName)
            })
            .setPositiveButton(R.string.button_ok) { _, _ ->
                presenter.returnBike(number)
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    override fun showData(bikes: List<RentalBike>) {
        adapter.setData(bikes)
    }

    internal fun showDeniedForLocation() {
        // Hides the progress view, because no load will follow the denial.
        showLoading(false)
        Toast.makeText(this, R.string.permission_location_denied, Toast.LENGTH_SHORT).show()
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.setVisibility(if (loading) View.VISIBLE else View.GONE)
    }

    override fun showNumberFormatError() {
        // Passes a message string, not a throwable, to the same error presenter.
        val string = getString(R.string.error_station_number_too_short)
        errorPresenter.handleError(string)
    }

    override fun showReturnSuccess() {
        // The return screen is finished and leaves the back stack while the result screen opens.
        finish()
        startActivity(Intent(this, BookingResultActivity::class.java))
    }
}
