/*
 * Holds the values allowed for bikeParkingFacilityProvider; one constant exists.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

enum class FacilityProvider {
    BIKEANDRIDEBOX
}
