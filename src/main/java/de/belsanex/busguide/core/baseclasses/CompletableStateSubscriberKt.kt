@file:JvmName("CompletableStateSubscriberKt")

package de.belsanex.busguide.core.baseclasses

import i.b.e0.b.Flowable
import i.b.e0.c.c_2
import q.b.Optional

/**
 * Lambda wrapper over CompletableStateSubscriber that hands callbacks the data as a nullable value
 * instead of an Optional.
 */
fun <T> Flowable<State<T>>.subscribeBy(
        allowCompletion: Boolean = true,
        onError: (Throwable, T?) -> Unit = { _, _ -> },
        onLoading: (T?) -> Unit = { _ -> },
        onIdle: (T?) -> Unit = { _ -> }
): c_2 = subscribeWith(object : CompletableStateSubscriber<T>() {

    override fun onComplete() {
        // Streams that must live for the screen's lifetime pass false, so an unexpected completion
        // fails loudly.
        if (allowCompletion.not())
            throw UnsupportedOperationException("Complete on state pipeline. This should never happen")

        super.onComplete()
    }

    override fun onLoading(oldData: Optional<T>) {
        onLoading(oldData.h())
    }

    override fun onIdle(data: Optional<T>) {
        onIdle.invoke(data.h())
    }

    override fun onError(throwable: Throwable, oldData: Optional<T>) {
        onError(throwable, oldData.h())
    }
})
