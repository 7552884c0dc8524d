package de.belsanex.busguide.defects.detail

import android.net.Uri
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.defects.domain.DefectDetectorRepository
import de.belsanex.busguide.defects.domain.DefectType
import de.belsanex.busguide.defects.domain.StationDevice
import app.presenter.a
import i.b.e0.b.g_2

/**
 * Presenter for [StationDeviceDetailFragment].
 */
class StationDeviceDetailPresenter(
        val repository: DefectDetectorRepository
) : a<StationDeviceDetailPresenter.View>() {

    /**
     * Holds every subscription of this presenter; all are disposed together in destroy.
     */
    private var disposables = i.b.e0.c.a()

    interface View : a.a_2 {

        fun showData(defect: Defect, device: StationDevice, selectedTypes: List<DefectType>, image: q.b.a<Uri>)

        fun showError(throwable: Throwable)

        fun showLoading(loading: Boolean)

        fun showSuccess()

        fun showTitle(title: String)
    }

    /**
     * Called on each attachView, so attaching again adds a second set of subscriptions to the same
     * container.
     */
    private fun init() {
        i.b.e0.h.a.a(
                repository.selectedStation()
                        .take(1)
                        .subscribe { view?.showTitle(it.fullName) },
                disposables
        )
        // Defect and device are only taken once, selected types and image are followed
        i.b.e0.h.a.a(
                g_2.combineLatest(
                        repository.selectedDefectTypes(),
                        repository.image(),
                        repository.selectedDevice().take(1),
                        repository.selectedStationDevice().take(1),
                        { defectType, image, defect, device -> (defect to device) to (defectType to image) }
                ).subscribe { view?.showData(it.first.first, it.first.second, it.second.first, it.second.second) },
                disposables
        )
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    fun deletePhoto() {
        repository.showImage(null)
    }

    /**
     * Disposing first stops updates before the repository state is cleared; the disposed container
     * cannot take new subscriptions.
     */
    override fun destroy() {
        disposables.dispose()
        repository.clear()
        super.destroy()
    }

    /**
     * Each call starts a new post; loading is switched off on both success and error.
     */
    fun post() {
        i.b.e0.h.a.a(
                repository.post().subscribe {
                    when (it) {
                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)
                            view?.showSuccess()
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(it.error)
                        }
                    }
                },
                disposables
        )
    }

    fun selectType(type: DefectType) {
        repository.selectDefectType(type)
    }

    fun showImage(uri: Uri) {
        repository.showImage(uri)
    }
}
