/*
 * Delivers the selected station from the repository to the view once for each attach, and passes
 * defect selections on to the repository. The subscription is kept in disposable and is disposed
 * in destroy.
 */
package de.belsanex.busguide.defects.detail

import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.defects.domain.DefectDetectorRepository
import de.belsanex.busguide.routeselection.model.Station
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.Disposable

class DefectableStationPresenter(val repository: DefectDetectorRepository) :
    Presenter<DefectableStationPresenter.View>() {
    /**
     * Starts out disposed, so destroy before any attach just disposes it again, which does
     * nothing.
     */
    private var disposable: Disposable = Disposable.disposed()

    private fun init() {
        disposable = repository.selectedStation()
            .take(1L)
            .subscribe {
                // If no view is attached when the station arrives, it is dropped.
                view?.showStation(it)
            }
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    override fun destroy() {
        disposable.dispose()
        super.destroy()
    }

    fun showDefect(device: Defect) {
        repository.selectDefect(device)
    }

    interface View : Presenter.View2 {
        fun showStation(station: Station)
    }
}
