/*
 * Read-only helper flags on catalog elements, each a comparison of an element's type or name with
 * a fixed value. The start and stop zone and Wabe flags combine a type check with an exact,
 * case-sensitive name match.
 */
@file:JvmName("CatalogResponseKt")

package de.torvero.ticketing.taf.product.domain.model

/**
 * Only the option named "2 Waben" counts as not a tariff; any other name, however spelled, does.
 */
val ProductOption.isTariff: Boolean
    get() = name != "2 Waben"

val Product.isMultiTicket: Boolean
    get() = type == ProductType.MEHRFAHRTENKARTE_TICKET

val Product.isBikeBox: Boolean
    get() = type == ProductType.FAHRRADBOX

val ProductConfig.isPersonCount: Boolean
    get() = type == ProductConfigType.PERSONENANZAHL

val ProductConfig.isWabe: Boolean
    get() = type == ProductConfigType.WABE

val ProductConfig.isZone: Boolean
    get() = type == ProductConfigType.ZONE

/**
 * Both checks must hold: a ZONE config under another name is neither start nor stop zone.
 */
val ProductConfig.isStartZone: Boolean
    get() = isZone && name == "Startzone"

val ProductConfig.isStopZone: Boolean
    get() = isZone && name == "Zweite Zone"

val ProductConfig.isStartWabe: Boolean
    get() = isWabe && name == "Startwabe"

val ProductConfig.isStopWabe: Boolean
    get() = isWabe && name == "Zielwabe"

val ProductConfig.isStation: Boolean
    get() = type == ProductConfigType.HALTESTELLE

val ProductConfig.isZentralTarifgebiet: Boolean
    get() = type == ProductConfigType.ZENTRALTARIFGEBIET

val ProductConfig.isRegion: Boolean
    get() = type == ProductConfigType.REGION
