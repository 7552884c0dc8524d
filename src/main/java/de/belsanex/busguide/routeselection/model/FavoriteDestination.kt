/*
 * Holds a saved favorite destination as a Serializable value, with an optional resolved station
 * that defaults to null.
 */
package de.belsanex.busguide.routeselection.model

import java.io.Serializable

data class FavoriteDestination(
    val id: Long,
    val name: String?,
    val type: DestinationType?,
    val stationId: String?,
    val sort: Long?,
    val station: Station? = null
    ) : Serializable
