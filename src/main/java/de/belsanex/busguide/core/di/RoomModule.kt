package de.belsanex.busguide.core.di

import dagger.Module

/**
 * Database bindings of the root graph. The trip database and its queries come from
 * TripDatabaseModule, so this module binds nothing itself.
 */
@Module
class RoomModule
