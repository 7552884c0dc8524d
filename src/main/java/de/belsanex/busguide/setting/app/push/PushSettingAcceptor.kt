package de.belsanex.busguide.setting.app.push

import i.b.e0.b.b_2

interface PushSettingAcceptor {
    /**
     * Completes once the request has been sent, and fails if the call fails.
     */
    fun setSetting(
        token: String,
        lines: String,
        reportEnable: Boolean,
        disruptionEnable: Boolean,
    ): b_2
}
