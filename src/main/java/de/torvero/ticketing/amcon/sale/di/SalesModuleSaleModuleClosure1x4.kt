/*
 * Builds the OrderCacheProvider for Koin as an OrderCacheProviderImpl from the scope's Context, an
 * unqualified Int binding and the Moshi instance. SaleRepository depends on this result.
 */
package de.torvero.ticketing.amcon.sale.di

import android.content.Context
import com.squareup.moshi.Moshi
import de.torvero.ticketing.amcon.sale.domain.repository.OrderCacheProvider
import de.torvero.ticketing.amcon.sale.domain.repository.OrderCacheProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesModuleSaleModuleClosure1x4 : Function2<Scope, ParametersHolder, OrderCacheProvider> {
    /**
     * No qualifier is given, so whichever Int is bound without one is used. It is cast to Number
     * and converted with toInt before being passed as the second argument.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): OrderCacheProvider = OrderCacheProviderImpl(scope.get(Context::class, null, null) as Context, (scope.get(Int::class, null, null) as Number).toInt(), scope.get(Moshi::class, null, null) as Moshi)
}
