/*
 * Supplies BottomNavigationViewExtension objects. The constructor (or create()) stores providers
 * for the view repository and the navigation repository, and get() resolves both at call time and
 * hands them to newInstance, which calls the constructor.
 */
package de.belsanex.busguide.core.appnavigation;

import de.belsanex.busguide.navigation.NavigationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomNavigationViewExtension_Factory implements Factory<BottomNavigationViewExtension> {
  private final Provider<BottomNavigationViewRepository> viewRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  public BottomNavigationViewExtension_Factory(
      Provider<BottomNavigationViewRepository> viewRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  public static BottomNavigationViewExtension_Factory create(
      Provider<BottomNavigationViewRepository> viewRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new BottomNavigationViewExtension_Factory(viewRepositoryProvider, navigationRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code that holds the two repositories can
   * build the extension without going through providers.
   */
  public static BottomNavigationViewExtension newInstance(
      BottomNavigationViewRepository viewRepository, NavigationRepository navigationRepository) {
    return new BottomNavigationViewExtension(viewRepository, navigationRepository);
  }

  @Override
  public BottomNavigationViewExtension get() {
    // The providers are resolved in constructor-argument order, view repository first, and each
    // call yields a new object.
    return newInstance(viewRepositoryProvider.get(), navigationRepositoryProvider.get());
  }
}
