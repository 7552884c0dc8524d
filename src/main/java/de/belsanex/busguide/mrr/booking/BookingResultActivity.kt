/*
 * Shows the outcome of a bike booking. The view is built first, then the presenter is injected and
 * attached. showMyBike, the BookingDetailPresenter view callback, fills in the bike number, ride
 * duration and price. Back navigation clears the presenter, and onDestroy destroys it.
 */
package de.belsanex.busguide.mrr.booking

import android.os.Bundle
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.ActivityMrrBookingResultBinding
import de.belsanex.busguide.mrr.convertSeconds
import de.belsanex.busguide.mrr.mybike.MyBike
import javax.inject.Inject

class BookingResultActivity : BaseActivity(), BookingDetailPresenter.View {

    /**
     * Created on first access, which is setContentView in onCreate; it has no thread-safety lock
     * because only the main thread uses it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMrrBookingResultBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var presenter: BookingDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (application as AppController).rootComponent.inject(this)

        binding.toolbar.toolbarTitle.setText(R.string.my_bike)
        // Back navigation clears the presenter's state before finishing the activity.
        binding.toolbar.toolbar.bindNavigation {
            presenter.clear()
            finish()
        }
        // Attached last, after injection and the toolbar setup, so any callback finds the binding
        // and presenter ready.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun showLoading(loading: Boolean) {}

    override fun bikeReturned() {}

    override fun showMyBike(bike: MyBike) {
        binding.number.text = bike.bike
        bike.end?.let {
            // The millisecond difference is truncated to whole seconds: a start of 5000 and an end
            // of 125000 give 120, and 1999 ms gives 1. Without an end time the timer text stays
            // unchanged.
            val durationInSec = (it.time - bike.start.time) / 1000
            binding.timer.text = getString(
                R.string.duration,
                durationInSec.convertSeconds(resources)
            )
        }
        bike.price?.let {
            // The price is divided by 100, so 250 is passed to the price format as 2.5. A null
            // price leaves the text unchanged.
            binding.price.text = getString(R.string.price, it.toDouble() / 100.0)
        }
    }
}
