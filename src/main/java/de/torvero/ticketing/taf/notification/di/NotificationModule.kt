/*
 * Koin definitions for the notification feature. The repository and the two system services are
 * singletons, and the services are taken from the application Context. Each NotificationViewModel
 * gets three dependencies resolved by type.
 */
package de.torvero.ticketing.taf.notification.di

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import de.torvero.ticketing.taf.notification.domain.NotificationRepository
import de.torvero.ticketing.taf.notification.domain.NotificationRepositoryImpl
import de.torvero.ticketing.taf.notification.view.NotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The stored notice settings, the alarm and notification services and the view model that
 * schedules the ticket expiry alarms.
 */
val notificationModule = module {
    single<NotificationRepository> { NotificationRepositoryImpl(get()) }
    single { get<Context>().getSystemService(Context.ALARM_SERVICE) as AlarmManager }
    single { get<Context>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    // The three get() calls are matched to the constructor's parameter types, so each needs a
    // matching definition here or in another loaded module.
    viewModel { NotificationViewModel(get(), get(), get()) }
}
