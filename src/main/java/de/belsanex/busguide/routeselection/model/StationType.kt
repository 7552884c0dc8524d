/*
 * Pairs each station kind with a fixed string value, such as Location with loc and Coordinate with
 * coord.
 */
package de.belsanex.busguide.routeselection.model

enum class StationType(val value: String) {
    Stop("stop"), Poi("poi"), Street("street"), SingleHouse("singlehouse"), Location("loc"),
    Coordinate("coord"), Custom("custom"), DASDIES("dasdies"), NEXTBIKE("nextbike"),
    GHE_LOCATION("gheLocation"),
}
