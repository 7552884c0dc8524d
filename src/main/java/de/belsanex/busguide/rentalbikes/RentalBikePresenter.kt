/*
 * Drives the rental bike list screen. A reload relay, seeded with one initial event, requests the
 * location permission, and each permission result is applied to the repository's bike stream. The
 * shared state stream is subscribed once a view attaches, and each state becomes a loading, data,
 * empty or error call on the view. destroy clears the subscriptions.
 */
package de.belsanex.busguide.rentalbikes

import android.Manifest
import app.location.LocationState2
import app.presenter.Presenter
import app.state.EmptyKind
import com.jakewharton.rxrelay3.PublishRelay
import com.tbruyelle.rxpermissions3.RxPermissions
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.utils.RxLocationStateUtil
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import solid.collections.Pair

class RentalBikePresenter(
    private val rxPermissions: RxPermissions,
    private val rentalBikeRepository: RentalBikeRepository,
    private val htmlViewRepository: HtmlViewRepository) : Presenter<RentalBikePresenter.ListView>() {

    /**
     * A relay never emits onError or onComplete, so reload events keep flowing through this chain
     * for as long as it is subscribed.
     */
    private val reloadTrigger: PublishRelay<EmptyKind> = PublishRelay.create()

    // Every reload asks for the location permission again before loading the bikes.
    private val state: Flowable<State<Pair<List<RentalBike>, LocationState2>>> = reloadTrigger.toFlowable(BackpressureStrategy.LATEST)
            .startWith(Flowable.just(EmptyKind.EMPTY))
            .flatMap {
                // requestEach emits a Permission result for the location permission, and that
                // result is handed to composeLocationPermission on the repository data.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .toFlowable(BackpressureStrategy.LATEST)
                        .flatMap { permission ->  rentalBikeRepository.data.compose(RxLocationStateUtil.composeLocationPermission(permission)) }
            }
            .share()

    /**
     * Holds the subscriptions made in init; clear in destroy disposes them but leaves the
     * container usable for later adds.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    interface ListView : Presenter.View2 {
        fun showLoading(loading: Boolean)
        fun showError(throwable: Throwable)
        fun showData(bikeList: List<RentalBike>, isGpsEnable: Boolean)
        fun showEmptyView()
    }

    private fun init() {
        // view is accessed with ?., so each call is skipped while no view is attached.
        val disposable: Disposable = state.subscribe { state ->
            when (state) {
                is State.Loading -> view?.showLoading(true)
                is State.Idle -> {
                    view?.showLoading(false)
                    // An Idle state without data means nothing was loaded, so the empty view is
                    // shown instead of a list.
                    if (state.data.isPresent) {
                        state.data.get().apply {
                            // GPS counts as enabled for every location state except Disabled; an
                            // Idle location state gives true.
                            view?.showData(first, second !== LocationState2.Disabled)
                        }
                    } else {
                        view?.showEmptyView()
                    }
                }
                is State.Error -> {
                    view?.showLoading(false)
                    view?.showError(state.error)
                }
            }
        }
        disposable.addTo(disposables)
    }

    override fun attachView(view: ListView) {
        super.attachView(view)
        // Subscribing in init starts the shared stream, so the permission prompt appears only
        // after a view is attached.
        init()
    }

    override fun destroy() {
        disposables.clear()
        super.destroy()
    }

    fun reload() {
        // Each call re-runs the permission request and then the repository load for the new
        // result.
        reloadTrigger.accept(EmptyKind.EMPTY)
    }

    fun save(title: String, html: String?) {
        htmlViewRepository.save(title, html)
    }
}
