/*
 * Wires FeedbackRepositoryImpl to three inputs: the FeedbackApi from FeedbackApiDefinition, the
 * smart routing setting and the scheduler provider. saleModule holds the result as a singleton,
 * and FeedbackViewModel receives it.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.sale.domain.repository.FeedbackRepository
import de.torvero.ticketing.heag.sale.domain.repository.FeedbackRepositoryImpl
import de.torvero.ticketing.heag.sale.domain.webservice.FeedbackApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackRepositoryDefinition: Function2<Scope, ParametersHolder, FeedbackRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackRepository {
        // These lookups have no qualifier, so a SmartRoutingSetting or SchedulerProvider
        // registered only under a qualifier would not match here.
        return FeedbackRepositoryImpl(scope.get(FeedbackApi::class,null,null),scope.get(SmartRoutingSetting::class,null,null),scope.get(SchedulerProvider::class,null,null))
    }
}
