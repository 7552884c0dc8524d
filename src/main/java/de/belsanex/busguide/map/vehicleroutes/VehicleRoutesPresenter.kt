/*
 * Loads the active vehicle filter, merges every filter entry's objects into one list of lines, and
 * sends that list to the attached view along with the currently marked line and its type.
 * Attaching a view triggers a load. setMarkedRoute reloads only when the line or type actually
 * changes. All subscriptions go into one CompositeDisposable, which is disposed in destroy.
 */
package de.belsanex.busguide.map.vehicleroutes

import de.belsanex.busguide.map.livevehicles.VehicleType
import de.belsanex.busguide.map.vehiclefilter.FilterRepository
import de.belsanex.busguide.map.vehiclefilter.di.VehicleFilter
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class VehicleRoutesPresenter(
    @VehicleFilter
    val filterRepository: FilterRepository
) : Presenter<VehicleRoutesPresenter.View>() {

    interface View : Presenter.View2 {
        fun drawLines(lines: List<String>, markedLine: String?, markedLineType: VehicleType?)
    }

    private val disposables = CompositeDisposable()

    private var markedLine: String? = null
    private var markedLineType: VehicleType? = null

    override fun attachView(view: View) {
        super.attachView(view)
        update()
    }

    override fun destroy() {
        // Once this is disposed, RxJava disposes anything added to it later, so an update after
        // destroy never reaches the view.
        disposables.dispose()
        super.destroy()
    }

    fun setMarkedRoute(line: String?, category: VehicleType?) {
        // The null checks reduce to markedLine == line, so repeating the current selection returns
        // early without reloading.
        if (markedLineType == category && ((markedLine == null && line == null) ||
                (markedLine != null && line != null && markedLine == line))
        ) return
        markedLine = line
        markedLineType = category
        update()
    }

    fun update() {
        filterRepository.loadActiveFilter()
            .map {
                // The empty check is needed because reduce throws on an empty list. For example,
                // filters with objects [1, 2] and [3] give [1, 2, 3].
                if (it.isEmpty()) emptyList() else it
                    .map { it.objects }
                    .reduce { acc, list -> acc + list }
            }
            .subscribe({
                // If the view detached before the result arrived, the safe call drops the result.
                view?.drawLines(it, markedLine, markedLineType)
            }, {
                it.printStackTrace()
            })
            .addTo(disposables)
    }
}
