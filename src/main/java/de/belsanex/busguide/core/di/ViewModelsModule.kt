package de.belsanex.busguide.core.di

import dagger.Module

/**
 * View-model bindings of the view component. The views take their presenters from the component's
 * constructors, so this module binds nothing.
 */
@Module
class ViewModelsModule
