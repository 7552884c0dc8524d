package de.torvero.ticketing.taf.product.domain.model

/**
 * Moshi's default enum adapter matches constants by name, so renaming one changes the JSON it
 * reads and writes.
 */
enum class ProductConfigType {
    /** Konfiguration über Haltestelle */
    HALTESTELLE,
    /** Konfiguration über Tag */
    TAG,
    /** Konfiguration über Wabe */
    WABE,
    /** Konfiguration über Zone */
    ZONE,
    /** Konfiguration über Box */
    BOX,
    /** Konfiguration über Zeitraum */
    ZEITRAUM,
    /** Konfiguration über Region */
    REGION,
    ZENTRALTARIFGEBIET,
    /** Konfiguration über Personenanzahl */
    PERSONENANZAHL,
    UNBEKANNT
}
