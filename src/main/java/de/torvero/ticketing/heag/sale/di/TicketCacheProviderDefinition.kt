/*
 * Builds the ticket cache provider from the Android Context, an unqualified Int and Moshi.
 * saleModule keeps one instance, which is passed into TicketRepositoryImpl.
 */
package de.torvero.ticketing.heag.sale.di

import android.content.Context

import com.squareup.moshi.Moshi

import de.torvero.ticketing.heag.sale.domain.repository.TicketCacheProvider
import de.torvero.ticketing.heag.sale.domain.repository.TicketCacheProviderImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketCacheProviderDefinition: Function2<Scope, ParametersHolder, TicketCacheProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketCacheProvider {
        // The boxed class is the key under which the Int definition is registered
        return TicketCacheProviderImpl(scope.get(Context::class,null,null),scope.get<Int>(java.lang.Integer::class,null,null),scope.get(Moshi::class,null,null))
    }
}
