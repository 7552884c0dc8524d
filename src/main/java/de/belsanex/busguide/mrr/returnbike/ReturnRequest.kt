package de.belsanex.busguide.mrr.returnbike

import d.l.a.g_2
import d.l.a.i_2

@i_2(generateAdapter = true)
data class ReturnRequest(
    @g_2(name = "loginkey") val token: String,
    @g_2(name = "placeID") val placeId: String,
    val bikeNumber: String
)
