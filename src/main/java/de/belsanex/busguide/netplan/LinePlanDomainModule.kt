/*
 * Creates LinePlanApi from Retrofit and exposes LinePlanRepositoryImpl as LinePlanRepository.
 */
package de.belsanex.busguide.netplan

import retrofit2.Retrofit

class LinePlanDomainModule {
  fun provideLinePlanApi(retrofit: Retrofit): LinePlanApi =
          retrofit.create(LinePlanApi::class.java)

  fun provideLinePlanRepository(repository: LinePlanRepositoryImpl): LinePlanRepository =
          repository
}
