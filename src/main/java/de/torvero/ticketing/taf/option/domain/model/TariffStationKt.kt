/*
 * Extension helpers that turn tariff stations and zones into product configuration objects.
 */
@file:JvmName("TariffStationKt")

package de.torvero.ticketing.taf.option.domain.model

import de.torvero.ticketing.taf.product.domain.model.StationConfig
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig

/**
 * An empty locality gives just the name; otherwise the result is locality, a comma and the name,
 * e.g. "Mitte, Markt".
 */
fun TariffStation.fullName(): String = if (locality.isEmpty()) name else "$locality, $name"

fun TariffStation.toConfig(): StationConfig {
    return StationConfig(id, fullName(), listOf(wabe))
}

fun TariffStationZone.toTariffZone(): ZoneConfig {
    return ZoneConfig(id, name, priceLevel)
}
