/*
 * Declaration order is the product ranking, because sortOrder returns an entry's ordinal. Moving
 * an entry moves that product in sorted lists and breaks the match between ordinals 0 to 11 and
 * the isHighlight ids.
 */
package de.torvero.ticketing.heag.product.domain.model.util

enum class STProductType {
    LBL_G_KURZSTRECKE,
    LBL_PG_KURZSTRECKE_A_2000M,
    LBL_PG_KURZSTRECKE_A0_1000M,
    LBL_PG_KURZSTRECKE_ÜTG_2000M,
    LBL_PG_KURZSTRECKE_1500M,
    LBL_PG_EINZELFAHRSCHEIN_AIRLINER,
    LBL_PG_ZUSCHLAG_AIRLINER,
    LBL_PG_EINZELFAHRSCHEIN,
    LBL_PG_HEINERFESTTICKET,
    LBL_PG_SCHLOSSGRABENFESTTICKET,
    LBL_PG_TAGESKARTE,
    LBL_PG_GRUPPENTAGESKARTE,
    LBL_PG_HESSENTICKET,
    LBL_PG_WOCHENKARTE,
    LBL_PG_WOCHENKARTE_AIRLINER,
    LBL_PG_MONATSKARTE,
    LBL_PG_MONATSKARTE_AIRLINER,
    LBL_PG_9_UHR_MONATSKARTE,
    LBL_PG_9_UHR_MONATSKARTE_AIRLINER,
    LBL_PG_ZUSCHLAG_EINZELFAHRT,
    LBL_PG_ZUSCHLAG_WOCHENKARTE,
    LBL_PG_ZUSCHLAG_MONATSKARTEAGESKARTE,
    /**
     * This entry must stay last; at ordinal 22 it places every unmatched id after all known types.
     */
    others
}
