/*
 * Composes asynchronous sources that fetch a value, check it and process a value. andThen makes a
 * primary source with a fallback: when the primary's fetch fails its check, the fallback's result
 * is passed to the primary's process. map converts fetched values, and memoize lets concurrent
 * callers share one in-flight fetch. Each wrapper launches its work in the contexts of the sources
 * it wraps.
 */
package app.validation.chain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

interface Validator<Value : Any?> : CoroutineScope {
	/**
	 * By default any non-null value passes, so a null fetch result goes on to the fallback in
	 * andThen.
	 */
	suspend fun validate(value: Value?): Boolean = value != null
	suspend fun fetch(): Value?
	suspend fun process(value: Value)
	fun memoize(): Validator<Value> = CachedValidator(this)
	fun andThen(b: Validator<Value>): Validator<Value> =
		SequencedValidator(first = this, second = b)
	
	fun <MappedValue : Any?> map(transform: (Value) -> MappedValue?): Validator<MappedValue> =
		MappedValidator(source = this, converter = transform)
}

private class SequencedValidator<Value : Any?> internal constructor(
	private val first: Validator<Value>,
	private val second: Validator<Value>
) : Validator<Value> {
	
	/**
	 * Where both contexts hold the same key, such as a Job or dispatcher, the element from second
	 * wins.
	 */
	override val coroutineContext: CoroutineContext = first.coroutineContext + second.coroutineContext
	
	
	override suspend fun validate(value: Value?): Boolean = first.validate(value)
	/**
	 * Second is fetched only when first's value fails first's check. A non-null fallback value is
	 * given to first.process before it is returned.
	 */
	override suspend fun fetch(): Value? = first.fetch().let { maybeValue ->
		if (validate(maybeValue)) maybeValue
		else second.fetch()?.also { newValue -> first.process(newValue) }
	}
	
	override suspend fun process(value: Value) {
		// Both process calls run at once, and awaitAll rethrows the first failure.
		awaitAll(
			async { first.process(value) },
			async { second.process(value) }
		)
	}
}

private class MappedValidator<Value : Any?, MappedValue : Any?> internal constructor(
	private val source: Validator<Value>,
	private val converter: (Value) -> MappedValue?
) : Validator<MappedValue> {
	
	override val coroutineContext: CoroutineContext = source.coroutineContext
	
	
	/**
	 * Validate is not overridden here, so the default non-null check applies to converted values.
	 * A null source value skips the converter.
	 */
	override suspend fun fetch(): MappedValue? =
			source.fetch()?.let { value -> 
				converter(value)
			}
	
	/**
	 * Converted values are not passed back to the source.
	 */
	override suspend fun process(value: MappedValue) { }
}

private class CachedValidator<Value : Any?> internal constructor(
	private val source: Validator<Value>
) : Validator<Value> {
	
	override val coroutineContext: CoroutineContext = source.coroutineContext
	
	private var job: Deferred<Value?>? = null
	
	
	override suspend fun validate(value: Value?): Boolean = source.validate(value)
	
	// Callers share one running fetch; it is cleared once it completes.
	override suspend fun fetch(): Value? {
		// A caller that arrives while job is set awaits the same Deferred instead of starting
		// another fetch.
		val deferred = job ?: async { source.fetch() }.also { deferred ->
			job = deferred
			launch { 
				deferred.join()
				
				// Clearing job after completion means the next call fetches fresh, so no result is
				// kept past its own fetch.
				job = null
			}
		}
		return deferred.await()
	}
	
	override suspend fun process(value: Value) {
		source.process(value)
	}
}
