/*
 * Dagger bindings that build the report API and expose the repository implementation through its
 * interface.
 */
package de.belsanex.busguide.trafficinfo.report.standard

import dagger.Module
import dagger.Provides
import de.belsanex.busguide.core.srs.SRS
import retrofit2.Retrofit

@Module
internal class TrafficReportDomainModule {

    /**
     * Uses the Retrofit qualified by SRS, so the relative path infos resolves against that
     * instance's base URL.
     */
    @Provides
    fun provideTrafficReportApi(@SRS retrofit: Retrofit): TrafficReportApi {
        return retrofit.create(TrafficReportApi::class.java)
    }

    @Provides
    fun provideTrafficReportRepository(
        repository: TrafficReportRepositoryImpl
    ): TrafficReportRepository {
        return repository
    }
}
