/*
 * Application subclass that configures global libraries at process start, initialises one
 * ticketing kit and builds the Dagger root component that fills the three injected fields.
 * onCreate sets the companion instance, the date picker time zone, Once and the RxJava error
 * handler, then calls initDependencies only if the install-scoped Once tag
 * "SHOW_DRAWING_EULA_DIALOG" is already marked done. initDependencies initialises ticketing first,
 * then builds and injects the component, and only after that uses the injected fields.
 */
package de.belsanex.busguide.core

import android.os.Build

import androidx.appcompat.app.AppCompatDelegate

import androidx.multidex.MultiDexApplication

import com.github.florent37.singledateandtimepicker.DateHelper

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
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.util.TimeZone

import javax.inject.Inject

import jonathanfinerty.once.Once
import me.yokeyword.fragmentation.Fragmentation

import org.koin.android.ext.android.get

import timber.log.Timber

@Suppress("unused")
class AppController : MultiDexApplication() {

    @Inject
    lateinit var lifecycleService: ActivityLifecycleService

    @Inject
    lateinit var reportingTree: CrashReportingTree

    @Inject
    lateinit var pushSettingRepository: PushSettingRepository

    lateinit var rootComponent: RootComponent

    /**
     * Pairs the HEAG key and value string resources for initHeagKit's apiKey, or gives null when
     * either resource is empty.
     */
    private fun generateHeagApi() = if (resources.getString(R.string.heag_api_key).isNotEmpty() && resources.getString(R.string.heag_api_value).isNotEmpty()) {
        resources.getString(R.string.heag_api_key) to resources.getString(R.string.heag_api_value)
    } else {
        null
    }

    private fun initTicketing() {
        // Shared by the amcon and HEAG kit setups; appVersion joins the OS release with a fixed
        // app version, for example "Android 13---3.5.6".
        val smartRoutingSetting = SmartRoutingSetting(
                serverVersion = "prod",
                bundleIdentifier = "com.example.transitapp",
                appVersion = "Android ${Build.VERSION.RELEASE}---3.5.6"
        )

        // Only one of these three lambdas runs, as chosen inside ticketingAction, so only one
        // ticketing kit is initialised.
        ticketingAction(
                {
                    val amconSetting = AmconApiSetting(
                            debug = false, clientId = resources.getString(R.string.amcon_client_id), version = resources.getString(R.string.amcon_module)
                    )
                    initAmconKit(this, smartRoutingSetting, amconSetting)
                },
                {
                    initTafTicketing(ConfigPreferences.getInstance(this).isEvagVersion())
                },
                {
                    initHeagKit(
                            this,
                            debug = false,
                            baseUrl = if ("prod" != "dev" && "prod" != "test") "https://app.transit.example" else "https://apptest.transit.example",
                            smartRoutingSetting = smartRoutingSetting,
                            apiKey = generateHeagApi()
                    )
                }
        )
    }

    private fun isTafTicketing() = "amcon" == "taf"

    private fun removeChannelIfNeeded() {}

    fun initDependencies() {
        initTicketing()
        // Repositories are fetched from Koin only when isTafTicketing is true; otherwise
        // RootModule gets null for both.
        rootComponent = DaggerRootComponent.builder()
                .rootModule(
                        RootModule(
                                this,
                                if (isTafTicketing()) get<UserRepository>() else null,
                                if (isTafTicketing()) get<UserSessionRepository>() else null
                        )
                ).build()

        // Fills the three lateinit fields, so none of them may be read before this call.
        rootComponent.inject(this)
        // Must follow inject, because reportingTree is an injected field.
        Timber.plant(reportingTree)
        registerActivityLifecycleCallbacks(lifecycleService)
        pushSettingRepository.updateHeagPushSetting()
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so the companion accessor works for any later code; reading it before
        // onCreate throws UninitializedPropertyAccessException.
        instance = this
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The date picker uses Berlin time regardless of the device time zone.
        DateHelper.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"))

        // Must run before the Once.beenDone check below.
        Once.initialise(this)
        // Errors that RxJava cannot deliver are logged instead of going to the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { t -> Timber.e(t) }
        // Until the tag is marked, no Timber tree is planted, the lifecycle callbacks are not
        // registered and the injected fields stay uninitialised.
        if (Once.beenDone(Once.THIS_APP_INSTALL, "SHOW_DRAWING_EULA_DIALOG")) {
            initDependencies()
        }
        Fragmentation.builder().stackViewMode(2).debug(false).handleException { t -> Timber.e(t) }.install()
        removeChannelIfNeeded()
    }

    companion object {
        lateinit var instance: AppController
            private set
    }
}
