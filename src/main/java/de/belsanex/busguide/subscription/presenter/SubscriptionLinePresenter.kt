/*
 * Presenter that lists subscription lines, each paired with a Boolean flag, and filters them by
 * search text. Attaching a view starts a stream that loads lines once at once and again for each
 * reload relay signal. bindSearchBar attaches the view itself and then, for every query, takes the
 * first lines state and keeps matching entries. renderState turns loading, idle and error states
 * into view calls, and destroy disposes everything in the shared CompositeDisposable.
 */
package de.belsanex.busguide.subscription.presenter

import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepository
import de.belsanex.busguide.subscription.domain.util.title
import app.presenter.Presenter
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class SubscriptionLinePresenter(
  private val repository: SubscriptionLineRepository
) : Presenter<SubscriptionLinePresenter.View>() {

  private val disposable = CompositeDisposable()
  private val reload = PublishRelay.create<Unit>()

  override fun attachView(view: View) {
    super.attachView(view)
    init()
  }

  fun bindSearchBar(
    view: View,
    onTextChanged: Flowable<String>
  ) {
    // This attach also runs init, so the full list stream starts alongside the search stream.
    attachView(view)
    onTextChanged
        .flatMap { query ->
          repository.lines()
              .take(1)
              .map { state ->
                state.mapDataIfPresent { list ->
                  list.filter { pair -> pair.first.title().contains(query, true) }
                }
              }
        }
        .subscribe(::renderState)
        .addTo(disposable)
  }

  fun selectLine(line: SubscriptionLine) = repository.selectLine(line)

  override fun destroy() {
    disposable.dispose()
    super.destroy()
  }

  fun reload() = repository.loadLine()

  private fun init() {
    reload
        .toFlowable(BackpressureStrategy.LATEST)
        .startWith(Flowable.just(Unit))
        .flatMap { repository.lines() }
        .subscribe(::renderState)
        .addTo(disposable)
  }

  private fun renderState(state: State<List<Pair<SubscriptionLine, Boolean>>>) {
    when {
      state.isLoading -> view?.showLoading(true)
      state.isIdle -> {
        view?.showLoading(false)
        // An idle state with no data shows an empty list.
        view?.showLines(state.data.or(emptyList()))
      }
      state.isError -> {
        view?.showLoading(false)
        state.error().ifPresent { view?.showError(it!!) }
      }
    }
  }

  interface View : Presenter.View2 {

    fun showError(throwable: Throwable)

    fun showLoading(isLoading: Boolean)

    fun showLines(lines: List<Pair<SubscriptionLine, Boolean>>)
  }
}
