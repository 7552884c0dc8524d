/*
 * Builds the ride preference groups from values kept in a PreferencesRepository and offers getters
 * that read single stored values back. Each group pairs a status key (SETTING_*), which holds the
 * user's raw choice as an int or as a set of numeric strings, with a value key (VALUE_*), which
 * receives the group's computed value. initSettings reads every status key, marks the matching
 * shared RideSetting instances as checked, assembles the groups in a fixed order and then writes
 * each group's value. The constructor, getSettings and reset all run it. saveChanged writes one
 * edited group back through the same two keys.
 */
package de.belsanex.busguide.setting.ride

import de.belsanex.busguide.R
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.models.transportationMeans

class RideSettingController(private val preferencesRepository: PreferencesRepository) {

    /**
     * Replaced by a new list on every initSettings call. The init block calls initSettings before
     * construction finishes, so the lateinit property is set before any public method can run.
     */
    private lateinit var settingGroups: MutableList<AbstractSettingGroup>

    /**
     * These RideSetting fields are single instances reused on every rebuild. The init*Group
     * helpers overwrite isChecked on them in place and return the same lists, not copies.
     */
    private val mobilityLimited = RideSetting(R.string.title_setting_limited_mobility, VALUE_NO_SOLID_STAIRS)
    private val visionLimited = RideSetting(R.string.title_setting_limited_vision, VALUE_NO_ESCALATOR)
    private val limitedSettings: List<RideSetting> = listOf(mobilityLimited, visionLimited)
    /**
     * Empty, so the limited group has nothing checked until SETTING_LIMITED is stored.
     */
    private val defaultLimitedSettings = arrayListOf<RideSetting>()

    private val noSolidStairs = RideSetting(R.string.title_setting_no_solid_stairs, VALUE_NO_SOLID_STAIRS)
    private val noEscalator = RideSetting(R.string.title_setting_no_escalator, VALUE_NO_ESCALATOR)
    private val noElevators = RideSetting(R.string.title_setting_no_elevators, VALUE_NO_ELEVATORS)
    private val lowPlatformVhcl = RideSetting(R.string.title_setting_low_platform_vhcl, VALUE_LOW_PLATFORM_VHCL)
    private val wheelchair = RideSetting(R.string.title_setting_wheelchair, VALUE_WHEELCHAIR)
    /**
     * These are the entries of the limited group that initSettings adds. Their values 1, 2 and 4
     * are matched as the strings "1", "2" and "4" in the SETTING_LIMITED set.
     */
    private val efaLimitedSettings: List<RideSetting> = listOf(noSolidStairs, noEscalator, noElevators)

    private val slow = RideSetting(R.string.title_setting_walk_speed_slow, 0)
    private val normal = RideSetting(R.string.title_setting_walk_speed_normal, 1)
    private val fast = RideSetting(R.string.title_setting_walk_speed_fast, 2)
    /**
     * Values 0 to 2 are compared directly with the int under SETTING_WALK_SPEED. getWalkSpeedValue
     * falls back to normal (1).
     */
    private val walkSpeedSettings: List<RideSetting> = listOf(slow, normal, fast)

    private val fastRoute = RideSetting(R.string.title_setting_route_option_fast_route, 0)
    private val leastChanges = RideSetting(R.string.title_setting_route_option_least_changes, 1)
    private val shortestWalkway = RideSetting(R.string.title_setting_route_option_shortest_walkway, 2)
    private val routeOptionSettings: List<RideSetting> = listOf(fastRoute, leastChanges, shortestWalkway)

    private val fastBikeRoute = RideSetting(R.string.title_setting_bike_option_shortest_way, 0)
    private val avoidMainStreet = RideSetting(R.string.title_setting_bike_option_avoid_main_street, VALUE_AVOID_MAIN_STREET)
    private val preferBikeway = RideSetting(R.string.title_setting_bike_option_prefer_bike_way, VALUE_PREFER_BIKEWAY)

    private val maxChangesDirect = RideSetting(R.string.title_setting_max_changes_direct, 0)
    private val maxChanges1 = RideSetting(R.string.title_setting_max_changes_1, 1)
    private val maxChanges2 = RideSetting(R.string.title_setting_max_changes_2, 2)
    /**
     * 9 is also the fallback in getMaxChangesValue and maxChanges, so with nothing stored this
     * entry is the checked one.
     */
    private val maxChangesAny = RideSetting(R.string.title_setting_max_changes_any, 9)
    private val maxChangesSettings: List<RideSetting> = listOf(maxChangesDirect, maxChanges1, maxChanges2, maxChangesAny)

    private val bikeTakeAlongRequired = RideSetting(R.string.title_setting_bike_take_along_required, 1)
    private val bikeTakeAlongSettings: List<RideSetting> = listOf(bikeTakeAlongRequired)
    /**
     * Empty default, so take-along stays unchecked until a set is stored.
     */
    private val defaultBikeTakeAlongSettings = emptyList<RideSetting>()

    private val replaceWalkway = RideSetting(R.string.title_setting_replace_walkway, 1)
    private val replaceWalkwaySettings: List<RideSetting> = listOf(replaceWalkway)
    /**
     * Empty default, so replace-walkway stays unchecked until a set is stored.
     */
    private val defaultReplaceWalkwaySettings = emptyList<RideSetting>()

    /**
     * Title id 0 and a starting value of 2. initMaxWalkway overwrites the value with the stored
     * duration on every rebuild, and the constructor already triggers one.
     */
    private val maxWalkway = RideSetting(0, 2)
    private val maxWalkwaySettings: List<RideSetting> = listOf(maxWalkway)

    private val useProxFootSearch = RideSetting(R.string.title_setting_use_prox_foot_search, 1)
    private val optionSettings: List<RideSetting> = listOf(useProxFootSearch)
    /**
     * The default has this entry, so with nothing stored the option set is {"1"} and the setting
     * starts checked.
     */
    private val defaultOptionSettings = listOf(useProxFootSearch)

    /**
     * The !! throws NullPointerException during construction if transportationMeans returns null
     * for the type.
     */
    private val trainValue = transportationMeans(TransportType.TRAIN)!!
    private val trainSetting = RideSetting(R.drawable.train, R.string.title_setting_transport_zug, trainValue)

    private val iceValue = transportationMeans(TransportType.ICE)!!
    private val icValue = transportationMeans(TransportType.IC)!!
    /**
     * The two values are summed into one setting, so a single checkbox is stored as one numeric
     * string covering both types.
     */
    private val iceIcValue = iceValue + icValue
    private val iceSetting = RideSetting(R.drawable.ice, R.string.title_setting_transport_ice_ec_ic, iceIcValue)

    private val sbahnValue = transportationMeans(TransportType.S_BAHN)!!
    private val sbahnSetting = RideSetting(R.drawable.sbahn, R.string.title_setting_transport_sbahn, sbahnValue)

    private val ubahnValue = transportationMeans(TransportType.U_BAHN)!!
    private val ubahnSetting = RideSetting(R.drawable.ubahn, R.string.title_setting_transport_ubahn, ubahnValue)

    private val tramValue = transportationMeans(TransportType.TRAM)!!
    private val strassenbahnSetting = RideSetting(R.drawable.tram, R.string.title_setting_transport_strassenbahn, tramValue)

    private val busValue = transportationMeans(TransportType.BUS)!!
    private val busSetting = RideSetting(R.drawable.bus, R.string.title_setting_transport_bus, busValue)

    private val astValue = transportationMeans(TransportType.AST)!!
    private val astSetting = RideSetting(R.drawable.ast, R.string.title_setting_transport_sonstige, astValue)


    /**
     * The order of additions here, followed by the four entries the init block appends, is the
     * order of the transport group.
     */
    private val transportSettings: MutableList<RideSetting> = ArrayList<RideSetting>().apply {
        add(iceSetting)
        add(trainSetting)
        add(sbahnSetting)
        add(ubahnSetting)
        add(strassenbahnSetting)
        add(busSetting)
        add(astSetting)
    }

    /**
     * The copy is taken before the init block runs. The init block appends the same four settings
     * to both lists, so every transport entry is checked by default.
     */
    private val defaultTransportSettings = ArrayList(transportSettings)


    /**
     * Runs after all property initializers above, so the lists exist. initSettings comes last
     * because it needs both transport lists complete.
     */
    init {
        val bikeValue = transportationMeans(TransportType.BIKE)!!
        val bikeSetting = RideSetting(R.drawable.bike, R.string.title_setting_transport_bike, bikeValue)
        transportSettings.add(bikeSetting)
        defaultTransportSettings.add(bikeSetting)

        val walkwayValue = transportationMeans(TransportType.WALKWAY)!!
        val walkwaySetting = RideSetting(R.drawable.walkway, R.string.title_setting_transport_walkway, walkwayValue)
        transportSettings.add(walkwaySetting)
        defaultTransportSettings.add(walkwaySetting)

        val carSharingValue = transportationMeans(TransportType.CAR_SHARING)!!
        val carSharingSetting = RideSetting(R.drawable.car_sharing, R.string.title_setting_transport_car_sharing, carSharingValue)
        transportSettings.add(carSharingSetting)
        defaultTransportSettings.add(carSharingSetting)

        val busOnDemandValue = transportationMeans(TransportType.BUS_ON_DEMAND)!!
        val busOnDemandSetting = RideSetting(R.drawable.bus_on_demand, R.string.transport_type_bus_on_demand, busOnDemandValue)
        transportSettings.add(busOnDemandSetting)
        defaultTransportSettings.add(busOnDemandSetting)

        initSettings()
    }

    companion object {

        const val SETTING_MAX_WALKING_DURATION = "SETTING_MAX_WALKING_DURATION"

        @Suppress("SpellCheckingInspection")
        const val SETTING_LIMITED = "SETTING_LIMITED"
        const val VALUE_LIMITED = "VALUE_LIMITED"

        @Suppress("SpellCheckingInspection")
        const val SETTING_ROUTE_OPTION = "SETTING_ROUTE_OPTION"
        const val VALUE_ROUTE_OPTION = "VALUE_ROUTE_OPTION"

        @Suppress("SpellCheckingInspection")
        const val SETTING_WALK_SPEED = "SETTING_WALK_SPEED"
        const val VALUE_WALK_SPEED = "VALUE_WALK_SPEED"

        @Suppress("SpellCheckingInspection")
        const val SETTING_TRANSPORT = "SETTING_TRANSPORT"
        const val VALUE_TRANSPORT = "VALUE_TRANSPORT"

        @Suppress("SpellCheckingInspection")
        const val SETTING_BIKE = "SETTING_BIKE"
        const val VALUE_BIKE = "VALUE_BIKE"

        @Suppress("SpellCheckingInspection")
        const val SETTING_OPTION = "SETTING_OPTION"
        const val VALUE_OPTION = "VALUE_OPTION"

        @Suppress("SpellCheckingInspection")
        const val SETTING_MAX_CHANGES = "SETTING_MAX_CHANGES"
        const val VALUE_MAX_CHANGES = "VALUE_MAX_CHANGES"

        @Suppress("SpellCheckingInspection")
        const val SETTING_BIKE_TAKE_ALONG = "SETTING_BIKE_TAKE_ALONG"
        const val VALUE_BIKE_TAKE_ALONG = "VALUE_BIKE_TAKE_ALONG"

        @Suppress("SpellCheckingInspection")
        const val VALUE_MAX_WALKING_DURATION = "VALUE_MAX_WALKING_DURATION"

        @Suppress("SpellCheckingInspection")
        const val SETTING_REPLACE_WALKWAY = "SETTING_REPLACE_WALKWAY"
        const val VALUE_REPLACE_WALKWAY = "VALUE_REPLACE_WALKWAY"

        /**
         * Each limited value is a distinct power of two, so no two of them share a bit.
         */
        const val VALUE_NO_SOLID_STAIRS = 1
        const val VALUE_NO_ESCALATOR = 2
        const val VALUE_NO_ELEVATORS = 4
        const val VALUE_LOW_PLATFORM_VHCL = 8
        const val VALUE_WHEELCHAIR = 16
        /**
         * The bike option values reuse the numbers 1 and 2, but they are stored under
         * SETTING_BIKE, separate from the limited flags.
         */
        const val VALUE_AVOID_MAIN_STREET = 1
        const val VALUE_PREFER_BIKEWAY = 2
    }

    /**
     * Rebuilds from the current preferences on every call, so the result reflects anything stored
     * since the last call. As a side effect it also rewrites every VALUE_* key.
     */
    fun getSettings(): List<AbstractSettingGroup> {
        initSettings()
        return settingGroups
    }

    /**
     * Multi-value groups match each entry's value against a stored string set. Single-value groups
     * check the entry whose value equals a stored int. Max walking duration copies the stored int
     * into its entry. Nothing is read from the VALUE_* keys here; they are only written.
     */
    fun initSettings() {

        val limited = LimitedSettings(
            SETTING_LIMITED,
            VALUE_LIMITED,
            R.string.title_setting_limited,
            R.string.title_setting_limited_description,
            initMultiValueGroup(limitedSettings, getLimitedValue())
        )

        // This instance, built from the three entries of efaLimitedSettings, is the limited group
        // placed in settingGroups.
        val efaLimited = LimitedSettings(
            SETTING_LIMITED,
            VALUE_LIMITED,
            R.string.title_setting_limited,
            R.string.title_setting_limited_description,
            initMultiValueGroup(efaLimitedSettings, getLimitedValue())
        )

        val routeOption = RouteOptionSettings(
            SETTING_ROUTE_OPTION,
            VALUE_ROUTE_OPTION,
            R.string.title_setting_route_option,
            initSingleValueGroup(routeOptionSettings, getRouteOptionValue())
        )

        val walkSpeed = WalkSpeedSettings(
            SETTING_WALK_SPEED,
            VALUE_WALK_SPEED,
            R.string.title_setting_walk_speed,
            initSingleValueGroup(walkSpeedSettings, getWalkSpeedValue())
        )

        val transport = TransportSettings(
            SETTING_TRANSPORT,
            VALUE_TRANSPORT,
            R.string.title_setting_transport,
            initMultiValueGroup(transportSettings, getTransportValue())
        )

        // A single-value group whose entries come from initBikeSettings, checked against the int
        // under SETTING_BIKE.
        val bike = BikeSpeedSettings(
            SETTING_BIKE,
            VALUE_BIKE,
            R.string.title_setting_bike_option,
            initSingleValueGroup(initBikeSettings(), getBikeOptionValue())
        )

        val option = OptionSettings(
            SETTING_OPTION,
            VALUE_OPTION,
            R.string.title_setting_options,
            initMultiValueGroup(optionSettings, getOptionValue())
        )

        val maxChanges = MaxChangesSettings(
            SETTING_MAX_CHANGES,
            VALUE_MAX_CHANGES,
            R.string.title_setting_max_changes,
            initSingleValueGroup(maxChangesSettings, getMaxChangesValue())
        )

        val bikeTakeAlong = BikeTakeAlongSettings(
            SETTING_BIKE_TAKE_ALONG,
            VALUE_BIKE_TAKE_ALONG,
            R.string.title_setting_bike_take_along,
            initMultiValueGroup(bikeTakeAlongSettings, getBikeTakeAlongValue())
        )

        // Uses the BikeTakeAlongSettings type with title 0 for the replace-walkway keys.
        val replaceWalkway = BikeTakeAlongSettings(
            SETTING_REPLACE_WALKWAY,
            VALUE_REPLACE_WALKWAY,
            0,
            initMultiValueGroup(replaceWalkwaySettings, getReplaceWalkwayValue())
        )

        // The call maxWalkingDuration() here resolves to the member function reading
        // SETTING_MAX_WALKING_DURATION, not to the local val being declared.
        val maxWalkingDuration = MaxWalkingDurationSettings(
            SETTING_MAX_WALKING_DURATION,
            VALUE_MAX_WALKING_DURATION,
            R.string.title_setting_max_walkway,
            initMaxWalkway(maxWalkwaySettings, maxWalkingDuration())
        )
        // The order of these adds is the order of the list that getSettings and reset return.
        settingGroups = ArrayList()
        settingGroups.add(routeOption)
        settingGroups.add(efaLimited)
        settingGroups.add(walkSpeed)
        settingGroups.add(maxWalkingDuration)
        settingGroups.add(maxChanges)
        settingGroups.add(bikeTakeAlong)
        settingGroups.add(replaceWalkway)
        settingGroups.add(bike)
        settingGroups.add(option)
        settingGroups.add(transport)

        // Writes each group's computed value, so the VALUE_* keys read by getSettingLimited,
        // maxChanges and similar getters match the status keys after every rebuild.
        settingGroups.forEach { settingGroup ->
            preferencesRepository.putInt(settingGroup.valueKey, settingGroup.value)
        }
    }

    /**
     * Default 0 equals fastBikeRoute's value.
     */
    private fun getBikeOptionValue(): Int = preferencesRepository.getInt(SETTING_BIKE, 0)

    private fun getBikeTakeAlongValue(): Set<String> =
        preferencesRepository.getStringSet(SETTING_BIKE_TAKE_ALONG, getStringSet(defaultBikeTakeAlongSettings))

    private fun getLimitedValue(): Set<String> =
        preferencesRepository.getStringSet(SETTING_LIMITED, getStringSet(defaultLimitedSettings))

    /**
     * Default is maxChangesAny's value, 9.
     */
    private fun getMaxChangesValue(): Int = preferencesRepository.getInt(SETTING_MAX_CHANGES, maxChangesAny.value)

    private fun getOptionValue(): Set<String> =
        preferencesRepository.getStringSet(SETTING_OPTION, getStringSet(defaultOptionSettings))

    private fun getReplaceWalkwayValue(): Set<String> =
        preferencesRepository.getStringSet(SETTING_REPLACE_WALKWAY, getStringSet(defaultReplaceWalkwaySettings))

    private fun getRouteOptionValue(): Int = preferencesRepository.getInt(SETTING_ROUTE_OPTION, fastRoute.value)

    /**
     * Converts each value to Int and then to a string so it has the same format that
     * initMultiValueGroup and isLimitedValueEnable compare against. For example, value 4 becomes
     * "4". Equal values collapse into one entry.
     */
    private fun getStringSet(settings: List<RideSetting>): Set<String> {
        val set = hashSetOf<String>()
        settings.forEach { setting ->
            set.add(setting.value.toInt().toString())
        }
        return set
    }

    private fun getTransportValue(): Set<String> =
        preferencesRepository.getStringSet(SETTING_TRANSPORT, getStringSet(defaultTransportSettings))

    private fun getWalkSpeedValue(): Int = preferencesRepository.getInt(SETTING_WALK_SPEED, normal.value)

    /**
     * Returns a new list on each call, but it holds the same shared instances.
     */
    private fun initBikeSettings(): List<RideSetting> {
        val settings = mutableListOf<RideSetting>()
        settings.add(fastBikeRoute)
        settings.add(preferBikeway)
        return settings
    }

    /**
     * Every entry in the list receives the same value. The one caller passes a single-entry list.
     */
    private fun initMaxWalkway(settings: List<RideSetting>, value: Int): List<RideSetting> {
        settings.forEach { setting -> setting.value = value }
        return settings
    }

    /**
     * With the set {"1", "4"} and efaLimitedSettings, noSolidStairs and noElevators are checked
     * and noEscalator is unchecked. Strings in the set with no matching entry are ignored.
     */
    private fun initMultiValueGroup(settings: List<RideSetting>, set: Set<String>): List<RideSetting> {
        settings.forEach { setting -> setting.isChecked = set.contains(setting.value.toInt().toString()) }
        return settings
    }

    /**
     * At most one entry with a given value gets checked. A stored value that matches no entry, for
     * example 7, leaves every entry unchecked.
     */
    private fun initSingleValueGroup(settings: List<RideSetting>, value: Int): List<RideSetting> {
        settings.forEach { setting -> setting.isChecked = setting.value == value }
        return settings
    }

    /**
     * Reads the group value written under VALUE_BIKE_TAKE_ALONG. The result is false if that key
     * was never written.
     */
    fun bikeTakeAlong() = preferencesRepository.getInt(VALUE_BIKE_TAKE_ALONG, 0) == 1

    /**
     * Reads the raw SETTING_LIMITED set rather than VALUE_LIMITED. With nothing stored the set is
     * empty, so every flag reads false.
     */
    private fun isLimitedValueEnable(value: Int): Boolean {
        return preferencesRepository.getStringSet(SETTING_LIMITED, hashSetOf()).contains(value.toString())
    }

    /**
     * The 0 default applies only before initSettings has ever written VALUE_LIMITED.
     */
    fun getSettingLimited(): Int {
        return preferencesRepository.getInt(VALUE_LIMITED, 0)
    }

    fun getSettingRouteOption(): Int {
        return preferencesRepository.getInt(VALUE_ROUTE_OPTION, 0)
    }

    fun getSettingTransport(): Int {
        return preferencesRepository.getInt(VALUE_TRANSPORT, 0)
    }

    fun getSettingWalkSpeed(): Int {
        return preferencesRepository.getInt(VALUE_WALK_SPEED, 0)
    }

    /**
     * Compares the raw SETTING_BIKE int with VALUE_AVOID_MAIN_STREET (1).
     */
    fun isAvoidMainStreet() = getBikeOptionValue() == 1

    /**
     * Compares the raw SETTING_BIKE int with VALUE_PREFER_BIKEWAY (2).
     */
    fun isPreferBikeway() = getBikeOptionValue() == 2

    fun lowPlatformVhcl() = isLimitedValueEnable(VALUE_LOW_PLATFORM_VHCL)

    /**
     * The default 9 matches maxChangesAny's value.
     */
    fun maxChanges(): Int {
        return preferencesRepository.getInt(VALUE_MAX_CHANGES, 9)
    }

    /**
     * Uses the same key and default that initMaxWalkway receives through initSettings.
     * saveMaxWalkingDuration is the writer.
     */
    fun maxWalkingDuration(): Int {
        return preferencesRepository.getInt(SETTING_MAX_WALKING_DURATION, 2)
    }

    fun noElevators() = isLimitedValueEnable(VALUE_NO_ELEVATORS)

    fun noEscalators() = isLimitedValueEnable(VALUE_NO_ESCALATOR)

    fun noSolidStairs() = isLimitedValueEnable(VALUE_NO_SOLID_STAIRS)

    fun replaceWalkwayWithBike() = preferencesRepository.getInt(VALUE_REPLACE_WALKWAY, 0) == 1

    /**
     * Removes only the status keys. The following getSettings rebuilds from defaults and then
     * overwrites every VALUE_* key with the default groups' values.
     */
    fun reset(): List<AbstractSettingGroup> {
        preferencesRepository.remove(SETTING_LIMITED)
        preferencesRepository.remove(SETTING_ROUTE_OPTION)
        preferencesRepository.remove(SETTING_WALK_SPEED)
        preferencesRepository.remove(SETTING_TRANSPORT)
        preferencesRepository.remove(SETTING_BIKE)
        preferencesRepository.remove(SETTING_OPTION)
        preferencesRepository.remove(SETTING_MAX_CHANGES)
        preferencesRepository.remove(SETTING_BIKE_TAKE_ALONG)
        preferencesRepository.remove(SETTING_MAX_WALKING_DURATION)
        preferencesRepository.remove(SETTING_REPLACE_WALKWAY)
        return getSettings()
    }

    /**
     * Finds the group by ==, so it writes nothing if group is not in the current settingGroups
     * list. The status value goes in first: a null int becomes -1 and a null set becomes an empty
     * set. The group's value is written after it. If isSingleValue does not match the type of
     * preferencesValue, the cast throws ClassCastException.
     */
    fun saveChanged(group: AbstractSettingGroup) {
        settingGroups.forEach { settingGroup ->
            if (settingGroup == group) {
                val preferencesValue: Any? = settingGroup.preferencesValue
                if (settingGroup.isSingleValue) {
                    preferencesRepository.putInt(settingGroup.statusKey, preferencesValue as Int? ?: -1)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    preferencesRepository.putStringSet(settingGroup.statusKey, preferencesValue as Set<String>? ?: hashSetOf())
                }
                preferencesRepository.putInt(settingGroup.valueKey, settingGroup.value)
            }
        }
    }

    /**
     * Only stores the value. The maxWalkway entry picks it up on the next initSettings call.
     */
    fun saveMaxWalkingDuration(newValue: Int) {
        preferencesRepository.putInt(SETTING_MAX_WALKING_DURATION, newValue)
    }

    /**
     * If both flags are true, avoiding the main street wins and 1 is stored. If neither is true, 0
     * is stored.
     */
    fun setBikeOption(isAvoidMainStreet: Boolean, isPreferBikeway: Boolean) {
        val i = when {
            isAvoidMainStreet -> VALUE_AVOID_MAIN_STREET
            isPreferBikeway -> VALUE_PREFER_BIKEWAY
            else -> 0
        }
        preferencesRepository.putInt(SETTING_BIKE, i)
    }

    /**
     * True only when the option group's stored value is exactly 1. The result is false if
     * VALUE_OPTION was never written.
     */
    fun useProxFootSearch() = preferencesRepository.getInt(VALUE_OPTION, 0) == 1

    /**
     * True when "16" is in the SETTING_LIMITED set.
     */
    fun wheelchair() = isLimitedValueEnable(VALUE_WHEELCHAIR)

}
