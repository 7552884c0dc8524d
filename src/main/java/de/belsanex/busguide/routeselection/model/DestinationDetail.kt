/*
 * Holds one destination together with its resolved station and its sort value; every field
 * defaults to null.
 */
package de.belsanex.busguide.routeselection.model

data class DestinationDetail(
        val id: Long? = null,
        val name: String? = null,
        val type: DestinationType? = null,
        val station: Station? = null,
        val sort: Long? = null
)
