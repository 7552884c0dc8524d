/*
 * Creates the Retrofit client for FeedbackApi. The single entry in saleModule calls this, so one
 * instance is shared.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.sale.domain.webservice.FeedbackApi

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal object FeedbackApiDefinition: Function2<Scope, ParametersHolder, FeedbackApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackApi {
        // This uses the Retrofit qualified as smart_routing, not the default Retrofit that ShopApi
        // is built from.
        return scope.get<Retrofit>(Retrofit::class,named("smart_routing"),null).create(FeedbackApi::class.java)
    }
}
