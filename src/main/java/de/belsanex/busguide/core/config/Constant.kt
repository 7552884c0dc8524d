/*
 * Holds string keys shared between code that writes a value under a key and code that reads it
 * back.
 */
package de.belsanex.busguide.core.config

/**
 * Each value equals its constant's name, so keys stay distinct as long as the names do. Writer and
 * reader must use the same constant.
 */
object Constant {
    const val TITLE = "TITLE"
    const val CONTENT = "CONTENT"
    const val OPEN_ROUTE = "OPEN_ROUTE"
    const val MAP_FILTER = "MAP_FILTER"
    const val DATA = "DATA"
    const val REPORT_ENABLE = "REPORT_ENABLE"
    const val SELECTION_TYPE = "SELECTION_TYPE"
    const val SHOW_ONLY_STATIONS = "SHOW_ONLY_STATIONS"
    const val ADD_WALKWAY = "ADD_WALKWAY"
    const val FROM_BUS_RADAR = "FROM_BUS_RADAR"
    const val FROM_ROUTE_TAB = "FROM_ROUTE_TAB"
    const val ACCESSIBILITY_INFO = "ACCESSIBILITY_INFO"
    const val ADD_FAVORITE_STATIONS = "ADD_FAVORITE_STATIONS"
}
