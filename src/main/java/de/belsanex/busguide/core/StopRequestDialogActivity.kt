/*
 * Shows a stop-request confirmation dialog on top of any context: the companion show helper starts
 * the activity with a text and a Bus in its extras. onCreate injects both presenters, attaches
 * itself as the presenter's view, binds the error presenter to an error dialog and then builds the
 * AlertDialog. The positive button sends a stop request through BusServicePresenter; success
 * finishes the activity, and errors are handed to the error presenter. The stopRequestPending flag
 * keeps the activity alive after the dialog closes until one of these results arrives.
 */
package de.belsanex.busguide.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Window

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.R
import de.belsanex.busguide.busaccess.BusServicePresenter
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import javax.inject.Inject
import timber.log.Timber

class StopRequestDialogActivity : AppCompatActivity(), BusServicePresenter.View {

    @Inject
    lateinit var busServicePresenter: BusServicePresenter

    @Inject
    lateinit var busErrorPresenter: DefaultBusErrorPresenter

    /**
     * Set once a request is sent and never reset, so from then on the dialog's dismissal no longer
     * finishes the activity and finishing is left to the request result.
     */
    private var stopRequestPending = false

    override fun showLoading(loading: Boolean) {
        //NO-OP
    }

    override fun showServiceRequestSuccess(bus: Bus) {
        //NO-OP
    }

    override fun showDoorSignalRequestSuccess(bus: Bus) {
        //NO-OP
    }

    override fun showDoorSignalRequestError(throwable: Throwable) {
        //NO-OP
    }

    override fun showServiceRequestError(throwable: Throwable) {
        //NO-OP
    }

    override fun showStopRequestSuccess(bus: Bus) {
        // The activity was kept open while the request was pending, so it is closed here.
        finish()
    }

    override fun showStopRequestError(throwable: Throwable) {
        busErrorPresenter.handleStopRequestError(throwable)
    }


    companion object {

        fun show(context: Context, contentText: String, bus: Bus) {
            val intent = Intent(context, StopRequestDialogActivity::class.java).apply {
                // Android requires this flag when the given context is not an Activity, such as an
                // application or service context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("TITLE", contentText)
                putExtra("DATA", bus)
            }

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        (application as AppController).rootComponent.inject(this)
        // Injection must come first, because attachView and bind use the lateinit fields and
        // reading them earlier throws UninitializedPropertyAccessException.
        busServicePresenter.attachView(this)
        busErrorPresenter.bind {
            // When displayErrorDialog returns null, no dismiss listener is set, so the activity is
            // not finished here.
            StyledDialogUtil.displayErrorDialog(this, it)?.setOnDismissListener { finish() }
        }
        val contentText = intent.getStringExtra("TITLE")

        AlertDialog.Builder(this).apply {
            setTitle(R.string.title_get_off)
            setMessage(getString(R.string.text_next_stop_get_off, contentText))
            setCancelable(true)
            // Closing the dialog (close button, back, outside tap) finishes this activity; after a
            // stop request it stays open until the request result arrives.
            setOnDismissListener { if (!stopRequestPending) finish() }
            setNegativeButton(R.string.dialog_btn_close, null)
            setPositiveButton(R.string.btn_stop_request) { _, _ ->
                val bus = intent.getParcelableExtra<Parcelable>("DATA") as? Bus
                bus?.let { onBusStopClicked(it) }
            }
            show()
        }
    }

    override fun onDestroy() {
        busServicePresenter.destroy()
        busErrorPresenter.destroy()
        super.onDestroy()
    }

    private fun onBusStopClicked(bus: Bus) {
        Timber.d("onBusStopClicked %s", bus)
        // Set before sending, so the dismissal that follows the button click sees it and leaves
        // the activity open.
        stopRequestPending = true
        busServicePresenter.sendStopRequest(bus)
    }
}
