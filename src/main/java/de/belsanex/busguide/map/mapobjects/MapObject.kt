/*
 * Describes one point shown on the map as an immutable record that Moshi can read and Java can
 * serialize: a Type tag, coordinates, a distance and many optional text, link, HTML and list
 * payloads. Type is a closed set of singletons, each carrying its string value, plus Unknown,
 * which keeps any other string. The is… extension functions let callers branch on the tag by
 * equality.
 */
package de.belsanex.busguide.map.mapobjects

import com.squareup.moshi.JsonClass

import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.tierscooter.domain.model.VoucherCampaign

import java.io.Serializable

/**
 * Class containing all infos of a map object.
 */
@JsonClass(generateAdapter = true)
data class MapObject(
    val type: Type,
    val id: String,
    val name: String?,
    val locality: String?,
    val latitude: Double,
    val longitude: Double,
    val accessible: Boolean?,
    val imageName: String?,
    val content: String?,
    val distance: Int,
    val externalLink: String?,
    val externalLinkLabel: String?,
    val additionalInfos: String?,
    val html: String?,
    val headline: String?,
    val logoName: String?,
    val gheLocation: GheLocation?,
    val additionalInfoUrl: String?,
    val available: Int?,
    val links: List<MapObjectLink>?,
    val htmls: List<MapObjectHtml>?,
    val voucherCampaign: VoucherCampaign?,
    val attachedStations: List<MapObject>?,
    val accessibilityPlatforms: List<AccessibilityPlatform>?,
    val externalFallbackLink: String?,
    val subtitle: String?,
    val placeImages: List<String>? = null,
    val termsAndConditions: List<Any> = emptyList(),
    val supportCenter: List<Any> = emptyList(),
    val timeSlices: List<Any> = emptyList(),
    val travelPeriods: List<Any> = emptyList()
) : Serializable {

    /**
     * Each known kind is a singleton that holds its wire string; value is open so that Unknown can
     * override it with whatever string it was built from.
     */
    sealed class Type(open val value: String) {

        object Stop : Type("stop")

        object BikeAndRide : Type("bikeandride")

        object StadtMobil : Type("stadtmobil")

        object RuhrAuto : Type("ruhrauto")

        /**
         * Wire values do not always echo the object names: GreenCityEssen is "gheLocation" and
         * Flinkster is "flinksterArea". Map strings to kinds by value, not by name.
         */
        object GreenCityEssen : Type("gheLocation")

        object Metropolradruhr : Type("metropolradruhr")

        object MobilStation : Type("mobilstation")

        object Flinkster : Type("flinksterArea")

        object BikeBox : Type("bikeBox")

        object CircEscooter: Type("circescooter")

        object TierEscooter: Type("tier")

        object SigoBike: Type("sigobike")

        object SigoLast: Type("sigolast")

        /**
         * As a data class, two Unknown instances with the same value are equal, while each
         * singleton equals only itself. None of the is… helpers returns true for Unknown.
         */
        data class Unknown(override val value: String): Type(value)
    }

}

/**
 * Each helper is a plain equality check against one Type constant, so exactly one of these is true
 * for any value. Adding a Type constant needs its own helper if callers branch this way.
 */
fun MapObject.Type.isStop(): Boolean = this == MapObject.Type.Stop
fun MapObject.Type.isGreenCityEssen(): Boolean = this == MapObject.Type.GreenCityEssen
fun MapObject.Type.isMetropolradruhr(): Boolean = this == MapObject.Type.Metropolradruhr
fun MapObject.Type.isMobilStation(): Boolean = this == MapObject.Type.MobilStation
fun MapObject.Type.isBikeAndRide(): Boolean = this == MapObject.Type.BikeAndRide
fun MapObject.Type.isBikeBox(): Boolean = this == MapObject.Type.BikeBox
fun MapObject.Type.isFlinkster(): Boolean = this == MapObject.Type.Flinkster
fun MapObject.Type.isRuhrAuto(): Boolean = this == MapObject.Type.RuhrAuto
fun MapObject.Type.isStadtMobil(): Boolean = this == MapObject.Type.StadtMobil
fun MapObject.Type.isTierEscooter(): Boolean = this == MapObject.Type.TierEscooter
fun MapObject.Type.isSigoLast(): Boolean = this == MapObject.Type.SigoLast
fun MapObject.Type.isSigoBike(): Boolean = this == MapObject.Type.SigoBike
fun MapObject.Type.isCircEscooter(): Boolean = this == MapObject.Type.CircEscooter
