/*
 * Contract for submitting a device token, the selected lines and the report and disruption
 * switches, with the outcome signalled by a Completable.
 */
package de.belsanex.busguide.setting.app.push

import io.reactivex.rxjava3.core.Completable

interface PushSettingAcceptor {
    fun setSetting(
        token: String,
        lines: String,
        reportEnable: Boolean,
        disruptionEnable: Boolean,
    ): Completable
}
