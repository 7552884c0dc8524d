/*
 * Provides type-checked readers for a ProductConfigState's payload. Each one checks in turn the
 * receiver, state, the presence of data and its runtime type, and returns empty or false at the
 * first missing or mistyped step instead of throwing. data() expects the payload itself to be a T.
 * isValid and pairData expect a Pair whose first element is an Optional holding a T. Reified T
 * makes the runtime is checks possible.
 */
@file:JvmName("ProductConfigStateKt")

package de.torvero.ticketing.taf.option.domain.model

import kotlin.Pair
import solid.optional.Optional

inline fun <reified T : Any> ProductConfigState<Any>?.data(): Optional<T> = when {
    this == null -> Optional.empty()
    state == null -> Optional.empty()
    !state.data.isPresent -> Optional.empty()
    // For example, with data present as a String, data<Int>() is empty and data<String>() returns
    // it.
    state.data.get() !is T -> Optional.empty()
    else -> Optional.of(state.data.get() as T)
}

/**
 * Its receiver is non-null, unlike the other two. For any receiver, it is true exactly when
 * pairData<T>() would be present.
 */
inline fun <reified T : Any> ProductConfigState<Any>.isValid(): Boolean = when {
    state == null -> false
    !state.data.isPresent -> false
    state.data.get() !is Pair<*, *> -> false
    (state.data.get() as Pair<*, *>).first !is Optional<*> -> false
    // Only Pair.first is inspected; the Pair's second element never affects the result.
    !((state.data.get() as Pair<*, *>).first as Optional<*>).isPresent -> false
    else -> ((state.data.get() as Pair<*, *>).first as Optional<*>).get() is T
}

/**
 * Returns the value inside the Pair's first Optional; this fails unless isValid<T>() holds.
 */
inline fun <reified T : Any> ProductConfigState<Any>?.pairData(): Optional<T> = when {
    this == null -> Optional.empty()
    state == null -> Optional.empty()
    !state.data.isPresent -> Optional.empty()
    state.data.get() !is Pair<*, *> -> Optional.empty()
    (state.data.get() as Pair<*, *>).first !is Optional<*> -> Optional.empty()
    !((state.data.get() as Pair<*, *>).first as Optional<*>).isPresent -> Optional.empty()
    ((state.data.get() as Pair<*, *>).first as Optional<*>).get() !is T -> Optional.empty()
    else -> Optional.of(((state.data.get() as Pair<*, *>).first as Optional<*>).get() as T)
}
