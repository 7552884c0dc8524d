package de.belsanex.busguide.defects.detail

import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.defects.domain.DefectDetectorRepository
import de.belsanex.busguide.routeselection.model.Station
import app.presenter.a
import i.b.e0.c.b_2
import i.b.e0.c.c_2

class DefectableStationPresenter(val repository: DefectDetectorRepository) :
    a<DefectableStationPresenter.View>() {
    /**
     * Starts as an already-created disposable so destroy is safe even if attachView never ran.
     */
    private var disposable: c_2 = b_2.b()

    private fun init() {
        // Takes only the first emitted station; later selections are ignored until the view is
        // attached again.
        disposable = repository.selectedStation()
            .X0(1L)
            .L0 {
                view?.showStation(it)
            }
    }

    override fun attachView(view: View) {
        super.attachView(view)
        // Each attach subscribes anew and overwrites disposable, so the earlier subscription is
        // not disposed here.
        init()
    }

    override fun destroy() {
        disposable.dispose()
        super.destroy()
    }

    fun showDefect(device: Defect) {
        repository.selectDefect(device)
    }

    interface View : a.a_2 {
        fun showStation(station: Station)
    }
}
