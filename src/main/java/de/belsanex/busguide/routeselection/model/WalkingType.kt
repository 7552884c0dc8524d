package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.Json

/**
 * Ways of moving along a walkway, for example stairs, escalator, elevator or ramp.
 */
enum class WalkingType {

    /**
     * The name argument pins each constant's serialized name, so renaming a constant does not
     * change the wire value.
     */
    @Json(name = "STAIRS_DOWN")
    STAIRS_DOWN,

    @Json(name = "STAIRS_UP")
    STAIRS_UP,

    @Json(name = "ESCALATOR_DOWN")
    ESCALATOR_DOWN,

    @Json(name = "ESCALATOR_UP")
    ESCALATOR_UP,

    @Json(name = "ELEVATOR_DOWN")
    ELEVATOR_DOWN,

    @Json(name = "ELEVATOR_UP")
    ELEVATOR_UP,

    @Json(name = "RAMP_DOWN")
    RAMP_DOWN,

    @Json(name = "RAMP_UP")
    RAMP_UP;

}
