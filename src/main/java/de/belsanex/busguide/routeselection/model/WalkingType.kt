package de.belsanex.busguide.routeselection.model

import d.l.a.g_2

/**
 * Ways of moving along a walkway, for example stairs, escalator, elevator or ramp.
 */
enum class WalkingType {

    /**
     * The name argument pins each constant's serialized name, so renaming a constant does not
     * change the wire value.
     */
    @g_2(name = "STAIRS_DOWN")
    STAIRS_DOWN,

    @g_2(name = "STAIRS_UP")
    STAIRS_UP,

    @g_2(name = "ESCALATOR_DOWN")
    ESCALATOR_DOWN,

    @g_2(name = "ESCALATOR_UP")
    ESCALATOR_UP,

    @g_2(name = "ELEVATOR_DOWN")
    ELEVATOR_DOWN,

    @g_2(name = "ELEVATOR_UP")
    ELEVATOR_UP,

    @g_2(name = "RAMP_DOWN")
    RAMP_DOWN,

    @g_2(name = "RAMP_UP")
    RAMP_UP;

}
