/*
 * Declares the data contract the push settings presenter depends on: read streams for three
 * Boolean flags, change operations for the same three, plus clearing, update and channel-check
 * calls. Each Flowable emits State values that the presenter expects to carry the flag's Boolean.
 */
package de.belsanex.busguide.setting.app.push

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

interface PushSettingRepository {
    fun isTrafficReportPushEnable(): Flowable<State<Boolean>>

    fun isTrafficDisruptionPushEnable(): Flowable<State<Boolean>>

    fun isSpecialTrafficInfoPushEnable(): Flowable<State<Boolean>>

    fun clearSettings()

    fun setTrafficDisruptionPushChanged(): Flowable<State<Boolean>>

    fun setTrafficReportPushChanged(): Flowable<State<Boolean>>

    fun setSpecialTrafficInfoPushChanged(): Flowable<State<Boolean>>

    fun updateHeagPushSetting()

    fun updateReportLines(): Flowable<State<Boolean>>

    fun shouldUpdateChannelSetting(): Maybe<PushSettingError>
}
