/*
 * Supplies the threading rule for reactive chains: work runs on one scheduler and results are
 * delivered on another. Callers pass `applySchedulers()` to `compose` on any RxJava type, and the
 * transformer adds `subscribeOn(from)` then `observeOn(to)`. `DEFAULT` does the work on the IO
 * pool and delivers results on the Android main thread. Another `SchedulerProvider` can supply
 * different schedulers without changing the calling chains.
 */
package de.belsanex.busguide.core.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher

interface SchedulerProvider {

  /**
   * Returns a transformer for element type T, ready to pass to `compose` on a Single, Maybe,
   * Observable, Flowable or Completable.
   */
  fun <T : Any> applySchedulers(): SchedulerTransformer<T>

  /**
   * One object implements all five transformer interfaces, so the same value fits any of the five
   * `compose` overloads.
   */
  interface SchedulerTransformer<T : Any> : SingleTransformer<T, T>,
    MaybeTransformer<T, T>,
    ObservableTransformer<T, T>,
    FlowableTransformer<T, T>,
    CompletableTransformer

  class SimpleSchedulerTransformer<T : Any>(
    private val from: Scheduler,
    private val to: Scheduler
  ) : SchedulerTransformer<T> {

    /**
     * `subscribeOn` moves the subscription and upstream work onto `from`. `observeOn` then moves
     * emissions and terminal events onto `to` before they reach downstream operators.
     */
    override fun apply(upstream: Single<T>): SingleSource<T> =
      upstream.subscribeOn(from).observeOn(to)

    override fun apply(upstream: Maybe<T>): MaybeSource<T> =
      upstream.subscribeOn(from).observeOn(to)

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
      upstream.subscribeOn(from).observeOn(to)

    override fun apply(upstream: Flowable<T>): Publisher<T> =
      upstream.subscribeOn(from).observeOn(to)

    override fun apply(upstream: Completable): CompletableSource =
      upstream.subscribeOn(from).observeOn(to)
  }

  companion object {
    /**
     * A new transformer is built on each call. For example,
     * `single.compose(DEFAULT.applySchedulers())` fetches on the IO threads and emits on the main
     * thread.
     */
    val DEFAULT = object : SchedulerProvider {
      override fun <T : Any> applySchedulers(): SchedulerTransformer<T> =
        SimpleSchedulerTransformer(Schedulers.io(), AndroidSchedulers.mainThread())
    }
  }
}
