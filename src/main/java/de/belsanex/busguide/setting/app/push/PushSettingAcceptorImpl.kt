package de.belsanex.busguide.setting.app.push

import de.belsanex.busguide.core.domain.ConfigRepository

import i.b.e0.b.b_2
import i.b.e0.b.y

internal class PushSettingAcceptorImpl(private val api: PushApi, private val configRepository: ConfigRepository) : PushSettingAcceptor {
    override fun setSetting(
        token: String,
        lines: String,
        reportEnable: Boolean,
        disruptionEnable: Boolean,
    ): b_2 {
        // Tenant and version are read once, when setSetting is called, not when the request is
        // actually sent.
        val tenant: String = this.configRepository.tenant()
        val version: String = this.configRepository.appVersion()

        // The request is wrapped in a single and then turned into a completable that sends it.
        return y
            .w(
                PushRequest(
                    androidToken = token,
                    tenant = tenant,
                    bundleIdentifier = "com.example.transit",
                    appVersion = version,
                    stoerungenActive = disruptionEnable,
                    meldungenActive = reportEnable,
                    meldungenLines = lines
                )
            ).r { apiCall(it) }
    }

    private fun apiCall(request: PushRequest): b_2 {
        return this.api.send(request)
    }
}
