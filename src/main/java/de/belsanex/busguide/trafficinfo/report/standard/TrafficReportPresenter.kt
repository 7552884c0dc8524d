/*
 * Connects the traffic report repository to its view: it loads on attach, reloads after clearing
 * the cache, and filters by search text. The loading, error and result states of each stream are
 * translated into View calls. Every subscription is collected in one CompositeDisposable, which
 * destroy disposes before the base cleanup.
 */
package de.belsanex.busguide.trafficinfo.report.standard

import app.presenter.Presenter
import de.belsanex.busguide.core.baseclasses.subscribeBy
import de.belsanex.busguide.core.web.HtmlViewRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class TrafficReportPresenter(
    private val repository: TrafficReportRepository,
    private val htmlViewRepository: HtmlViewRepository,
) : Presenter<TrafficReportPresenter.View>() {

  private val disposable = CompositeDisposable()

  interface View : Presenter.View2 {
    fun showEmptyView()
    fun showError(throwable: Throwable)
    fun showLoading(loading: Boolean)
    fun showTrafficReports(list: List<TrafficReport>)
  }

  override fun destroy() {
    disposable.dispose()
    super.destroy()
  }

  private fun load() {
    repository.reports()
        .subscribeBy(
            onError = { error, _ ->
              view?.showLoading(false)
              view?.showError(error)
            },
            onLoading = { view?.showLoading(true) }
        ) {
          view?.showLoading(false)
          // A null result is ignored here, leaving whatever list is currently shown.
          if (it != null) {
            view?.showTrafficReports(it)
          }
        }.addTo(disposable)
  }

  /**
   * Each text emission starts a repository search; unlike load, a null result here shows the empty
   * view.
   */
  fun bind(onTextChanged: Flowable<String>) {
    onTextChanged
        .flatMap { repository.searchReports(it) }
        .subscribeBy(
            onError = { error, _ ->
              view?.showLoading(false)
              view?.showError(error)
            },
            onLoading = { view?.showLoading(true) }
        ) {
          view?.showLoading(false)
          if (it != null) {
            view?.showTrafficReports(it)
          } else {
            view?.showEmptyView()
          }
        }.addTo(disposable)
  }

  override fun attachView(view: View) {
    super.attachView(view)
    load()
  }

  fun reload() {
    // The cache is cleared first so that load fetches again instead of replaying the cached state.
    repository.clearCache()
    load()
  }

  fun save(title: String, html: String?) {
    htmlViewRepository.save(title, html)
  }
}
