package de.torvero.ticketing.core.rx

import android.annotation.SuppressLint
import io.reactivex.rxjava3.core.Flowable

/**
 * Similar to [flatMap] of [Flowable]s but suppress the given mapping to the passed [Flowable] if the given state is not idle.
 */
@SuppressLint("CheckResult")
fun <T, R> Flowable<State<T>>.flatMapIfIdle(mapping: (State<T>) -> Flowable<State<R>>): Flowable<State<R>> =
    flatMap { state ->
        when (state) {
            is State.Idle -> mapping(state)
            is State.Error -> Flowable.just(State.error(state.error))
            is State.Loading -> Flowable.just(State.loading())
        }
    }
