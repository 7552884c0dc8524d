/*
 * Turns a query's change notifications into emissions on an Observable emitter, sending the same
 * query object on each change and removing itself as the query's listener once disposed.
 */
package app.cache.rx

import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

internal class QueryDisposable<T : Any>(
	private val emitter: ObservableEmitter<Query<T>>,
	query: Query<out T>
) : AtomicBoolean(), Query.Listener, Disposable {

	private val query: Query<T> = query

	override fun queryResultsChanged() = emitter.onNext(query)

	override fun dispose() {
		// The atomic flip means the listener is removed at most once, even when dispose is called
		// repeatedly.
		if (compareAndSet(false, true)) {
			query.removeListener(this)
		}
	}

	override fun isDisposed(): Boolean = get()
}
