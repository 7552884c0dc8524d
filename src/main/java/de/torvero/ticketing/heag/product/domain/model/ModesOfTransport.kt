/*
 * Lists the transport modes, from bus and tram through rail classes to ferry.
 */
package de.torvero.ticketing.heag.product.domain.model

enum class ModesOfTransport {
    Bus,
    Tram,
    Metro,
    CityTrain,
    RegionalTrain,
    RegionalExpress,
    InterRegional,
    Ice,
    Ferry
}
