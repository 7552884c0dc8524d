/*
 * Dagger subcomponent for one activity: it exposes and injects that activity and creates
 * view-level subcomponents from a ViewModule.
 */
package de.belsanex.busguide.core.di

import dagger.Subcomponent

import de.belsanex.busguide.core.baseclasses.BaseActivity

@ActivityScope
@Subcomponent(modules = [(ActivityModule::class)])
interface ActivityComponent {

    fun activity(): BaseActivity

    fun viewComponent(viewModule: ViewModule): ViewComponent

    fun inject(baseActivity: BaseActivity)
}
