/*
 * Wraps optional data in one of three phases (loading, idle or error), so a screen can keep
 * showing its last data while it reloads or after a failure. toLoading, toIdle and toError keep
 * the data and swap the phase, while to and mapData keep the phase and swap the data. The
 * constructors are internal, so code outside the module builds states through the companion
 * factories, which turn a null value into an empty Optional.
 */
package de.belsanex.busguide.core.baseclasses

import solid.optional.Optional

sealed class State<T>(open val data: Optional<T>) {

    /**
     * An Error keeps its throwable, so mapping an Error gives an Error with the same cause.
     */
    fun <R> to(data: R): State<R> {
        val newData = Optional.of(data)
        return when (this) {
            is Loading -> Loading(newData)
            is Idle -> Idle(newData)
            is Error -> Error(newData, this.error)
        }
    }

    fun toLoading(): State<T> = Loading(data)

    fun toIdle(): State<T> = Idle(data)

    /**
     * Called on an Error, this replaces the old throwable but keeps the data.
     */
    fun toError(throwable: Throwable): State<T> = Error(data, throwable)

    fun <R> mapDataIfPresent(mapping: (T) -> R): State<R> =
            mapData { tOptional -> if (tOptional.isPresent) Optional.of(mapping.invoke(tOptional.get())) else Optional.empty<R>() }

    fun <R> mapData(mapping: (Optional<T>) -> Optional<R>): State<R> =
            to(mapping(data).orNull())

    data class Loading<T> internal constructor(override val data: Optional<T>) : State<T>(data)

    data class Idle<T> internal constructor(override val data: Optional<T> = Optional.empty()) : State<T>(data)

    data class Error<T> internal constructor(override val data: Optional<T>, val error: Throwable) : State<T>(data)

    val isError get() = this is Error

    fun error(): Optional<Throwable> = Optional.of((this as? Error)?.error)

    val isIdle get() = this is Idle

    val isLoading get() = this is Loading

    companion object {

        /**
         * Same as loading(null): a loading state with nothing to show yet.
         */
        fun <T> loading(): State<T> = Loading(Optional.empty<T>())

        /**
         * Returns a [State.Loading] with optional [lastData].
         */
        fun <T> loading(lastData: T?): State<T> =
                Loading(if (lastData != null) Optional.of(lastData) else Optional.empty())

        fun <T> idle(): State<T> = Idle(Optional.empty<T>())

        /**
         * Returns a [State.Idle] with optional [data].
         */
        fun <T> idle(data: T?): State<T> =
                Idle(if (data != null) Optional.of(data) else Optional.empty())

        /**
         * Returns a [State.Error] with the given [Throwable] and no data
         */
        fun <T> error(error: Throwable): State<T> = Error(Optional.empty<T>(), error)

        /**
         * Returns a [State.Error] with optional data and a [Throwable]
         */
        fun <T> error(error: Throwable, lastData: T?): State<T> =
                Error(if (lastData != null) Optional.of(lastData) else Optional.empty(), error)
    }
}
