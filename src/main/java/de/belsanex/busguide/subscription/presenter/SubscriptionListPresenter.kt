/*
 * Binds a subscription list view to a SubscriptionRepository by subscribing to its reactive
 * streams and turning each emitted state into view calls. Every stream handler follows the same
 * pattern: loading shows a spinner, idle hides it and passes on data, and error hides it and shows
 * the error. The subscriptions start when a view attaches and are held in one composite that
 * destroy disposes. User actions such as create, select, reload and toggling push go straight to
 * the repository, while delete also listens to its own result stream.
 */
package de.belsanex.busguide.subscription.presenter

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.subscription.domain.model.Subscription
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SubscriptionListPresenter(
    private val repository: SubscriptionRepository
) : Presenter<SubscriptionListPresenter.View>() {

    /**
     * Holds every stream subscription this presenter opens, including those from delete, so
     * destroy can end them all at once.
     */
    private val disposable = CompositeDisposable()

    private fun init() {
        disposable.add(repository.subscriptionState().subscribe { state ->
            when {
                state.isLoading -> view?.showLoading(true)
                state.isIdle -> {
                    view?.showLoading(false)
                    // When the idle state has no data, the view gets showSubscriptions(false,
                    // emptyList()), with the flag taken from the pair's first element.
                    state.data.or(Pair(false, emptyList())).let {
                        view?.showSubscriptions(it.first, it.second)
                    }
                }
                state.isError -> {
                    view?.showLoading(false)
                    state.error().ifPresent { view?.showError(it) }
                }
            }
        })

        disposable.add(repository.isPushEnable().subscribe { state ->
            when {
                state.isLoading -> view?.showLoading(true)
                state.isIdle -> {
                    view?.showLoading(false)
                    state.data.or(false).let {
                        // A true push setting also asks the repository to load subscriptions
                        // before the view shows the enabled switch.
                        if (it) reload()
                        view?.showPushEnable(it)
                    }
                }
                state.isError -> {
                    view?.showLoading(false)
                    state.error().ifPresent { view?.showError(it) }
                    // Even when an error occurs, any push value the state still carries is shown,
                    // so the switch reflects the last known setting.
                    state.data.ifPresent {
                        view?.showPushEnable(it)
                    }
                }
            }
        })

        // The repository's current setting is shown at once, and later emissions from isPushEnable
        // overwrite it.
        view?.showPushEnable(repository.isSettingEnable())
    }

    override fun attachView(view: View) {
        super.attachView(view)
        // The streams are opened only after the base class has stored the view, because the
        // handlers reach it through view.
        init()
    }

    override fun destroy() {
        // Once the composite is disposed, RxJava disposes anything added to it later right away,
        // so a delete started after destroy does not deliver to the view.
        disposable.dispose()
        super.destroy()
    }

    fun create() {
        repository.selectSubscription(null)
    }

    fun delete(subscription: Subscription) {
        disposable.add(repository.deleteSubscription(subscription).subscribe { state ->
            when {
                state.isLoading -> view?.showLoading(true)
                state.isIdle -> {
                    view?.showLoading(false)
                    // A successful delete triggers a reload so the list no longer shows the
                    // removed item.
                    reload()
                }
                state.isError -> {
                    view?.showLoading(false)
                    state.error().ifPresent { view?.showError(it) }
                }
            }
        })
    }

    fun reload() {
        repository.loadSubscription()
    }

    fun select(subscription: Subscription) {
        repository.selectSubscription(subscription)
    }

    fun setPushEnable(enable: Boolean) {
        repository.setPush(enable)
    }

    interface View : Presenter.View2 {
        fun showError(throwable: Throwable)
        fun showLoading(loading: Boolean)
        fun showPushEnable(enable: Boolean)
        fun showSubscriptions(enable: Boolean, list: List<Subscription>)
    }
}
