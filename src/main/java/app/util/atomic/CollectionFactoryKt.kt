package app.util.atomic

import com.squareup.sqldelight.Query
import java.util.concurrent.CopyOnWriteArrayList

/** Creates a new linked hash map. Uses the linked implementation to maintain the insertion order. */
fun <T, R> newLinkedHashMap(): MutableMap<T, R> = LinkedHashMap()

/** Creates a new linked hash set. Uses the linked implementation to maintain the insertion order. */
fun <T> newLinkedHashSet(): MutableSet<T> = LinkedHashSet()

/** Creates a new copy on write based list. Uses the list implementation to be usable in a multithreading context. */
fun newCopyOnWriteList(): MutableList<Query<*>> = CopyOnWriteArrayList()

/**
 * Stores the given [value] in a [ThreadLocal] and returns a provider that reads it on the calling thread.
 */
fun <T> threadLocalProvider(value: T): () -> T {
	// Only the thread that calls threadLocalProvider sees value; on any other thread the provider
	// returns null, because no initial value is given.
	val threadLocal = ThreadLocal<T>()
	threadLocal.set(value)
	return { threadLocal.get() }
}
