/*
 * Keeps the stop, boarding and door signal buttons of a bound view in step with the selected bus.
 * onBusSelected enables each button from the bus's availability flags. It then either resets that
 * button or passes the bus to a per-service setter, which compares the bus's available date with
 * now to start a one-second countdown, enable the button or disable it. Each service holds its
 * countdown subscription in its own field, so a new countdown or reset can cancel the old one.
 * bind must be called before any other method.
 */
package de.belsanex.busguide.radar

import android.view.View

import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.utils.now

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import solid.optional.Optional

/**
 * Drives the stop, boarding and door signal service buttons of a bound
 * [BusServiceView] for the selected bus, including the countdown timers
 * shown until a service can be requested again.
 */
class BusServiceViewExtension  {
    /**
     * Each field starts disposed so the stop helpers and setters can call dispose before any
     * countdown has run; each holds at most the live countdown of one service.
     */
    private var stopDisposable: Disposable = Disposable.disposed()
    private var serviceDisposable: Disposable =  Disposable.disposed()
    private var  doorSignalDisposable: Disposable = Disposable.disposed()

    /**
     * Set only by bind; a method that touches the view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var busServiceView: BusServiceView

    /**
     * Empty until a bus is selected and again after reset.
     */
    private var selectedBus: Optional<Bus> = Optional.empty()

    // Counts the remaining seconds down every second on the main thread;
    // the button is enabled again once the countdown ends or is cancelled.
    private fun runBoardingTimer(msInFuture: Long) {

        // Disposing the previous countdown runs its doFinally, which enables the button and clears
        // the text, so the button must be disabled only after this call.
        stopBoardingServiceTimer()
            busServiceView.setServiceButton(false)
            // Ticks 0, 1, 2 and so on each second on the computation scheduler; LATEST keeps only
            // the newest tick if the main thread falls behind, and observeOn moves every view call
            // onto the main thread.
            serviceDisposable = Observable.interval(
                0L, 1L, TimeUnit.SECONDS, Schedulers.computation()
            ).toFlowable(BackpressureStrategy.LATEST).observeOn(AndroidSchedulers.mainThread())
                .takeUntil {
                    // msInFuture / 1000 is integer division, so 2500 ms gives 2; takeUntil also
                    // emits the tick that meets the limit, so the display reads 2 s, 1 s, 0 s
                    // before completing.
                    avail -> avail >= Math.round((msInFuture / 1000).toFloat())
                }
                .doFinally {
                    busServiceView.setServiceTimer("")
                    busServiceView.setServiceButton(true)
                }.map{  avail -> Math.round((msInFuture / 1000).toFloat()) - avail  }
                .subscribe({ duration ->
                    busServiceView.setServiceButton(false)
                   // Shows the limit minus the tick, so a 5000 ms countdown reads 5 s down to 0 s.
                   busServiceView.setServiceTimer("" + duration + " s")

                },{
                    // An error only prints; doFinally still clears the text and enables the
                    // button.
                    it.printStackTrace()
                })


    }

    /**
     * Same countdown as runBoardingTimer, driving the door signal button and text through
     * doorSignalDisposable.
     */
    private fun runDoorSignalTimer(msInFuture: Long) {
        stopDoorSignalServiceTimer()
            busServiceView.setDoorSignalButton(false)
            doorSignalDisposable = Observable.interval(
                0L, 1L, TimeUnit.SECONDS, Schedulers.computation()
            ).toFlowable(BackpressureStrategy.LATEST).observeOn(AndroidSchedulers.mainThread())
                .takeUntil {
                        avail -> avail >= Math.round((msInFuture / 1000).toFloat())
                }
                .doFinally {
                    busServiceView.setDoorSignalTimer("")
                    busServiceView.setDoorSignalButton(true)
                }.map{  avail -> Math.round((msInFuture / 1000).toFloat()) - avail  }
                .subscribe({ duration ->
                    busServiceView.setDoorSignalButton(false)
                    busServiceView.setDoorSignalTimer("" + duration + " s")
                } ,  {
                    it.printStackTrace()
                })


    }

    /**
     * Same countdown as runBoardingTimer, driving the stop button and text through stopDisposable.
     */
    private fun runStopTimer(msInFuture: Long) {
        stopStopServiceTimer()

           busServiceView.setStopButton(false)
                stopDisposable= Observable.interval(
                    0L, 1L, TimeUnit.SECONDS, Schedulers.computation()
                ).toFlowable(BackpressureStrategy.LATEST).observeOn(AndroidSchedulers.mainThread())
                .takeUntil {
                        avail -> avail >= Math.round((msInFuture / 1000).toFloat())
                } .doFinally {
                    busServiceView.setStopTimer("")
                    busServiceView.setStopButton(true)
                }.map{  avail -> Math.round((msInFuture / 1000).toFloat()) - avail  }

                .subscribe({ duration ->
                    busServiceView.setStopButton(false)
                    busServiceView.setStopTimer("" + duration + " s")
                }
                        ,  { throwable -> throwable.printStackTrace() }
                       )

    }

    /**
     * Clears the countdown text only when enabling; disabling leaves any text that is shown.
     */
    private fun setBoardingServiceButton(isTimerEnabled: Boolean) {
        if (isTimerEnabled) {
            busServiceView.setServiceTimer("")
        }
        busServiceView.setServiceButton(isTimerEnabled)
    }

    /**
     * Example: a date 3000 ms after now starts a 3 s countdown. A date at or before now cancels
     * any countdown and enables the button. No date disables the button and blanks its text.
     */
    private fun setBoardingTimer(bus: Bus) {
        val  lastBoardingOccurrence = bus.serviceRequestAvailableDate;
        val now =  now();
        if (lastBoardingOccurrence != null && lastBoardingOccurrence.after(now)) {
            runBoardingTimer(lastBoardingOccurrence.time - now.time)
        } else if (lastBoardingOccurrence != null) {
            this.serviceDisposable.dispose()
            setBoardingServiceButton(true)
        } else {
            // A missing date does not cancel a running countdown, so that countdown's next tick
            // and its end still update the button.
            setBoardingServiceButton(false)
            busServiceView.setServiceTimer("")
        }
    }

    private fun setDoorSignalServiceButton(isTimerEnabled: Boolean) {
        if (isTimerEnabled) {
            busServiceView.setDoorSignalTimer("")
        }
        busServiceView.setDoorSignalButton(isTimerEnabled)
    }

    /**
     * Same three cases as setBoardingTimer, using the door signal date.
     */
    private fun setDoorSignalTimer(bus: Bus) {
        val  lastDoorSignalOccurrence = bus.doorSignalRequestAvailableDate;
      val  now = now();
        if (lastDoorSignalOccurrence != null && lastDoorSignalOccurrence.after(now)) {
            runDoorSignalTimer(lastDoorSignalOccurrence.time - now.time)
        } else if (lastDoorSignalOccurrence != null) {
            this.doorSignalDisposable.dispose()
            setDoorSignalServiceButton(true)
        } else {
            setDoorSignalServiceButton(false)
            busServiceView.setDoorSignalTimer("")
        }
    }

    private fun setStopServiceButton(signal: Boolean) {
        if (signal) {
            busServiceView.setStopTimer("")
        }
        busServiceView.setStopButton(signal)
    }

    /**
     * Same three cases as setBoardingTimer, using the stop request date.
     */
    private fun setStopTimer(bus: Bus) {
        val  lastStopOccurence = bus.stopRequestAvailableDate;
        val  now = now();
        if (lastStopOccurence != null && lastStopOccurence.after(now)) {
            runStopTimer(lastStopOccurence.time - now.time)
        } else if (lastStopOccurence != null) {
            this.stopDisposable.dispose()
            setStopServiceButton(true)
        } else {
            setStopServiceButton(false)
            busServiceView.setStopTimer("")
        }
    }

    private fun stopBoardingServiceTimer() {
        this.serviceDisposable.dispose()
    }

    private fun stopDoorSignalServiceTimer() {
        this.doorSignalDisposable.dispose()
    }

    private fun stopStopServiceTimer() {
        this.stopDisposable.dispose()
    }

    fun bind(busServiceView: BusServiceView){
        this.busServiceView = busServiceView
    }

    /**
     * For a non-null bus, a service whose date is missing still ends disabled after its setter
     * runs, even though its button was first enabled.
     */
    fun onBusSelected(bus: Bus?) {
        if (bus == null) {
            this.reset()
        } else {
            selectedBus = Optional.of(bus)
            busServiceView.visibility = View.VISIBLE
            busServiceView.setStopButton(bus.isStopRequestServiceAvailable)
            busServiceView.setDoorSignalButton(bus.isDoorSignalRequestServiceAvailable)
            busServiceView.setServiceButton(bus.isBoardingHelpRequestServiceAvailable)
            if (bus.isStopRequestServiceAvailable) {
                setStopTimer(bus)
            } else {
                resetStopButton()
            }
            if (bus.isBoardingHelpRequestServiceAvailable) {
                setBoardingTimer(bus)
            } else {
                resetBoardingButton()
            }
            if (bus.isDoorSignalRequestServiceAvailable) {
                setDoorSignalTimer(bus)
            } else {
                resetDoorSignalButton()
            }
        }
    }

    /**
     * Cancelling runs each countdown's doFinally, so a button in mid-countdown ends up enabled;
     * visibility is left unchanged.
     */
    fun reset() {
        selectedBus = Optional.empty()
        stopStopServiceTimer()
        stopBoardingServiceTimer()
        stopDoorSignalServiceTimer()
    }

    /**
     * Enables all three buttons and clears their text without cancelling countdowns, so a running
     * countdown disables its button again on its next tick.
     */
    fun resetAndEnable() {
        setStopServiceButton(true)
        setBoardingServiceButton(true)
        setDoorSignalServiceButton(true)
    }

    fun resetBoardingButton() {
        busServiceView.setServiceButton(false)
        busServiceView.setServiceTimer("")
    }

    /**
     * GONE removes the view from layout rather than only hiding it; every button is disabled and
     * blanked either way, and countdowns keep running.
     */
    fun resetButton(showServiceButtons: Boolean) {
        busServiceView.visibility = if (showServiceButtons) View.VISIBLE else View.GONE
        resetStopButton()
        resetBoardingButton()
        resetDoorSignalButton()
    }

    fun resetDoorSignalButton() {
        busServiceView.setDoorSignalButton(false)
        busServiceView.setDoorSignalTimer("")
    }

    /**
     * Recomputes the door signal button from the bus's current date, as onBusSelected does for an
     * available service.
     */
    fun resetDoorSignalTimer(bus: Bus) {
        setDoorSignalTimer(bus)
    }

    fun resetServiceTimer(bus: Bus) {
        setBoardingTimer(bus)
    }

    fun resetStopButton() {
        busServiceView.setStopButton(false)
        busServiceView.setStopTimer("")
    }

    fun resetStopTimer(bus: Bus) {
        setStopTimer(bus)
    }

    /**
     * Fixed 5000 ms, so the button counts 5 s down to 0 s and is enabled again about five seconds
     * after the start.
     */
    fun runDoorSignalRequestTimer() {
        runDoorSignalTimer(5000L)
    }

    fun runServiceRequestTimer() {
        runBoardingTimer(5000L)
    }

    fun runStopRequestTimer() {
        runStopTimer(5000L)
    }

    fun getSelectedBus(): Optional<Bus> {
        return selectedBus
    }
}
