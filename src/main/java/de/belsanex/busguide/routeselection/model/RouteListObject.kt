/*
 * Groups routes, each paired with an Int, under one date string.
 */
package de.belsanex.busguide.routeselection.model

import java.io.Serializable
import solid.collections.Pair

data class RouteListObject(val dateString: String, val routes: List<Pair<Route, Int>> = ArrayList()): Serializable
{
}
