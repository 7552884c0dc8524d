/*
 * Builds a PushRequest from the given token, lines and switches, plus the tenant and app version
 * from the config repository. It then hands the request to the API and returns that call's
 * Completable.
 */
package de.belsanex.busguide.setting.app.push

import de.belsanex.busguide.core.domain.ConfigRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class PushSettingAcceptorImpl(private val api: PushApi, private val configRepository: ConfigRepository) : PushSettingAcceptor {
    override fun setSetting(
        token: String,
        lines: String,
        reportEnable: Boolean,
        disruptionEnable: Boolean,
    ): Completable {
        // Tenant and version are read when setSetting is called, not when the returned Completable
        // is subscribed.
        val tenant: String = this.configRepository.tenant()
        val version: String = this.configRepository.appVersion()

        // reportEnable maps to meldungenActive and disruptionEnable to stoerungenActive.
        // flatMapCompletable delays api.send until subscription.
        return Single
            .just(
                PushRequest(
                    androidToken = token,
                    tenant = tenant,
                    bundleIdentifier = "com.example.transit",
                    appVersion = version,
                    stoerungenActive = disruptionEnable,
                    meldungenActive = reportEnable,
                    meldungenLines = lines
                )
            ).flatMapCompletable { apiCall(it) }
    }

    private fun apiCall(request: PushRequest): Completable {
        return this.api.send(request)
    }
}
