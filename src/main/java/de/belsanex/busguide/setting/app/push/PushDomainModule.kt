/*
 * Binds each push repository and acceptor interface to its implementation by returning the
 * argument unchanged. PushApi is built from the Retrofit instance qualified with SRS.
 */
package de.belsanex.busguide.setting.app.push

import de.belsanex.busguide.core.srs.SRS
import retrofit2.Retrofit

class PushDomainModule {

    fun providePushNotificationRepository(repository: PushNotificationRepositoryImpl): PushNotificationRepository = repository

    fun providePushSettingRepository(repository: PushSettingRepositoryImpl): PushSettingRepository = repository

    fun providePushSettingAcceptor(acceptor: PushSettingAcceptorImpl): PushSettingAcceptor = acceptor

    fun providePushApi(@SRS retrofit: Retrofit): PushApi = retrofit.create(PushApi::class.java)

}
