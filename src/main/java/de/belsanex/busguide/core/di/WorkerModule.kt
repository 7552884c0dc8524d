package de.belsanex.busguide.core.di

import dagger.Module

/**
 * Background-work bindings of the root graph. No worker is injected through the graph, so this
 * module binds nothing.
 */
@Module
class WorkerModule
