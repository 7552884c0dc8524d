package de.belsanex.busguide.currentinfo

/**
 * Categories a current info entry can belong to.
 */
enum class CurrentInfoType {
    SHORT_TERM, PLANNED, ACCESSIBLE, SPECIAL
}
