/*
 * Creates StationDeviceListPresenter objects for Dagger: get pulls a repository from its provider
 * and passes it through newInstance to the constructor.
 */
package de.belsanex.busguide.defects.detail;

import de.belsanex.busguide.defects.domain.DefectDetectorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates {@link StationDeviceListPresenter} instances.
 */
public final class StationDeviceListPresenter_Factory implements Factory<StationDeviceListPresenter> {
  /**
   * Kept as a provider rather than resolved up front, so the repository is requested only when get
   * runs.
   */
  private final Provider<DefectDetectorRepository> repositoryProvider;

  public StationDeviceListPresenter_Factory(
      Provider<DefectDetectorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static StationDeviceListPresenter_Factory create(
      Provider<DefectDetectorRepository> repositoryProvider) {
    return new StationDeviceListPresenter_Factory(repositoryProvider);
  }

  public static StationDeviceListPresenter newInstance(DefectDetectorRepository repository) {
    return new StationDeviceListPresenter(repository);
  }

  @Override
  public StationDeviceListPresenter get() {
    // Each call builds a separate presenter; this factory keeps no instance.
    return newInstance(repositoryProvider.get());
  }
}
