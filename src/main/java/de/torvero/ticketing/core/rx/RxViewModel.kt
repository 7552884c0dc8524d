/*
 * ViewModel base that collects the Disposables passed to launch() and clears them in onCleared(),
 * so those subscriptions are disposed with the ViewModel.
 */
package de.torvero.ticketing.core.rx

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class RxViewModel(
    private val disposables: CompositeDisposable = CompositeDisposable()
) : ViewModel() {
    fun launch(job: () -> Disposable) {
        disposables.add(job())
    }

    override fun onCleared() = super.onCleared().also { disposables.clear() }
}
