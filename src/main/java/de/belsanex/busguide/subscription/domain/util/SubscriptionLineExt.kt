/*
 * Builds a line's display title by joining its type and name with one space.
 */
package de.belsanex.busguide.subscription.domain.util

import de.belsanex.busguide.subscription.domain.model.SubscriptionLine

fun SubscriptionLine.title() = "$type $name"
