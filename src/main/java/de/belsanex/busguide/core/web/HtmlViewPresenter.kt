/*
 * Connects the view to `HtmlViewRepository`. On `attachView` it subscribes to the repository state
 * and forwards each (title, html) pair to the view. `destroy` disposes every subscription it
 * holds.
 */
package de.belsanex.busguide.core.web

import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class HtmlViewPresenter(private val repository: HtmlViewRepository) :
  Presenter<HtmlViewPresenter.View>() {

  interface View : Presenter.View2 {
    fun showHtml(html: String)
    fun showTitle(title: String)
  }

  private val disposable = CompositeDisposable()

  private fun init() {
    // Each pair is (title, html). The safe calls skip delivery when no view is attached.
    val subscription = repository.state().subscribe {
      view?.showTitle(it.first)
      view?.showHtml(it.second)
    }

    disposable.add(subscription)
  }

  override fun attachView(view: View) {
    super.attachView(view)
    init()
  }

  override fun destroy() {
    disposable.dispose()
    super.destroy()
  }
}
