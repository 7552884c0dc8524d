package de.belsanex.busguide.routeselection.a2b

import d.l.a.JsonClass

@JsonClass(generateAdapter = true)
data class A2bRequest(val points: String)
