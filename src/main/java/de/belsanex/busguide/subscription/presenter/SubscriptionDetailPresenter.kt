/*
 * Presenter for editing the selected subscription. Attaching a view subscribes to the repository's
 * selected subscription and shows every emission. Line removal and weekday changes go straight to
 * the repository, and save validates the subscription before starting the repository save and
 * mapping its loading, idle and error states to the view. All subscriptions share one
 * CompositeDisposable that is disposed in destroy.
 */
package de.belsanex.busguide.subscription.presenter

import de.belsanex.busguide.subscription.domain.model.Subscription
import de.belsanex.busguide.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.subscription.domain.model.Weekday
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SubscriptionDetailPresenter(
  private val repository: SubscriptionRepository
) : Presenter<SubscriptionDetailPresenter.View>() {

  private val disposable = CompositeDisposable()

  override fun attachView(view: View) {
    super.attachView(view)
    init()
  }

  override fun destroy() {
    // Disposing first stops pending callbacks from reaching the view during teardown.
    disposable.dispose()
    super.destroy()
  }

  fun deleteLine(line: SubscriptionLine) = repository.deleteLine(line)

  fun setWeekday(weekday: Weekday) = repository.setWeekday(weekday)

  fun save() {
    // Blocks until the current subscription is there, so save must run where blocking is
    // allowed.
    val subscription = repository.selectedSubscription().take(1L).blockingFirst()
    // Lines are checked before rules, so a subscription with neither shows only the line error.
    when {
      subscription.lines.isEmpty() ->
        view?.showEmptyLineError()
      subscription.rules.isEmpty() ->
        view?.showEmptyRulesError()
      else ->
        disposable.add(
            repository.save()
                .subscribe { state ->
                  when {
                    state.isLoading -> view?.showLoading(true)
                    // An idle state after save counts as success, and reloading refreshes what the
                    // selectedSubscription stream from init delivers.
                    state.isIdle -> {
                      view?.showLoading(false)
                      repository.loadSubscription()
                      view?.showSuccess()
                    }
                    state.isError -> {
                      view?.showLoading(false)
                      // The error is shown only when the state carries a throwable.
                      state.error().ifPresent { view?.showError(it!!) }
                    }
                  }
                })
    }
  }

  private fun init() {
    disposable.add(
        repository.selectedSubscription()
            .subscribe { subscription -> view?.showSubscription(subscription) })
  }

  interface View : Presenter.View2 {

    fun showError(throwable: Throwable)

    fun showEmptyRulesError()

    fun showSubscription(subscription: Subscription)

    fun showSuccess()

    fun showLoading(isLoading: Boolean)

    fun showEmptyLineError()
  }
}
