package de.torvero.ticketing.core.util

import solid.optional.Optional

fun <T, R> Optional<T>.mapDataIfPresent(mapping: (T) -> R): Optional<R> {
  // Applies the mapping only when a value is present; otherwise returns Optional.empty() without calling it.
  return if (isPresent) {
    Optional.of(mapping(get()))
  } else Optional.empty()
}
