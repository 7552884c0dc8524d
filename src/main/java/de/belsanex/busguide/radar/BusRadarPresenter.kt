/*
 * Drives the radar screen. scan subscribes to the repository's bus-list stream and selectBus to
 * its selection stream. Each subscription lives in its own Disposable that is disposed before
 * being replaced, so at most one of each runs. Both push the list and the selected bus to the
 * attached view, and errors from either go through one shared handler; destroy ends both.
 */
package de.belsanex.busguide.radar

import de.belsanex.busaccess.api.scanner.beans.Bus
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import app.bus.fault.ScanFailure
import app.bus.fault.ScanFault
import app.presenter.Presenter
import solid.optional.Optional
import solid.stream.Stream

class BusRadarPresenter constructor(private val repository: BusRadarRepository) : Presenter<BusRadarPresenter.View>() {

    private var disposable: Disposable = Disposable.disposed()
    private var selectDisposable: Disposable = Disposable.disposed()

    /**
     * A scan failure or fault, alone or inside a CompositeException, shows the BLE error; a
     * composite without one shows nothing, and any other error shows the scan error.
     */
    private val onError: (Throwable) -> Unit = { throwable: Throwable ->
        if (throwable is CompositeException) {
            val exists = throwable.exceptions.map { it is ScanFailure || it is ScanFault }.fold(false) { acc, isBleError -> acc || isBleError }
            if (exists) {
                view?.showBleError()
            }
        } else if (throwable is ScanFailure || throwable is ScanFault) {
            view?.showBleError()
        } else {
            view?.showScanError(throwable)
        }
    }

    override fun destroy() {
        stopScan()
        selectDisposable.dispose()
        super.destroy()
    }

    fun scan(shortName: String?, lineDirection: String?) {
        // The previous scan subscription is disposed before it is replaced, so stopScan ends
        // the only one.
        disposable.dispose()
        disposable =
            repository.showBuses().map { it }.subscribe(
                { this.showScanResults(it) },
                onError
            )
    }

    private fun showScanResults(busItemList: List<BusRadarItem>) {
        view?.showBuses(busItemList)
        // Takes the bus of the first item marked select, or null when none is marked.
        val selectedBus = Stream.stream(busItemList).filter { it.select }.map { it.bus }.firstOrNull()
        view?.showSelectedBus(Optional.of(selectedBus))
    }

    fun selectBus(bus: Bus) {
        // A new selection cancels any pending one, so only the latest bus's results reach the
        // view.
        selectDisposable.dispose()
        selectDisposable =
            repository.selectBus(bus).subscribe({ busItemList ->
            showSelectResults(
                bus,
                busItemList
            )
        }, onError)
    }

    private fun showSelectResults(bus: Bus, busItemList: List<BusRadarItem>) {
        view?.showBuses(busItemList)
        // Reports the requested bus instead of reading the select flags in the list.
        view?.showSelectedBus(Optional.of(bus))
    }

    fun stopScan() {
        disposable.dispose()
    }

    interface View : Presenter.View2 {

        fun showSelectedBus(bus: Optional<Bus>)

        fun showBuses(scannedBuses: List<BusRadarItem>)

        fun showScanError(throwable: Throwable)

        fun showBleError()
    }

}
