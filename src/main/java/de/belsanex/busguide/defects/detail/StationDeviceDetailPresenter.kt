/*
 * Feeds StationDeviceDetailPresenter.View from DefectDetectorRepository streams and passes user
 * actions back to the repository. attachView runs init, which subscribes once to the station title
 * and also to a combined data stream. post turns the repository's State stream into loading,
 * success or error calls. Every subscription goes into one CompositeDisposable, which destroy
 * disposes before clearing the repository.
 */
package de.belsanex.busguide.defects.detail

import android.net.Uri
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.defects.domain.DefectDetectorRepository
import de.belsanex.busguide.defects.domain.DefectType
import de.belsanex.busguide.defects.domain.StationDevice
import app.presenter.Presenter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import solid.optional.Optional

/**
 * Presenter for [StationDeviceDetailFragment].
 */
class StationDeviceDetailPresenter(
        val repository: DefectDetectorRepository
) : Presenter<StationDeviceDetailPresenter.View>() {

    private var disposables = CompositeDisposable()

    interface View : Presenter.View2 {

        fun showData(defect: Defect, device: StationDevice, selectedTypes: List<DefectType>, image: Optional<Uri>)

        fun showError(throwable: Throwable)

        fun showLoading(loading: Boolean)

        fun showSuccess()

        fun showTitle(title: String)
    }

    private fun init() {
        // combineLatest emits only after all four sources have emitted once, and again whenever
        // the selected types or the image change. The lambda gets the values in source order and
        // repacks them as ((selectedDevice, selectedStationDevice), (types, image)), which matches
        // showData's parameter order.
        repository.selectedStation()
                        .take(1)
                        .subscribe { view?.showTitle(it.fullName) }.addTo(disposables)
        // Defect and device are only taken once, selected types and image are followed
        Flowable.combineLatest(
                        repository.selectedDefectTypes(),
                        repository.image(),
                        repository.selectedDevice().take(1),
                        repository.selectedStationDevice().take(1),
                        { defectType, image, defect, device -> (defect to device) to (defectType to image) }
                ).subscribe { view?.showData(it.first.first, it.first.second, it.second.first, it.second.second) }.addTo(disposables)
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    fun deletePhoto() {
        // Null clears the image through the same repository call that showImage uses.
        repository.showImage(null)
    }

    override fun destroy() {
        // Disposing first stops view callbacks while the repository is cleared.
        disposables.dispose()
        repository.clear()
        super.destroy()
    }

    fun post() {
        // Each call adds a new subscription. Idle counts as a finished post, so loading is hidden
        // before success is shown.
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
                }.addTo(disposables)
    }

    fun selectType(type: DefectType) {
        repository.selectDefectType(type)
    }

    fun showImage(uri: Uri) {
        repository.showImage(uri)
    }
}
