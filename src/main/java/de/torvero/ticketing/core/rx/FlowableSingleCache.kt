/*
 * Holds one shared replaying Flowable. The first application wraps its upstream with
 * replay().autoConnect(). Every later application returns that same Flowable, ignoring its own
 * upstream and bufferSize, until clearCache() drops it.
 */
package de.torvero.ticketing.core.rx

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer

class FlowableSingleCache<V : Any> private constructor() {
    companion object {
        fun <V : Any> create() = FlowableSingleCache<V>()
    }

    private var cache: Flowable<V>? = null

    @JvmOverloads
    fun cache(bufferSize: Int = -1) = FlowableTransformer<V, V> {
        if (cache == null) {
            cache = if (bufferSize < 0) {
                it.replay()
            } else {
                it.replay(bufferSize)
            }.autoConnect()
        }

        cache!!
    }

    fun clearCache() {
        cache = null
    }
}
