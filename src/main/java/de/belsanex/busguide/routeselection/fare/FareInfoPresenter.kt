/*
 * Forwards a route to the repository and passes each grouped fare list it publishes to the
 * attached view.
 */
package de.belsanex.busguide.routeselection.fare

import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteFare
import app.presenter.Presenter
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable

class FareInfoPresenter(private val repository: FareCategoryRepository) : Presenter<FareInfoPresenter.View>() {

    interface View : Presenter.View2 {
        fun showFares(list: List<Pair<String, List<RouteFare>>>)
    }

    /**
     * Disposed in destroy. A disposed CompositeDisposable also disposes any subscription added to
     * it later.
     */
    private var disposables = CompositeDisposable()

    override fun destroy() {
        disposables.dispose()
        super.destroy()
    }

    /**
     * setRoute runs before subscribing, so the state stream already holds this route and emits its
     * groups on subscription.
     */
    fun load(route: Route) {
        repository.setRoute(route)

        repository.state.subscribe { list ->
            view?.showFares(list)
        }.addTo(disposables)
    }
}
