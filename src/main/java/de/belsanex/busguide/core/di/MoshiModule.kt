package de.belsanex.busguide.core.di

import dagger.Module

/**
 * JSON bindings of the root graph. Moshi itself comes from DomainModule.provideMoshi, so this
 * module binds nothing itself.
 */
@Module
class MoshiModule
