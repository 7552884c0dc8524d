/*
 * Models a load cycle as one of three states (loading, idle or error), each carrying optional
 * data, so a screen can keep its last data while reloading or after a failure. toLoading, toIdle
 * and toError keep the current data and change only the state. to, mapData and map rewrite or fold
 * the data while keeping the kind of state. The companion factories wrap a nullable value and
 * treat null as absent.
 */
package de.torvero.ticketing.core.rx

import solid.functions.Func1
import solid.functions.Func2
import solid.optional.Optional

sealed class State<T>(open val data: Optional<T>) {
    enum class Type {
        LOADING, IDLE, ERROR
    }

    data class Loading<T>(override val data: Optional<T>) : State<T>(data)
    data class Idle<T>(override val data: Optional<T> = Optional.empty()) : State<T>(data)
    data class Error<T>(override val data: Optional<T>, val error: Throwable) : State<T>(data)

    val isLoading get() = this is Loading

    val isIdle get() = this is Idle

    val isError get() = this is Error

    fun toLoading(): State<T> = Loading(data)

    fun toIdle(): State<T> = Idle(data)

    fun toError(throwable: Throwable): State<T> = Error(data, throwable)

    /**
     * Applies the transformation only when the state's kind matches type; for example,
     * transform(Type.ERROR, f) on a Loading state returns it unchanged.
     */
    fun transform(type: Type, transformation: Func1<State<T>, State<T>>): State<T> = when {
        type == Type.LOADING && this is Loading -> transformation.call(this)
        type == Type.IDLE && this is Idle -> transformation.call(this)
        type == Type.ERROR && this is Error -> transformation.call(this)
        else -> this
    }

    /**
     * Keeps the kind of state, and the Throwable for Error, but replaces the data with the given
     * value.
     */
    fun <R> to(data: R): State<R> = when (this) {
        is Loading -> Loading(Optional.of(data))
        is Idle -> Idle(Optional.of(data))
        is Error -> Error(Optional.of(data), this.error)
    }

    fun <R> mapDataIfPresent(mapping: (T) -> R): State<R> = mapData { tOptional ->
        if (tOptional.isPresent()) Optional.of(mapping(tOptional.get())) else Optional.empty<R>()
    }

    fun <R> mapData(mapping: (Optional<T>) -> Optional<R>): State<R> = when (this) {
        is Loading -> to(mapping(data).orNull())
        is Idle -> to(mapping(data).orNull())
        is Error -> to(mapping(data).orNull())
    }

    /**
     * Folds the state into one value; only the error branch receives the Throwable, which is
     * passed before the data.
     */
    fun <R> map(
        mapLoading: Func1<Optional<T>, R>,
        mapIdle: Func1<Optional<T>, R>,
        mapError: Func2<Throwable, Optional<T>, R>
    ): R = when (this) {
        is Loading -> mapLoading.call(data)
        is Idle -> mapIdle.call(data)
        is Error -> mapError.call(error, data)
    }

    fun error(): Optional<Throwable> = Optional.of((this as? Error)?.error)

    companion object {
        fun <T> loading(): State<T> = Loading(Optional.empty<T>())

        fun <T> loading(lastData: T?): State<T> =
            Loading(if (lastData != null) Optional.of(lastData) else Optional.empty())

        fun <T> idle(): State<T> = Idle(Optional.empty())

        fun <T> idle(data: T?): State<T> =
            Idle(if (data != null) Optional.of(data) else Optional.empty())

        fun <T> error(error: Throwable): State<T> = Error(Optional.empty(), error)

        fun <T> error(error: Throwable, lastData: T?): State<T> =
            Error(if (lastData != null) Optional.of(lastData) else Optional.empty(), error)
    }
}
