/*
 * Supplies StationDeviceDetailPresenter instances: get resolves a repository from its provider,
 * and newInstance passes it to the presenter's constructor.
 */
package de.belsanex.busguide.defects.detail;

import de.belsanex.busguide.defects.domain.DefectDetectorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates {@link StationDeviceDetailPresenter} instances.
 */
public final class StationDeviceDetailPresenter_Factory implements Factory<StationDeviceDetailPresenter> {
  private final Provider<DefectDetectorRepository> repositoryProvider;

  public StationDeviceDetailPresenter_Factory(
      Provider<DefectDetectorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static StationDeviceDetailPresenter_Factory create(
      Provider<DefectDetectorRepository> repositoryProvider) {
    return new StationDeviceDetailPresenter_Factory(repositoryProvider);
  }

  public static StationDeviceDetailPresenter newInstance(DefectDetectorRepository repository) {
    // Static, so a presenter can also be built with an explicit repository without going through
    // the provider.
    return new StationDeviceDetailPresenter(repository);
  }

  @Override
  public StationDeviceDetailPresenter get() {
    // Creates a new presenter on every call; any sharing of the repository is decided by the
    // provider.
    return newInstance(repositoryProvider.get());
  }
}
