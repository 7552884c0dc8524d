/*
 * Connects the car-sharing repository to a View. setView must be called first: it attaches the
 * view, keeps the RxPermissions instance and subscribes once. The chain requests fine location
 * permission and, for each permission result, merges in the repository's state stream composed
 * with that result. Loading, idle and error states are mapped onto View calls, and destroy()
 * clears the subscription.
 */
package de.belsanex.busguide.carsharing

import android.Manifest

import com.tbruyelle.rxpermissions3.RxPermissions

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.utils.RxLocationStateUtil

import app.presenter.Presenter
import app.location.LocationState2

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

class CarSharingPresenter @Inject constructor(
    private val repository: CarSharingRepository,
    private val htmlViewRepository: HtmlViewRepository
) : Presenter<CarSharingPresenter.View>() {

    interface View : Presenter.View2 {
        fun showLoading(loading: Boolean)

        fun showError(throwable: Throwable)

        fun showCarSharing(list: List<CarSharing>, locationState: LocationState2)

        fun showEmptyView()
    }

    /**
     * Set only in setView, so reading it before that call throws.
     */
    private lateinit var rxPermissions: RxPermissions

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun destroy() {
        super.destroy()
        disposables.clear()
    }

    fun reload() {
        repository.reload()
    }

    fun save(title: String?, html: String?) {
        // A null title throws through !!; the fragment passes a string resource here.
        htmlViewRepository.save(title!!, html)
    }

    fun setView(view: View, rxPermissions: RxPermissions) {
        attachView(view)
        this.rxPermissions = rxPermissions
        init()
    }

    private fun init() {
        // LATEST keeps only the newest permission result if emissions outpace the downstream; each
        // result is combined with the repository stream by RxLocationStateUtil.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { permission ->
                repository.carSharing.compose(RxLocationStateUtil.composeLocationPermission(permission))
            }
            .subscribe { state ->
                when (state) {
                    is State.Loading -> view?.showLoading(true)
                    is State.Idle -> {
                        view?.showLoading(false)
                        // An absent optional shows the empty view; otherwise the pair's first is
                        // the list and its second is the location state.
                        state.data.run {
                            if (!isPresent) view?.showEmptyView()
                            else view?.showCarSharing(get().first, get().second)
                        }
                    }
                    is State.Error -> {
                        // Loading is switched off before the error is reported, so the refresh
                        // indicator does not stay on after a failure.
                        view?.showLoading(false)
                        view?.showError(state.error)
                    }
                }
            }
            .addTo(disposables)
    }
}
