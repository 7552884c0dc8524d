/*
 * Reads the selected station and the selected Defect once each from the repository and forwards
 * them to the attached view as title and list data. Subscribing happens in attachView, so no read
 * starts before a view exists. Both subscriptions share one CompositeDisposable that destroy
 * disposes.
 */
package de.belsanex.busguide.defects.detail

import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.defects.domain.DefectDetectorRepository
import de.belsanex.busguide.defects.domain.StationDevice
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class StationDeviceListPresenter(val repository: DefectDetectorRepository) : Presenter<StationDeviceListPresenter.View>() {

    /**
     * After dispose, anything added here is disposed immediately, so attaching again after destroy
     * shows nothing.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    private fun init() {
        // take(1) means later station changes do not update the title.
        repository.selectedStation()
            .take(1)
            .subscribe {
                view?.showTitle(it.fullName)
            }
            .addTo(disposables)

        repository.selectedDevice()
            .take(1)
            .subscribe {
                view?.showData(it)
            }
            .addTo(disposables)
    }

    override fun attachView(view: View) {
        super.attachView(view)

        init()
    }

    override fun destroy() {
        disposables.dispose()
        super.destroy()
    }

    /**
     * Only writes the selection; the fragment handles navigation.
     */
    fun showDevice(device: StationDevice) {
        repository.selectStationDevice(device)
    }

    interface View : Presenter.View2 {

        fun showData(defect: Defect)

        fun showTitle(title: String)
    }
}
