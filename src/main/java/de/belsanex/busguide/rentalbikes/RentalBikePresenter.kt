package de.belsanex.busguide.rentalbikes

import android.Manifest
import app.location.data.model.LocationState
import app.presenter.Presenter
import app.mvp.presenter.model.Empty
import d.g.b.c_2
import d.m.a.b_2
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.utils.RxLocationStateUtil
import i.b.e0.b.BackpressureStrategy
import i.b.e0.b.Flowable
import solid.collections.a

/**
 * Presenter for the rental bike list; the view must implement ListView and reload() re-runs the
 * permission check and the load.
 */
class RentalBikePresenter(
    private val rxPermissions: b_2,
    private val rentalBikeRepository: RentalBikeRepository,
    private val htmlViewRepository: HtmlViewRepository) : Presenter<RentalBikePresenter.ListView>() {

    /**
     * Reload requests go through this subject; only the newest unconsumed request is kept when the
     * chain is busy.
     */
    private val reloadTrigger: c_2<Empty> = c_2.c0()

    // Every reload asks for the location permission again before loading the bikes.
    private val state: Flowable<State<a<List<RentalBike>, LocationState>>> = reloadTrigger.Z(BackpressureStrategy.LATEST)
            .J0(Flowable.k0(Empty.EMPTY))
            .U {
                // The permission result is turned into a location state before the repository data
                // is requested.
                rxPermissions.n(Manifest.permission.ACCESS_FINE_LOCATION)
                        .Z(BackpressureStrategy.LATEST)
                        .U { permission ->  rentalBikeRepository.data.q(RxLocationStateUtil.composeLocationPermission(permission)) }
            }
            .G0()

    /**
     * Holds the subscription made in init(), released together in destroy().
     */
    private var disposables: i.b.e0.c.a = i.b.e0.c.a()

    interface ListView : Presenter.View2 {
        fun showLoading(loading: Boolean)
        fun showError(throwable: Throwable)
        fun showData(bikeList: List<RentalBike>, isGpsEnable: Boolean)
        fun showEmptyView()
    }

    /**
     * Runs on every attachView, so each attach adds another subscription to disposables.
     */
    private fun init() {
        val disposable: i.b.e0.c.c_2 = state.L0 { state ->
            when (state) {
                is State.Loading -> view?.showLoading(true)
                is State.Idle -> {
                    view?.showLoading(false)
                    // Only a present value is shown; an empty one switches the list to its empty
                    // view.
                    if (state.data.d()) {
                        state.data.b().apply {
                            // GPS counts as enabled for any location state other than Disabled,
                            // including loading or error states.
                            view?.showData(a, b !== LocationState.Disabled)
                        }
                    } else {
                        view?.showEmptyView()
                    }
                }
                is State.Error -> {
                    // Loading is cleared before the error so the spinner never stays over the
                    // error message.
                    view?.showLoading(false)
                    view?.showError(state.error)
                }
            }
        }
        i.b.e0.h.a.a(disposable, disposables)
    }

    override fun attachView(view: ListView) {
        super.attachView(view)
        // Subscribing only after super.attachView means view is set when the first state arrives.
        init()
    }

    override fun destroy() {
        // Subscriptions are disposed before the base class tears down, so no state reaches a
        // destroyed view.
        disposables.d()
        super.destroy()
    }

    fun reload() {
        reloadTrigger.c(Empty.EMPTY)
    }

    fun save(title: String, html: String?) {
        htmlViewRepository.save(title, html)
    }
}
