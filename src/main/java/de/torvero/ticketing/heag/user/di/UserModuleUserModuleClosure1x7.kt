/*
 * Builds the UserPasswordApi definition by resolving Retrofit from the Koin scope and generating
 * an implementation of the interface. The parameters holder is not used.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.heag.user.domain.webservice.UserPasswordApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition for [UserPasswordApi].
 *
 * @see UserModuleUserModuleClosure
 */
internal object UserModuleUserModuleClosure1x7 : Function2<Scope, ParametersHolder, UserPasswordApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserPasswordApi {
        val retrofit = scope.get<Retrofit>()
        // Retrofit builds each call's request from the interface's annotations.
        val userPasswordApi = retrofit.create<UserPasswordApi>(UserPasswordApi::class.java)
        return userPasswordApi
    }
}
