/*
 * Screen for the bike the user has booked, showing its number, its lock code or electric-lock
 * controls, its status and a running rental timer. All loading and actions go through
 * BookingDetailPresenter, which reports back through the View callbacks showMyBike, showLoading
 * and bikeReturned. Injection must finish in onCreate before the presenter is attached. onDestroy
 * stops the timer and destroys the presenter. The return, park and open-lock buttons each open an
 * AlertDialog whose content depends on the presenter's lock and parking state.
 */
package de.belsanex.busguide.mrr.booking

import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.ActivityMrrBookingBinding
import de.belsanex.busguide.mrr.convertSeconds
import de.belsanex.busguide.mrr.mybike.MyBike
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity
import de.belsanex.busguide.utils.now
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class BookingDetailActivity: BaseActivity(), BookingDetailPresenter.View {
    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var presenter: BookingDetailPresenter

    /**
     * lazy(NONE) skips locking, so the binding must only be accessed from the main thread.
     */
    private val binding by lazy(NONE) { ActivityMrrBookingBinding.inflate(layoutInflater) }
    /**
     * Starts empty so that showMyBike and onDestroy can always dispose it without a null check.
     */
    private var timerDisposable: Disposable = Disposable.empty()
    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (application as AppController).rootComponent.inject(this)

        binding.toolbarLayout.toolbarTitle.setText(R.string.my_bike)
        // Clears the presenter before the screen closes.
        binding.toolbarLayout.toolbar.bindNavigation({ presenter.clear(); finish() })
        // The menu reload shows the spinner itself. Returning true marks the menu item as handled.
        binding.toolbarLayout.toolbar.bindMenu(R.menu.mrr_detail) { showLoading(true); presenter.reload(); true }
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) { presenter.reload() }

        // Must come after inject above, because presenter is a lateinit field that inject fills.
        presenter.attachView(this)

        binding.returnBtn.setOnClickListener {
            // An electric-lock bike is not returned from here. The dialog only shows information
            // and has nothing but an OK button.
            if (presenter.isElectricLock()) {
                AlertDialog.Builder(this)
                        .setTitle(R.string.btn_return)
                        .setCancelable(true)
                        .setView(R.layout.dialog_mrr_return_electric_lock)
                        .setPositiveButton(resources.getString(R.string.button_ok)) { dialog, _ -> dialog.dismiss() }
                        .show()
            } else {
                // Finishing first keeps this screen out of the back stack under the return screen.
                finish()
                startActivity(Intent(this, ReturnBikeActivity::class.java))
            }
        }

        binding.parking.setOnClickListener {
            AlertDialog.Builder(this)
                    .setTitle(R.string.mrr_parking)
                    .setCancelable(true)
                    .setView(R.layout.dialog_mrr_parking)
                    .setPositiveButton(resources.getString(R.string.btn_parking)) { _, _ ->
                        presenter.parkBike()
                    }
                    .setNegativeButton(resources.getString(R.string.button_cancel)) { dialog, _ -> dialog.dismiss() }
                    .show()
        }

        binding.openLock.setOnClickListener {
            val alert = AlertDialog.Builder(this)
                    .setTitle(R.string.btn_open_lock)
                    .setCancelable(true)

            // Only the dialog text and the confirm label differ between the two branches. Both
            // confirm buttons call openLock.
            if (presenter.isParking()) {
                alert
                        .setView(R.layout.dialog_mrr_open_lock_parking)
                        .setPositiveButton(resources.getString(R.string.button_ja)) { _, _ ->
                            presenter.openLock()
                        }
                        .setNegativeButton(resources.getString(R.string.button_cancel)) { dialog, _ -> dialog.dismiss() }
            } else {
                alert
                        .setView(R.layout.dialog_mrr_open_lock)
                        .setPositiveButton(resources.getString(R.string.btn_open)) { _, _ ->
                            presenter.openLock()
                        }
                        .setNegativeButton(resources.getString(R.string.button_cancel)) { dialog, _ -> dialog.dismiss() }
            }

            alert.show()


        }
    }

    /**
     * The timer is stopped before the presenter is torn down, so it cannot write to views after
     * this point.
     */
    override fun onDestroy() {
        timerDisposable.dispose()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * Replaces this screen with the result screen instead of stacking the two.
     */
    override fun bikeReturned() {
        finish()
        startActivity(Intent(this, BookingResultActivity::class.java))
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    /**
     * With an electric lock, the open-lock and parking controls are shown and the code, code title
     * and info are hidden. A mechanical lock gets the opposite layout and shows its formatted
     * code. Return is enabled again on each call.
     */
    override fun showMyBike(bike: MyBike) {
        binding.number.text = bike.bike
        binding.status.setTextColor(resources.getColor(R.color.mrr_rented, null))
        binding.status.text = getString(R.string.state_booking)
        binding.code.visibility = if (bike.electricLock) GONE else VISIBLE
        binding.openLockLayout.visibility = if (bike.electricLock) VISIBLE else GONE
        binding.parking.visibility = if (bike.electricLock) VISIBLE else GONE
        binding.info.visibility = if (bike.electricLock) GONE else VISIBLE
        binding.codeTitle.visibility = if (bike.electricLock) GONE else VISIBLE
        binding.returnBtn.isEnabled = true
        if (!bike.electricLock) binding.code.text = bike.formattedCode()

        // A bike on a break overrides the layout above. Parking is hidden, return is disabled and
        // the status changes to parked.
        if (bike.onBreak) {
            binding.parking.visibility = GONE
            binding.returnBtn.isEnabled = false
            binding.status.setTextColor(resources.getColor(R.color.mrr_parked, null))
            binding.status.text = getString(R.string.mrr_is_parked)
        }

        // The previous ticker is disposed first, so repeated showMyBike calls after reloads do not
        // run several timers at once.
        timerDisposable.dispose()
        // An initial delay of 0 fills the timer text at once. LATEST keeps only the newest tick if
        // the main thread falls behind.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Integer division truncates the difference, for example 125400 becomes 125
                    // seconds. That value is then formatted by convertSeconds.
                    val seconds = ((now().time) - (bike.start.time)) / 1000
                    binding.timer.text = getString(R.string.duration, seconds.convertSeconds(resources))
                }, { it.printStackTrace() })
    }

}
