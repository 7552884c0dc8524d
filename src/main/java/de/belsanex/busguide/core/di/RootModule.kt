/*
 * Supplies application-level objects derived from the AppController given at construction. It
 * provides the context, system services, resources, a network connectivity stream and
 * interface-to-implementation bindings. Two user repositories are passed in from outside, may be
 * null and are handed on unchanged. No provider is scoped, so each injection calls the provider
 * again.
 */
package de.belsanex.busguide.core.di

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork

import dagger.Module
import dagger.Provides

import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.domain.ConfigRepository
import de.belsanex.busguide.core.domain.ConfigRepositoryImpl
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.core.web.HtmlViewRepositoryImpl
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository

import hu.akarnokd.rxjava3.bridge.RxJavaBridge

import io.reactivex.rxjava3.core.Observable

@Module
class RootModule(
    private val application: AppController,
    private val userRepository: UserRepository?,
    private val userSessionRepository: UserSessionRepository?
) {

    @Provides
    internal fun provideApplicationContext(): Context {
        return application
    }

    @Provides
    internal fun provideAlarmManager(context: Context): AlarmManager {
        // The cast assumes getSystemService returns an AlarmManager for this service name.
        return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    @Provides
    internal fun provideNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    @Provides
    internal fun provideConfigRepository(repository: ConfigRepositoryImpl): ConfigRepository {
        return repository
    }

    @Provides
    internal fun provideLocalBroadcastManager(context: Context): LocalBroadcastManager {
        // getInstance returns one LocalBroadcastManager per process, so every injection shares the
        // same instance.
        return LocalBroadcastManager.getInstance(context)
    }

    @Provides
    internal fun provideResources(): Resources {
        // DomainModule reads the certificate-transparency host names from these resources.
        return application.resources
    }

    @Provides
    internal fun provideNetworkObservable(): Observable<Connectivity> {
        // share() lets all subscribers of one returned Observable use a single connectivity
        // subscription. RxJavaBridge converts it from the RxJava 2 type to RxJava 3.
        return RxJavaBridge.toV3Observable(ReactiveNetwork.observeNetworkConnectivity(application).share())
    }

    @Provides
    internal fun provideHtmlViewRepository(repository: HtmlViewRepositoryImpl): HtmlViewRepository {
        return repository
    }

    /**
     * The binding type is nullable, so injection sites must declare UserRepository? and handle
     * null.
     */
    @Provides
    internal fun provideUserRepository(): UserRepository? {
        return userRepository
    }

    @Provides
    internal fun provideUserSessionRepository(): UserSessionRepository? {
        return userSessionRepository
    }
}
