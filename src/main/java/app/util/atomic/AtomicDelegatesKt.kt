package app.util.atomic

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KProperty

/**
 * Delegation implementation based on [AtomicBoolean].
 */
operator fun AtomicBoolean.getValue(thisRef: Any?, prop: KProperty<*>): Boolean = get()

/**
 * Delegation implementation based on [AtomicBoolean].
 */
operator fun AtomicBoolean.setValue(thisRef: Any?, prop: KProperty<*>, value: Boolean) = set(value)

/**
 * Delegation implementation based on [AtomicReference].
 */
operator fun <T> AtomicReference<T>.setValue(thisRef: Any?, prop: KProperty<*>, value: T) = set(value)
