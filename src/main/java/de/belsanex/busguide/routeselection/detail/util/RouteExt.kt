/*
 * Offers Route and RoutesResponse extensions for warnings. getRoutes copies response-level
 * warnings onto routes that use at least one leg type outside a fixed list. getWarningInfo gathers
 * the legs carrying warnings or infos and concatenates their lists in leg order.
 */
package de.belsanex.busguide.routeselection.detail.util

import app.cache.ListUtils
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RoutesResponse
import solid.collections.Pair

/**
 * A route keeps its own warnings only when all of its legs are on-demand, walking, bike, rental
 * bike, taxi or car-sharing legs; every other route gets the response's warnings.
 */
fun RoutesResponse.getRoutes(): List<Route> {
  if (warnings.isNullOrEmpty()) return routes
  if (routes.isEmpty()) return routes
  return routes.map { route ->
    if (route.hasNoAreaWarnings()) route
    else route.copy(warnings = warnings)
  }
}

/**
 * A route with no legs yields true here, because all on an empty list is true, so its warnings
 * stay unchanged.
 */
private fun Route.hasNoAreaWarnings() =
  partialRoutes.map { it.type == TransportType.BUS_ON_DEMAND || it.type == TransportType.WALKWAY || it.type == TransportType.BIKE || it.type == TransportType.RENTAL_BIKE || it.type == TransportType.TAXI || it.type == TransportType.CAR_SHARING }
    .all { it }

typealias PartialRouteList = List<PartialRoute>

/**
 * Returns the legs that have either list, then all their warnings and all their infos, each joined
 * in leg order. Null lists count as empty.
 */
fun Route.getWarningInfo(): Pair<PartialRouteList, Pair<List<Warning>, List<Warning>>> {
  // The second filter keeps only legs with warnings, so the fold adds only non-empty warning
  // lists.
  val w = partialRoutes.filter {
    ListUtils.isNotNullOrEmpty(it.infosNew) || ListUtils.isNotNullOrEmpty(it.warningsNew)
  }.filter {
    ListUtils.isNotNullOrEmpty(it.warningsNew)
  }.fold<PartialRoute, MutableList<Warning>>(mutableListOf()) { warnings, partialRoute ->
    warnings.apply { addAll(partialRoute.warningsNew ?: emptyList()) }
  }

  val infos = partialRoutes.filter {
    ListUtils.isNotNullOrEmpty(it.infosNew) || ListUtils.isNotNullOrEmpty(it.warningsNew)
  }.filter {
    ListUtils.isNotNullOrEmpty(it.infosNew)
  }.fold<PartialRoute, MutableList<Warning>>(mutableListOf()) { warnings, partialRoute ->
    warnings.apply { addAll(partialRoute.infosNew ?: emptyList()) }
  }

  return Pair(
      partialRoutes
        .filter {
          ListUtils.isNotNullOrEmpty(it.infosNew) || ListUtils.isNotNullOrEmpty(it.warningsNew)
        },
      Pair(
          w,
          infos
      )
  )
}

/**
 * True only for a route of exactly one leg that is bus on demand.
 */
fun Route.isSingleBoD() =
  partialRoutes.size == 1 && partialRoutes.first().isBusOnDemand
