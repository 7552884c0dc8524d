/*
 * Adds a lambda-based subscribe to State flowables. An anonymous CompletableStateSubscriber turns
 * each Optional into a nullable value and passes it to the matching lambda, and each lambda does
 * nothing by default.
 */
@file:JvmName("CompletableStateSubscriberKt")

package de.belsanex.busguide.core.baseclasses

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import solid.optional.Optional

fun <T> Flowable<State<T>>.subscribeBy(
        allowCompletion: Boolean = true,
        onError: (Throwable, T?) -> Unit = { _, _ -> },
        onLoading: (T?) -> Unit = { _ -> },
        onIdle: (T?) -> Unit = { _ -> }
): Disposable = subscribeWith(object : CompletableStateSubscriber<T>() {

    override fun onComplete() {
        // With allowCompletion false, the end of the stream counts as a failure and throws instead
        // of completing quietly.
        if (allowCompletion.not())
            throw UnsupportedOperationException("Complete on state pipeline. This should never happen")

        super.onComplete()
    }

    override fun onLoading(oldData: Optional<T>) {
        onLoading(oldData.orNull())
    }

    override fun onIdle(data: Optional<T>) {
        onIdle.invoke(data.orNull())
    }

    override fun onError(throwable: Throwable, oldData: Optional<T>) {
        onError(throwable, oldData.orNull())
    }
})
