/*
 * Keeps up to cacheSize shared, replaying Flowables keyed by K. On a miss, cache(key) wraps the
 * upstream in replay().autoConnect(), so the source is subscribed once when the first subscriber
 * arrives. On a hit, it ignores the new upstream and returns the stored Flowable. Each use moves
 * the key to the end, and the entry at the front is evicted first.
 */
package de.torvero.ticketing.core.rx

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import kotlin.math.min

class FlowableMapCache<K, V : Any> private constructor(private val cacheSize: Int) {
    companion object {
        fun <K, V : Any> create(cacheSize: Int) = FlowableMapCache<K, V>(cacheSize)
    }

    private val cache = LinkedHashMap<K, Flowable<V>>(min(10, cacheSize))

    @JvmOverloads
    fun cache(key: K, bufferSize: Int = -1) = FlowableTransformer<V, V> {
        var observable = cache.remove(key)

        if (observable == null) {
            observable = if (bufferSize < 0) {
                it.replay()
            } else {
                it.replay(bufferSize)
            }.autoConnect()
        }

        putIntoCache(key, observable)

        return@FlowableTransformer observable
    }

    private fun putIntoCache(key: K, observable: Flowable<V>) {
        //put element last in line
        cache.remove(key)

        // Evicts entries from the front until there is room: with cacheSize 2 and keys a then b
        // stored, putting c drops a.
        while (cache.size >= cacheSize) {
            cache.keys.toList().firstOrNull().also {
                cache.remove(it)
            }
        }

        cache[key] = observable
    }

    fun clearCache() = cache.clear()
}
