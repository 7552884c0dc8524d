/*
 * A fixed set of three gender values, one of them NotProvided.
 */
package de.torvero.ticketing.heag.user.domain.model

enum class Gender {
  Male,
  Female,
  NotProvided;
}
