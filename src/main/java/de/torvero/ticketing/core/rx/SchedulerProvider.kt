/*
 * Supplies one transformer that moves subscription work onto one scheduler and delivery onto
 * another. It can be passed to compose() on Observable, Flowable, Single, Maybe and Completable
 * alike. SimpleSchedulerTransformer applies subscribeOn(from) and then observeOn(to) for every
 * stream type. DEFAULT subscribes on the io() pool and delivers results on the Android main
 * thread.
 */
package de.torvero.ticketing.core.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

interface SchedulerProvider {
    /**
     * A single type implementing all five transformer interfaces, so one instance fits the
     * compose() of any stream type.
     */
    interface SchedulerTransformer<T : Any> : ObservableTransformer<T, T>, FlowableTransformer<T, T>,
            SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer

    class SimpleSchedulerTransformer<T : Any>(
        private val from: Scheduler,
        private val to: Scheduler
    ) : SchedulerTransformer<T> {
        override fun apply(upstream: Single<T>) =
            upstream.subscribeOn(from).observeOn(to)

        override fun apply(upstream: Completable) =
            upstream.subscribeOn(from).observeOn(to)

        override fun apply(upstream: Maybe<T>) =
            upstream.subscribeOn(from).observeOn(to)

        override fun apply(upstream: Observable<T>) =
            upstream.subscribeOn(from).observeOn(to)

        override fun apply(upstream: Flowable<T>) =
            upstream.subscribeOn(from).observeOn(to)
    }

    /**
     * Generic per call, so the returned transformer matches the element type of the stream it is
     * composed into.
     */
    fun <T : Any> applySchedulers(): SchedulerTransformer<T>

    companion object {
        val DEFAULT = object : SchedulerProvider {
            override fun <T : Any> applySchedulers() =
                SimpleSchedulerTransformer<T>(Schedulers.io(), AndroidSchedulers.mainThread())
        }
    }
}
