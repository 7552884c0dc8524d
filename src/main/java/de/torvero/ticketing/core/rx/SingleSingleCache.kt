/*
 * Holds one Single wrapped with cache(), so its source runs once and its success or error is
 * replayed to every subscriber. Later applications ignore their upstream until clearCache() drops
 * it.
 */
package de.torvero.ticketing.core.rx

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

class SingleSingleCache<V : Any> private constructor() {
    companion object {
        fun <V : Any> create() = SingleSingleCache<V>()
    }

    private var cache: Single<V>? = null

    fun cache() = SingleTransformer<V, V> {
        if (cache == null) {
            cache = it.cache()
        }

        cache!!
    }

    fun clearCache() {
        cache = null
    }
}
