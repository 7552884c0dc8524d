/*
 * Extension functions classify a Product. Some read its product parameter sets and return true as
 * soon as one set has the wanted value. The others look only at productNameResourceId: they either
 * map it to an STProductType ordinal for ordering or test it against fixed id lists, and one id
 * can fall in several lists. A field-by-field equality check completes the set.
 */
package de.torvero.ticketing.heag.product.domain.model.util

import de.torvero.ticketing.heag.product.domain.model.Product

/**
 * firstOrNull { ... } != null acts as any. It is false when no set has a travellerName, when the
 * list is empty, or when productParameterSets is null.
 */
fun Product.requireTravellerNames(): Boolean =
    this.productParameterSets?.firstOrNull { it.productParameters?.travellerName != null } != null

/**
 * Only an explicit true counts; a false or null flag, or a missing tripDate, leaves the set
 * unmatched.
 */
fun Product.requireTripDate(): Boolean =
    this.productParameterSets?.firstOrNull { it.productParameters?.tripDate?.purchaseInAdvanceAllowed == true } != null

/**
 * The tariff class id is compared exactly and case-sensitively with "Kinder".
 */
fun Product.childTicket(): Boolean =
    this.productParameterSets?.firstOrNull { it.productParameters?.tariffClass?.id == "Kinder" } != null

// Position of the product type in STProductType; unknown types sort last.
fun Product.sortOrder(): Int {
    // The short-distance keys accept mixed-case suffixes such as "_A0_1000m" as well as the
    // upper-case "_A0_1000M" spelling that isEinzelfahrtschein and isHighlight test.
    return when (this.productNameResourceId) {
        "LBL_G_KURZSTRECKE" -> STProductType.LBL_G_KURZSTRECKE
        "LBL_PG_KURZSTRECKE_A_2000M" -> STProductType.LBL_PG_KURZSTRECKE_A_2000M
        "LBL_PG_KURZSTRECKE_A0_1000m", "LBL_PG_KURZSTRECKE_A0_1000M" -> STProductType.LBL_PG_KURZSTRECKE_A0_1000M
        "LBL_PG_KURZSTRECKE_ÜTG_2000m", "LBL_PG_KURZSTRECKE_ÜTG_2000M" -> STProductType.LBL_PG_KURZSTRECKE_ÜTG_2000M
        "LBL_PG_KURZSTRECKE_1500m", "LBL_PG_KURZSTRECKE_1500M" -> STProductType.LBL_PG_KURZSTRECKE_1500M
        "LBL_PG_EINZELFAHRSCHEIN_AIRLINER" -> STProductType.LBL_PG_EINZELFAHRSCHEIN_AIRLINER
        "LBL_PG_ZUSCHLAG_AIRLINER" -> STProductType.LBL_PG_ZUSCHLAG_AIRLINER
        "LBL_PG_EINZELFAHRSCHEIN" -> STProductType.LBL_PG_EINZELFAHRSCHEIN
        "LBL_PG_HEINERFESTTICKET" -> STProductType.LBL_PG_HEINERFESTTICKET
        "LBL_PG_SCHLOSSGRABENFESTTICKET" -> STProductType.LBL_PG_SCHLOSSGRABENFESTTICKET
        "LBL_PG_TAGESKARTE" -> STProductType.LBL_PG_TAGESKARTE
        "LBL_PG_GRUPPENTAGESKARTE" -> STProductType.LBL_PG_GRUPPENTAGESKARTE
        "LBL_PG_HESSENTICKET" -> STProductType.LBL_PG_HESSENTICKET
        "LBL_PG_WOCHENKARTE" -> STProductType.LBL_PG_WOCHENKARTE
        "LBL_PG_WOCHENKARTE_AIRLINER" -> STProductType.LBL_PG_WOCHENKARTE_AIRLINER
        "LBL_PG_MONATSKARTE" -> STProductType.LBL_PG_MONATSKARTE
        "LBL_PG_MONATSKARTE_AIRLINER" -> STProductType.LBL_PG_MONATSKARTE_AIRLINER
        "LBL_PG_9_UHR_MONATSKARTE" -> STProductType.LBL_PG_9_UHR_MONATSKARTE
        "LBL_PG_9_UHR_MONATSKARTE_AIRLINER" -> STProductType.LBL_PG_9_UHR_MONATSKARTE_AIRLINER
        "LBL_PG_ZUSCHLAG_EINZELFAHRT" -> STProductType.LBL_PG_ZUSCHLAG_EINZELFAHRT
        "LBL_PG_ZUSCHLAG_WOCHENKARTE" -> STProductType.LBL_PG_ZUSCHLAG_WOCHENKARTE
        "LBL_PG_ZUSCHLAG_MONATSKARTEAGESKARTE" -> STProductType.LBL_PG_ZUSCHLAG_MONATSKARTEAGESKARTE
        else -> STProductType.others
    }.ordinal
}

/**
 * Single rides are the single tickets, the airliner and single-ride surcharges, and the five
 * short-distance ids. Day, festival, group and Hessen tickets fall outside both this group and
 * isZeitkarte.
 */
fun Product.isEinzelfahrtschein(): Boolean {
    return productNameResourceId == "LBL_PG_EINZELFAHRSCHEIN" ||
            productNameResourceId == "LBL_PG_EINZELFAHRSCHEIN_AIRLINER" ||
            productNameResourceId == "LBL_PG_ZUSCHLAG_AIRLINER" ||
            productNameResourceId == "LBL_PG_ZUSCHLAG_EINZELFAHRT" ||
            productNameResourceId == "LBL_G_KURZSTRECKE" ||
            productNameResourceId == "LBL_PG_KURZSTRECKE_A_2000M" ||
            productNameResourceId == "LBL_PG_KURZSTRECKE_A0_1000M" ||
            productNameResourceId == "LBL_PG_KURZSTRECKE_ÜTG_2000M" ||
            productNameResourceId == "LBL_PG_KURZSTRECKE_1500M"
}

/**
 * Time tickets are the weekly and monthly products, their airliner and 9-Uhr variants, and the
 * weekly and monthly surcharges. None of them is also a single ride.
 */
fun Product.isZeitkarte(): Boolean {
    return productNameResourceId == "LBL_PG_WOCHENKARTE" ||
            productNameResourceId == "LBL_PG_WOCHENKARTE_AIRLINER" ||
            productNameResourceId == "LBL_PG_ZUSCHLAG_WOCHENKARTE" ||
            productNameResourceId == "LBL_PG_MONATSKARTE" ||
            productNameResourceId == "LBL_PG_MONATSKARTE_AIRLINER" ||
            productNameResourceId == "LBL_PG_9_UHR_MONATSKARTE" ||
            productNameResourceId == "LBL_PG_9_UHR_MONATSKARTE_AIRLINER" ||
            productNameResourceId == "LBL_PG_ZUSCHLAG_MONATSKARTEAGESKARTE"
}

/**
 * In their upper-case spellings, these ids are exactly the ones whose sortOrder is 0 to 11, so
 * highlights sort ahead of every other known type. For example, LBL_PG_TAGESKARTE gives 10 and is
 * a highlight, while LBL_PG_HESSENTICKET gives 12 and is not.
 */
fun Product.isHighlight(): Boolean {
    return productNameResourceId == "LBL_G_KURZSTRECKE" ||
            productNameResourceId == "LBL_PG_KURZSTRECKE_A_2000M" ||
            productNameResourceId == "LBL_PG_KURZSTRECKE_A0_1000M" ||
            productNameResourceId == "LBL_PG_KURZSTRECKE_ÜTG_2000M" ||
            productNameResourceId == "LBL_PG_KURZSTRECKE_1500M" ||
            productNameResourceId == "LBL_PG_EINZELFAHRSCHEIN_AIRLINER" ||
            productNameResourceId == "LBL_PG_ZUSCHLAG_AIRLINER" ||
            productNameResourceId == "LBL_PG_EINZELFAHRSCHEIN" ||
            productNameResourceId == "LBL_PG_HEINERFESTTICKET" ||
            productNameResourceId == "LBL_PG_SCHLOSSGRABENFESTTICKET" ||
            productNameResourceId == "LBL_PG_TAGESKARTE" ||
            productNameResourceId == "LBL_PG_GRUPPENTAGESKARTE"
}

fun Product.isHessenTicket(): Boolean {
    return productNameResourceId == "LBL_PG_HESSENTICKET"
}

/**
 * Products are equal when class, group, the name, specific name, detail and hint ids, tarifId, and
 * the relation's start, destination and vias all match with ==. Every check runs even after a
 * mismatch, and productParameterSets is not compared.
 */
fun Product.compare(product: Product): Boolean {
    var result = true
    if (this.productClassId != product.productClassId) {
        result = false
    }
    if (this.groupNameResourceId != product.groupNameResourceId) {
        result = false
    }
    if (this.productNameResourceId != product.productNameResourceId) {
        result = false
    }
    if (this.specificProductNameResourceId != product.specificProductNameResourceId) {
        result = false
    }
    if (this.productDetailResourceId != product.productDetailResourceId) {
        result = false
    }
    if (this.productHintResourceId != product.productHintResourceId) {
        result = false
    }
    if (this.tarifId != product.tarifId) {
        result = false
    }
    // Through the safe calls, a null relation reads as null fields. Two products without a
    // relation therefore match, as does a missing relation against one whose three fields are
    // null.
    if (this.relation?.start != product.relation?.start) {
        result = false
    }
    if (this.relation?.destination != product.relation?.destination) {
        result = false
    }
    if (this.relation?.vias != product.relation?.vias) {
        result = false
    }
    return result
}
