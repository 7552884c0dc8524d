/*
 * Runs once per subscriber: it registers a QueryDisposable as the query's listener, then emits the
 * query at once, so results arrive before any data change.
 */
package app.cache.rx

import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

internal class QueryOnSubscribe<T : Any>(query: Query<out T>) : ObservableOnSubscribe<Query<T>> {

	private val query: Query<T> = query

	override fun subscribe(emitter: ObservableEmitter<Query<T>>) {
		val disposable = QueryDisposable(emitter, query)

		emitter.setDisposable(disposable)

		query.addListener(disposable)

		emitter.onNext(query)
	}
}
