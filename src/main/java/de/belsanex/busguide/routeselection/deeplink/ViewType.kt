/*
 * A serializable target view name with optional station id, sku or list-position parameters.
 */
package de.belsanex.busguide.routeselection.deeplink

import java.io.Serializable

data class ViewType(
        val viewType: String,
        val sku: String? = null,
        val stationID: String? = null,
        val position: Int? = null
) : Serializable
