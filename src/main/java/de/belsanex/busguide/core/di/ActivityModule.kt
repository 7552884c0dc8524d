/*
 * Supplies the activity this module was built with, plus an RxPermissions tied to it. Both are
 * cached once per ActivityScope component.
 */
package de.belsanex.busguide.core.di

import com.tbruyelle.rxpermissions3.RxPermissions

import dagger.Module
import dagger.Provides

import de.belsanex.busguide.core.baseclasses.BaseActivity

@Module
class ActivityModule(private val activity: BaseActivity) {

    @Provides
    @ActivityScope
    fun provideActivityContext(): BaseActivity = activity

    @Provides
    @ActivityScope
    fun provideRxPermissions(): RxPermissions = RxPermissions(activity)

}
