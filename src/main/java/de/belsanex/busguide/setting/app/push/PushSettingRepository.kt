package de.belsanex.busguide.setting.app.push

import de.belsanex.busguide.core.baseclasses.State
import i.b.e0.b.g_2
import i.b.e0.b.l_2

/**
 * Each Boolean stream emits State values, Loading then Idle or Error, and any of these may carry
 * the current setting.
 */
interface PushSettingRepository {
    fun isTrafficReportPushEnable(): g_2<State<Boolean>>

    fun isTrafficDisruptionPushEnable(): g_2<State<Boolean>>

    fun isSpecialTrafficInfoPushEnable(): g_2<State<Boolean>>

    fun clearSettings()

    /**
     * The Changed methods take no value, so the repository works out the new setting and emits it
     * as a Boolean.
     */
    fun setTrafficDisruptionPushChanged(): g_2<State<Boolean>>

    fun setTrafficReportPushChanged(): g_2<State<Boolean>>

    fun setSpecialTrafficInfoPushChanged(): g_2<State<Boolean>>

    fun updateHeagPushSetting()

    fun updateReportLines(): g_2<State<Boolean>>

    /**
     * Emits a PushSettingError as the failure reason from this check.
     */
    fun shouldUpdateChannelSetting(): l_2<PushSettingError>
}
