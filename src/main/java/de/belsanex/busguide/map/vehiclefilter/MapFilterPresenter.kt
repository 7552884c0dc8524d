/*
 * Loads the map filters when a view attaches and pushes each emitted list, or the error, to that
 * view. changeFilter asks the repository to update one service. List subscriptions live in
 * disposables and the latest change call in updateDisposable; destroy releases both.
 */
package de.belsanex.busguide.map.vehiclefilter

import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class MapFilterPresenter
constructor(
    private val repository: MapFilterRepository
): Presenter<MapFilterPresenter.View>() {

    private val disposables = CompositeDisposable()
    private var updateDisposable: Disposable = Disposable.disposed()

    private fun init() {
        // Resets the changed flag before the filters are loaded.
        repository.filterChanged(false)
        val disposable = repository.getMapFilters()
            .subscribe(
                { filters -> view?.showFilters(filters) },
                { throwable ->
                    throwable.printStackTrace()
                    view?.showError(throwable)
                })
        disposable.addTo(disposables)
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    fun changeFilter(mapFilter: MapFilter) {
        // The returned list is ignored; only errors are logged.
        updateDisposable = repository.setFilterChanged(mapFilter.service)
            .subscribe { _, throwable ->
                throwable?.printStackTrace()
            }
    }

    override fun destroy() {
        // clear, unlike dispose, leaves the container usable for a later attachView.
        disposables.clear()
        updateDisposable.dispose()
        super.destroy()
    }

    interface View : Presenter.View2 {
        fun showError(throwable: Throwable)
        fun showFilters(filters: List<MapFilter>)
    }
}
