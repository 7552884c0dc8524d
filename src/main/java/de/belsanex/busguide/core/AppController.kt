package de.belsanex.busguide.core

import android.os.Build

import androidx.appcompat.app.AppCompatDelegate

import b.q.b_2

import de.belsanex.busguide.R
import de.belsanex.busguide.core.di.DaggerRootComponent
import de.belsanex.busguide.core.di.RootComponent
import de.belsanex.busguide.core.di.RootModule
import de.belsanex.busguide.core.domain.ConfigPreferences
import de.belsanex.busguide.fabric.CrashReportingTree
import de.belsanex.busguide.messageoftheday.ActivityLifecycleService
import de.belsanex.busguide.setting.app.push.PushSettingRepository
import de.torvero.ticketing.amcon.di.AmconApiSetting
import de.torvero.ticketing.amcon.di.initAmconKit
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.heag.di.initHeagKit
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository

import java.util.TimeZone

import javax.inject.Inject

import k.a.c_2

import org.koin.android.ext.android.get

import r.a.a

@Suppress("unused")
class AppController : b_2() {

    lateinit var lifecycleService: ActivityLifecycleService

    @Inject
    lateinit var reportingTree: CrashReportingTree

    @Inject
    lateinit var pushSettingRepository: PushSettingRepository

    lateinit var rootComponent: RootComponent

    /**
     * Returns the HEAG header pair only when both the key and value strings are non-empty;
     * otherwise null is passed, so no partial header is ever sent.
     */
    private fun generateHeagApi() = if (resources.getString(R.string.heag_api_key).isNotEmpty() && resources.getString(R.string.heag_api_value).isNotEmpty()) {
        resources.getString(R.string.heag_api_key) to resources.getString(R.string.heag_api_value)
    } else {
        null
    }

    private fun initTicketing() {
        val smartRoutingSetting = SmartRoutingSetting(
                flavor = "prod",
                applicationId = "com.example.transitapp",
                osVersion = "Android ${Build.VERSION.RELEASE}---3.5.6"
        )

        // With the selector fixed to "amcon", only the first block runs; the TAF and HEAG setups
        // stay compiled but never execute.
        ticketingAction(
                {
                    val amconSetting = AmconApiSetting(
                            tripOffersEnabled = false, clientId = resources.getString(R.string.amcon_client_id), apiKey = resources.getString(R.string.amcon_module)
                    )
                    initAmconKit(this, smartRoutingSetting, amconSetting)
                },
                {
                    initTafTicketing(this, ConfigPreferences.getInstance(this).isEvagVersion())
                },
                {
                    initHeagKit(
                            this,
                            tripOffersEnabled = false,
                            baseUrl = if ("prod" != "dev" && "prod" != "test") "https://app.transit.example" else "https://apptest.transit.example",
                            setting = smartRoutingSetting,
                            headers = generateHeagApi()
                    )
                }
        )
    }

    /**
     * Always false, so RootModule receives null for both user repositories and Koin's get is never
     * called here.
     */
    private fun isTafTicketing() = "amcon" == "taf"

    private fun removeChannelIfNeeded() {}

    /**
     * Ticketing kits are initialised before the Dagger graph is built, and inject must run before
     * the injected fields below are read, or lateinit access throws.
     */
    fun initDependencies() {
        initTicketing()
        rootComponent = DaggerRootComponent.builder()
                .rootModule(
                        RootModule(
                                this,
                                if (isTafTicketing()) get<UserRepository>() else null,
                                if (isTafTicketing()) get<UserSessionRepository>() else null
                        )
                ).build()

        rootComponent.inject(this)
        a.h(reportingTree)
        // lifecycleService is never assigned in this file and is not marked for injection, so this
        // line throws unless it is set elsewhere first.
        registerActivityLifecycleCallbacks(lifecycleService)
        pushSettingRepository.updateHeagPushSetting()
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so code reached from the calls below can use AppController.instance.
        instance = this
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        com.github.florent37.singledateandtimepicker.a.i(TimeZone.getTimeZone("Europe/Berlin"))

        c_2.g(this)
        i.b.e0.k.a.B { t -> a.e(t) }
        // Dependencies are only built when this stored flag is true; otherwise injected fields
        // stay uninitialised until initDependencies is called later.
        if (c_2.a(0, "SHOW_DRAWING_EULA_DIALOG")) {
            initDependencies()
        }
        m.a.a.b_2.a().g(2).d(false).e { t -> a.e(t) }.f()
        removeChannelIfNeeded()
    }

    companion object {
        lateinit var instance: AppController
            private set
    }
}
