/*
 * Dagger module binding the navigation repository and tab provider interfaces to their
 * implementations, so injecting either interface yields the matching Impl instance.
 */
package de.belsanex.busguide.core.appnavigation

import dagger.Module
import dagger.Provides

@Module(includes = [])
class TabDomainModule {
    @Provides
    internal fun provideBottomNavigationViewRepository(repository: BottomNavigationViewRepositoryImpl): BottomNavigationViewRepository {
        return repository
    }

    @Provides
    internal fun provideTabProvider(provider: TabProviderImpl): TabProvider {
        return provider
    }
}
