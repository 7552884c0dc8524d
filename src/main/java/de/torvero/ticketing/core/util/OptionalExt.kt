package de.torvero.ticketing.core.util

import q.b.a

fun <T, R> a<T>.mapDataIfPresent(mapping: (T) -> R): a<R> {
  // Applies the mapping only when d() holds; otherwise returns a.a() without calling it.
  return if (d()) {
    a.f(mapping(b()))
  } else a.a()
}
