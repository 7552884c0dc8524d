/*
 * Subscriber for a stream of State values that sends each item to one of three abstract callbacks
 * by its variant and passes along the data it carries.
 */
package de.belsanex.busguide.core.baseclasses

import io.reactivex.rxjava3.subscribers.DisposableSubscriber
import solid.optional.Optional

abstract class CompletableStateSubscriber<T> : DisposableSubscriber<State<T>>() {

    override fun onNext(state: State<T>) {
        when (state) {
            is State.Loading -> onLoading(state.data)
            is State.Idle -> onIdle(state.data)
            is State.Error -> onError(state.error, state.data)
        }
    }

    abstract fun onLoading(oldData: Optional<T>)

    abstract fun onIdle(data: Optional<T>)

    abstract fun onError(throwable: Throwable, oldData: Optional<T>)

    override fun onComplete() {}

    /**
     * An error on the stream itself, unlike a State.Error item, is printed and then rethrown as an
     * UnsupportedOperationException.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        throw UnsupportedOperationException("Error on state pipeline. This should never happen", e)
    }
}
