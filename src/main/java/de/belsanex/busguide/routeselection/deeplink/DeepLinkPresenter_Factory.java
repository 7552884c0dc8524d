/*
 * Builds DeepLinkPresenter with two dependencies fetched eagerly and two deferred through
 * dagger.Lazy. get() reads the AppNavigator and DeepLinkRepository providers at construction. The
 * Resources and RouteRepository providers are only wrapped, so they are not touched until the
 * presenter asks for them.
 */
package de.belsanex.busguide.routeselection.deeplink;

import android.content.res.Resources;

import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.routeselection.route.RouteRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkPresenter_Factory implements Factory<DeepLinkPresenter> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  /**
   * Read only through the Lazy wrapper built in get(), never called directly here.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  public DeepLinkPresenter_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public DeepLinkPresenter get() {
    // DoubleCheck.lazy calls the wrapped provider on the first Lazy.get() only and returns that
    // same value afterwards. A new wrapper is made per presenter, so the caching is per presenter,
    // not shared. If the presenter never calls get() on a wrapper, that provider is never invoked.
    return new DeepLinkPresenter(
        appNavigatorProvider.get(),
        deepLinkRepositoryProvider.get(),
        DoubleCheck.lazy(resourcesProvider),
        DoubleCheck.lazy(routeRepositoryProvider));
  }

  public static DeepLinkPresenter_Factory create(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    return new DeepLinkPresenter_Factory(appNavigatorProvider, deepLinkRepositoryProvider, resourcesProvider, routeRepositoryProvider);
  }

  /**
   * The caller supplies the Lazy wrappers, so their caching behaviour is whatever those wrappers
   * implement.
   */
  public static DeepLinkPresenter newInstance(AppNavigator appNavigator,
      DeepLinkRepository deepLinkRepository, Lazy<Resources> resources,
      Lazy<RouteRepository> routeRepository) {
    return new DeepLinkPresenter(appNavigator, deepLinkRepository, resources, routeRepository);
  }
}
