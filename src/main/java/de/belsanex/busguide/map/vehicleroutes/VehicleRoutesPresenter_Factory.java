/*
 * Builds VehicleRoutesPresenter objects for Dagger, passing the FilterRepository taken from the
 * stored provider into the presenter's constructor.
 */
package de.belsanex.busguide.map.vehicleroutes;

import de.belsanex.busguide.map.vehiclefilter.FilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleRoutesPresenter_Factory implements Factory<VehicleRoutesPresenter> {
  private final Provider<FilterRepository> filterRepositoryProvider;

  public VehicleRoutesPresenter_Factory(Provider<FilterRepository> filterRepositoryProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  public static VehicleRoutesPresenter_Factory create(
      Provider<FilterRepository> filterRepositoryProvider) {
    return new VehicleRoutesPresenter_Factory(filterRepositoryProvider);
  }

  public static VehicleRoutesPresenter newInstance(FilterRepository filterRepository) {
    return new VehicleRoutesPresenter(filterRepository);
  }

  @Override
  public VehicleRoutesPresenter get() {
    // Each get asks the provider again and constructs a new presenter. Callers that already hold a
    // repository can call newInstance and skip the provider.
    return newInstance(filterRepositoryProvider.get());
  }
}
