package app.cache.rx

import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Returns an observable that emits the result of a select statement as a list of elements.
 */
fun <T : Any> Observable<Query<T>>.mapToList(): Observable<List<T>> = map { it.executeAsList() }

/**
 * Returns an observable that emits the query on subscription and whenever its underlying data changes.
 * By default it observes on [Schedulers.io].
 *
 * @param scheduler The scheduler on which the query is emitted.
 * @return An observable which emits the query.
 */
@JvmName("toObservable")
@JvmOverloads
fun <T : Any> Query<out T>.asObservable(scheduler: Scheduler = Schedulers.io()): Observable<Query<T>> =
	Observable.create(QueryOnSubscribe(this)).observeOn(scheduler)
