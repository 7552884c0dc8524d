/*
 * Adapts the callback-based BusScanner to RxJava streams. One shared scan stream turns bus-list
 * callbacks into emissions, and scan only reaches it after a location-service check. The door,
 * service and stop requests each wrap one callback in a Single and report loading, then idle or
 * error, as State values. watchBus turns a watch callback into a Maybe, and every returned stream
 * goes through schedulerProvider.applySchedulers().
 */
package de.belsanex.busguide.busaccess

import androidx.core.util.Pair
import app.zalvenia.BusScanner
import app.callback.RequestListener
import app.scanner.listener.BusListListener
import app.scanner.listener.BusWatchListener
import app.location.LocationSource
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busaccess.api.scanner.beans.BusWatch
import de.belsanex.busguide.busaccess.error.LocationServiceNotEnabled
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

internal class BusRepositoryImpl(
  private val busAccessApi: BusScanner,
  private val locationRepository: LocationSource,
  private val schedulerProvider: SchedulerProvider
) : BusRepository {
  /**
   * Because of share(), the list listener is registered once for all subscribers. LATEST keeps
   * only the newest list when a consumer lags, and stopScanning runs when the last subscriber
   * cancels.
   */
  private val status: Flowable<List<Bus>> =
    Flowable.create<List<Bus>>({ emitter ->
      busAccessApi.setWatchListener(object : BusListListener {
        override fun onBusListChanged(list: List<Bus>) {
          emitter.onNext(list)
        }
        override fun onScanFailed(throwable: Throwable) {
          // tryOnError is used so that a failure arriving after cancellation does not reach the
          // global RxJava error handler.
          emitter.tryOnError(throwable)
        }
      })
      emitter.setCancellable { busAccessApi.stopScanning() }
    }, BackpressureStrategy.LATEST).share()

  override fun scan(): Flowable<List<Bus>> {
    // Each check result is flatMapped: true switches to the shared scan stream, and false fails
    // the stream with LocationServiceNotEnabled.
    return locationRepository.checkAndHandleResolution2()
        .flatMap {
          if (it) {
            status
          } else {
            Flowable.error(LocationServiceNotEnabled())
          }
        }
        .compose(schedulerProvider.applySchedulers())
  }

  override fun sendDoorSignalRequest(
    bus: Bus
  ): Flowable<State<Bus>> {
    // The isDisposed checks drop a callback that arrives after the subscriber has gone.
    return Single.create<Bus> { emitter: SingleEmitter<Bus> ->
      busAccessApi.requestDoor(bus, object : RequestListener {
        override fun onRequestSucceeded() {
          if (emitter.isDisposed) {
            return
          }
          emitter.onSuccess(bus)
        }
        override fun onRequestFailed(throwable: Throwable) {
          if (emitter.isDisposed) {
            return
          }
          emitter.onError(throwable)
        }
      })
    }
        .map {
          State.idle(it)
        }
        .onErrorReturn {
          State.error<Bus>(it)
        }
        .compose(schedulerProvider.applySchedulers())
        .toFlowable()
        .startWith(Flowable.just(State.loading()))
  }

  override fun sendServiceRequest(
    bus: Bus
  ): Flowable<State<Bus>> {
    // Follows the same pattern as sendDoorSignalRequest, but calls requestService.
    return Single.create<Bus> { emitter: SingleEmitter<Bus> ->
      busAccessApi.requestService(bus, object : RequestListener {
        override fun onRequestSucceeded() {
          if (emitter.isDisposed) {
            return
          }
          emitter.onSuccess(bus)
        }
        override fun onRequestFailed(throwable: Throwable) {
          if (emitter.isDisposed) {
            return
          }
          emitter.onError(throwable)
        }
      })
    }
        .map {
          State.idle(it)
        }
        .onErrorReturn {
          State.error<Bus>(it)
        }
        .compose(schedulerProvider.applySchedulers())
        .toFlowable()
        .startWith(Flowable.just(State.loading()))
  }

  override fun sendStopRequest(
    bus: Bus
  ): Flowable<State<Bus>> {
    // Follows the same pattern as sendDoorSignalRequest, but calls requestStop.
    return Single.create<Bus> { emitter: SingleEmitter<Bus> ->
      busAccessApi.requestStop(bus, object : RequestListener {
        override fun onRequestSucceeded() {
          if (emitter.isDisposed) {
            return
          }
          emitter.onSuccess(bus)
        }
        override fun onRequestFailed(throwable: Throwable) {
          if (emitter.isDisposed) {
            return
          }
          emitter.onError(throwable)
        }
      })
    }
        .map {
          State.idle(it)
        }
        .onErrorReturn {
          State.error<Bus>(it)
        }
        .compose(schedulerProvider.applySchedulers())
        .toFlowable()
        .startWith(Flowable.just(State.loading()))
  }

  override fun stopWatch() {
    busAccessApi.stopWatch()
  }

  override fun watchBus(busWatch: BusWatch)
      : Maybe<Pair<BusWatch, Bus>> {
    // A Maybe emits at most once, so only the first watch update is delivered; later callbacks
    // find the emitter disposed and return.
    return Maybe.create<Pair<BusWatch, Bus>> { emitter ->
      busAccessApi.addWatch(busWatch, object : BusWatchListener {
        override fun onBusWatchUpdate(busWatch: BusWatch, bus: Bus) {
          if (emitter.isDisposed) return
          emitter.onSuccess(Pair(busWatch, bus))
        }

        override fun onBusWatchFailed(throwable: Throwable) {
          if (emitter.isDisposed) return
          emitter.onError(throwable)
        }
      })
      // Runs on disposal and also after the Maybe succeeds or fails, so the watch is removed after
      // the first update or failure.
      emitter.setCancellable { busAccessApi.removeWatch(busWatch) }
    }.compose(schedulerProvider.applySchedulers())
  }
}
