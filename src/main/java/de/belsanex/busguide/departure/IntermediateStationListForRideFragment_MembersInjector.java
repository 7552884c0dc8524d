/*
 * Fills the dependencies of an IntermediateStationListForRideFragment that already exists; the
 * fragment only receives its fields here. injectMembers pulls one value from each of five
 * providers and writes it straight into a field of the instance. The static inject methods do the
 * writes and can also be called alone. Two providers carry a RouteDetailRepository: one for the
 * field set through IntermediateStationListFragment_MembersInjector, and one for detailRepository.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntermediateStationListForRideFragment_MembersInjector implements MembersInjector<IntermediateStationListForRideFragment> {
  /**
   * Feeds the field written by the other injector's injectRepository. It may be the same provider
   * as detailRepositoryProvider or a different one, as the caller decides.
   */
  private final Provider<RouteDetailRepository> repositoryProvider;

  private final Provider<FabricPresenter> fabricProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<RouteDetailRepository> detailRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public IntermediateStationListForRideFragment_MembersInjector(
      Provider<RouteDetailRepository> repositoryProvider, Provider<FabricPresenter> fabricProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider, Provider<AppNavigator> appNavigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fabricProvider = fabricProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(IntermediateStationListForRideFragment instance) {
    // The repository is written first through IntermediateStationListFragment_MembersInjector,
    // then the four fields of this class. Each provider is called once per injectMembers call, in
    // this order.
    IntermediateStationListFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    injectFabric(instance, fabricProvider.get());
    injectNavigationRepository(instance, navigationRepositoryProvider.get());
    injectDetailRepository(instance, detailRepositoryProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<IntermediateStationListForRideFragment> create(
      Provider<RouteDetailRepository> repositoryProvider, Provider<FabricPresenter> fabricProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider, Provider<AppNavigator> appNavigatorProvider) {
    return new IntermediateStationListForRideFragment_MembersInjector(repositoryProvider, fabricProvider, navigationRepositoryProvider, detailRepositoryProvider, appNavigatorProvider);
  }

  public static void injectFabric(IntermediateStationListForRideFragment instance,
      FabricPresenter fabric) {
    // Plain field assignment, so the field must be visible from this package, and a null argument
    // is stored as it is.
    instance.fabric = fabric;
  }

  public static void injectNavigationRepository(IntermediateStationListForRideFragment instance,
      NavigationRepository navigationRepository) {
    instance.navigationRepository = navigationRepository;
  }

  public static void injectDetailRepository(IntermediateStationListForRideFragment instance,
      RouteDetailRepository detailRepository) {
    instance.detailRepository = detailRepository;
  }

  public static void injectAppNavigator(IntermediateStationListForRideFragment instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
