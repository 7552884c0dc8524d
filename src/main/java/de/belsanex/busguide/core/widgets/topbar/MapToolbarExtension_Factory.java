/*
 * Builds MapToolbarExtension objects from a MapFilterRepository and a FilterRepository, each drawn
 * from its own provider. get() resolves both and constructs a new extension per call, and
 * newInstance takes the two repositories directly. The two inputs are distinct types from the
 * vehiclefilter package and are always passed map filter first, then filter.
 */
package de.belsanex.busguide.core.widgets.topbar;

import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapToolbarExtension_Factory implements Factory<MapToolbarExtension> {
  private final Provider<MapFilterRepository> mapFilterRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  public MapToolbarExtension_Factory(Provider<MapFilterRepository> mapFilterRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.mapFilterRepositoryProvider = mapFilterRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public MapToolbarExtension get() {
    // The map filter repository is resolved before the general one, and the resulting extension is
    // never cached here.
    return new MapToolbarExtension(
        mapFilterRepositoryProvider.get(), filterRepositoryProvider.get());
  }

  public static MapToolbarExtension_Factory create(
      Provider<MapFilterRepository> mapFilterRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new MapToolbarExtension_Factory(mapFilterRepositoryProvider, filterRepositoryProvider);
  }

  public static MapToolbarExtension newInstance(
      MapFilterRepository mapFilterRepository, FilterRepository filterRepository) {
    return new MapToolbarExtension(mapFilterRepository, filterRepository);
  }
}
