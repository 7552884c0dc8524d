/*
 * Loads a walkway for a segment through the repository and turns each emitted State into view
 * calls. Loading shows the progress indicator. Idle hides it, then shows navigation if data is
 * present or a route-not-found error if not. Error hides it and shows the error.
 * initPartialRouteForView only selects the segment in the repository.
 */
package de.belsanex.busguide.navigation

import app.presenter.Presenter
import android.annotation.SuppressLint
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.a2b.A2bRepository
import de.belsanex.busguide.routeselection.model.PartialRoute
import io.reactivex.rxjava3.disposables.Disposable

class WalkwayNavigationPresenter(private val repository: A2bRepository) : Presenter<WalkwayNavigationPresenter.View>() {

    /**
     * Starts empty so destroy can dispose it even if show was never called.
     */
    private var subscription: Disposable = Disposable.empty()

    override fun destroy() {
        subscription.dispose()
    }

    fun initPartialRouteForView(partialRoute: PartialRoute) {
        this.repository.selectPartialRoute(partialRoute)
    }

    @SuppressLint("CheckResult")
    fun show(partialRoute: PartialRoute) {
        // View calls use the safe-call operator, so emissions arriving while no view is attached
        // are dropped.
        subscription = repository.getWalkway(partialRoute).subscribe { state ->
            when (state) {
                is State.Loading -> {
                    view?.showLoading(true)
                }
                is State.Idle -> {
                    view?.showLoading(false)
                    if (state.data.isPresent()) {
                        view?.showNavigation()
                    } else {
                        view?.showRouteNotFoundError()
                    }
                }
                is State.Error -> {
                    view?.showLoading(false)
                    view?.showError(state.error)
                }
            }
        }
    }

    interface View : Presenter.View2 {
        fun showLoading(loading: Boolean)

        fun showError(throwable: Throwable)

        fun showNavigation()

        fun showRouteNotFoundError()
    }
}
