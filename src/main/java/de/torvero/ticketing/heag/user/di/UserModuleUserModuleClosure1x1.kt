/*
 * Builds the UserApi definition by resolving the Retrofit instance from the Koin scope and having
 * Retrofit generate an implementation of the interface. The parameters holder is not used.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition for [UserApi].
 *
 * @see UserModuleUserModuleClosure
 */
internal object UserModuleUserModuleClosure1x1 : Function2<Scope, ParametersHolder, UserApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserApi {
        val retrofit = scope.get<Retrofit>()
        // The interface's annotations set each generated call's request.
        val userApi = retrofit.create<UserApi>(UserApi::class.java)
        return userApi
    }
}
