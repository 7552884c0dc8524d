/*
 * Supplies the report API built from the Retrofit instance marked SRS, and hands out
 * HeagTrafficReportRepositoryImpl wherever a HeagTrafficReportRepository is asked for.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import de.belsanex.busguide.core.srs.SRS
import retrofit2.Retrofit

class HeagTrafficReportDomainModule {
    fun provideHeagTrafficReportApi(@SRS retrofit: Retrofit): HeagTrafficReportApi = retrofit.create(HeagTrafficReportApi::class.java)

    fun provideHeagTrafficReportRepository(repository: HeagTrafficReportRepositoryImpl): HeagTrafficReportRepository = repository
}
