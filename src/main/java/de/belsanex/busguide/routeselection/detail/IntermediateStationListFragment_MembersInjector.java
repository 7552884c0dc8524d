/*
 * Injects the RouteDetailRepository field of an existing IntermediateStationListFragment. One
 * value is fetched from the provider per injectMembers call and written through the static setter.
 */
package de.belsanex.busguide.routeselection.detail;

import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntermediateStationListFragment_MembersInjector implements MembersInjector<IntermediateStationListFragment> {
  private final Provider<RouteDetailRepository> repositoryProvider;

  public IntermediateStationListFragment_MembersInjector(
      Provider<RouteDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(IntermediateStationListFragment instance) {
    // Until this runs, the fragment's repository field keeps whatever it held before.
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<IntermediateStationListFragment> create(
      Provider<RouteDetailRepository> repositoryProvider) {
    return new IntermediateStationListFragment_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(IntermediateStationListFragment instance,
      RouteDetailRepository repository) {
    // Assigns the field directly, so it has to be accessible from this package.
    instance.repository = repository;
  }
}
