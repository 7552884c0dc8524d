package de.belsanex.busguide.map.mapobjects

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
