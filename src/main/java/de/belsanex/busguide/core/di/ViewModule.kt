package de.belsanex.busguide.core.di

import android.view.View
import dagger.Module
import dagger.Provides

/**
 * Dependency Injection module for view scope injections
 */
@Module
class ViewModule(private val parent: View){

    @Provides @ViewScope
    fun provideParentView(): View = parent
}
