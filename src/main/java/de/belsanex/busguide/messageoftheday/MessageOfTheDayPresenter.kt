/*
 * Passes the repository's message of the day to the attached view each time the state stream emits
 * a present value, and ignores empty Optionals. The subscription starts in attachView and is
 * cleared in destroy.
 */
package de.belsanex.busguide.messageoftheday

import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class MessageOfTheDayPresenter(private val repository: MessageOfTheDayRepository) : Presenter<MessageOfTheDayPresenter.View>() {

    interface View : Presenter.View2 {
        fun showMessageOfTheDay(url: String)
    }

    private val disposables = CompositeDisposable()

    override fun attachView(view: View) {
        super.attachView(view)
        repository
                .state()
                .subscribe { it.ifPresent { msg -> view.showMessageOfTheDay(msg.url) } }
                .addTo(disposables)
    }

    override fun destroy() {
        // clear(), unlike dispose(), leaves the composite usable for a later subscription.
        disposables.clear()
        super.destroy()
    }
}
