/*
 * Subcomponent that injects a RouteService, using RouteServiceModule to supply it.
 */
package de.belsanex.busguide.core.di

import dagger.Subcomponent

import de.belsanex.busguide.navigation.RouteService

@Subcomponent(modules = [(RouteServiceModule::class)])
interface RouteServiceComponent {
    fun inject(service: RouteService)
}
