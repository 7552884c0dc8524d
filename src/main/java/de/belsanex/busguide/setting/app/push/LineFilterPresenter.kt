/*
 * Drives a line-selection screen that edits either the map's vehicle filter or the push filter,
 * chosen once in init. The chosen repository's state stream feeds the view's line list, and the
 * select methods forward user choices to that same repository. saveSettings may send the selected
 * report lines to the server before closing the view. All subscriptions share one
 * CompositeDisposable, which destroy clears.
 */
package de.belsanex.busguide.setting.app.push

import app.presenter.Presenter
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.map.vehiclefilter.FilterRepository
import de.belsanex.busguide.map.vehiclefilter.GroupViewModel
import de.belsanex.busguide.map.vehiclefilter.LineViewModel
import de.belsanex.busguide.map.vehiclefilter.di.PushFilter
import de.belsanex.busguide.map.vehiclefilter.di.VehicleFilter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class LineFilterPresenter(
    @VehicleFilter private val vehicleFilterRepository: FilterRepository,
    @PushFilter private val pushFilterRepository: FilterRepository,
    private val pushSettingRepository: PushSettingRepository
) : Presenter<LineFilterPresenter.View>() {

    private val disposables = CompositeDisposable()
    /**
     * Set only by init, so calling saveSettings or any select method before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var repository: FilterRepository

    override fun destroy() {
        Timber.d("destroy")
        disposables.clear()
        super.destroy()
    }

    fun init(isMapFilter: Boolean) {
        repository = if (isMapFilter) vehicleFilterRepository else pushFilterRepository

        val disposable = repository.state()
            .subscribe({
                view?.showLines(it)
            }, {
                Timber.e(it)
            })

        disposables.add(disposable)
    }

    fun saveSettings() {
        Timber.d("saveSettings")
        // The server update runs only when the repository is not the vehicle filter and the enable
        // state carries true. Every other case, including a state without data, ends up in
        // switchIfEmpty and emits State.idle(true), so the view simply closes.
        val disposable = pushSettingRepository.isTrafficReportPushEnable()
            .filter { !repository.isVehicleFilter() }
            .map { it.data }
            .filter { it.isPresent }
            .map { it.get() }
            .filter { it }
            .flatMap { pushSettingRepository.updateReportLines() }
            .switchIfEmpty(Flowable.just(State.idle(true)))
            .subscribe {
                when (it) {
                    is State.Loading -> view?.showLoading(true)
                    is State.Idle -> {
                        view?.showLoading(false)
                        // Only an Idle that carries data closes the screen; an empty Idle just
                        // hides the loading indicator.
                        if (it.data.isPresent) {
                            view?.close()
                        }
                    }
                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(it.error)
                    }
                }
            }
        disposables.add(disposable)
    }

    fun selectAll(selected: Boolean) {
        repository.selectAll(selected)
    }

    fun selectGroup(group: GroupViewModel) {
        repository.selectTransportLines(group)
    }

    fun selectLine(line: LineViewModel) {
        repository.selectTransportLine(line)
    }

    interface View : Presenter.View2 {
        fun showLoading(enable: Boolean)
        fun showLines(transportLineGroups: List<GroupViewModel>)
        fun showError(throwable: Throwable)
        fun close()
    }
}
