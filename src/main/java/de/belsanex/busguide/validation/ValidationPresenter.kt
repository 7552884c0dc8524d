/*
 * On each view attachment, asks the repository whether the app version is deprecated and, if it
 * is, tells the view to show an error. The subscription lives in a composite that destroy clears,
 * and repository failures are only printed.
 */
package de.belsanex.busguide.validation

import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ValidationPresenter(private val repository: ValidationRepository) : Presenter<ValidationPresenter.View>() {

    private val disposables = CompositeDisposable()

    interface View : Presenter.View2 {
        fun showVersionInvalidError()
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    private fun init() {
        repository.isVersionDeprecated()
                .subscribe(
                        { isVersionDeprecated ->
                            if (isVersionDeprecated!!) {
                                // Skipped if no view is attached when the result arrives, so the
                                // error is never shown afterwards.
                                view?.showVersionInvalidError()
                            }
                        },
                        Throwable::printStackTrace
                ).addTo(disposables)
    }

    override fun destroy() {
        disposables.clear()
        super.destroy()
    }

}
