/*
 * Request body holding one points string, serialized through Moshi's generated adapter.
 */
package de.belsanex.busguide.routeselection.a2b

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class A2bRequest(val points: String)
