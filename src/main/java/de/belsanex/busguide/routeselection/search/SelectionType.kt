/*
 * Lists three selection kinds: departure, intermediate and destination.
 */
package de.belsanex.busguide.routeselection.search

enum class SelectionType {
    DEPARTURE, INTERMEDIATE, DESTINATION
}
