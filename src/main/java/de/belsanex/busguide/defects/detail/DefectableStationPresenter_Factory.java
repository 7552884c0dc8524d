/*
 * Builds DefectableStationPresenter instances for Dagger: get asks the repository provider for a
 * repository and passes it to newInstance, which calls the constructor.
 */
package de.belsanex.busguide.defects.detail;

import de.belsanex.busguide.defects.domain.DefectDetectorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates {@link DefectableStationPresenter} instances.
 */
public final class DefectableStationPresenter_Factory implements Factory<DefectableStationPresenter> {
  private final Provider<DefectDetectorRepository> repositoryProvider;

  public DefectableStationPresenter_Factory(
      Provider<DefectDetectorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DefectableStationPresenter_Factory create(
      Provider<DefectDetectorRepository> repositoryProvider) {
    return new DefectableStationPresenter_Factory(repositoryProvider);
  }

  public static DefectableStationPresenter newInstance(DefectDetectorRepository repository) {
    return new DefectableStationPresenter(repository);
  }

  @Override
  public DefectableStationPresenter get() {
    // Nothing is cached here: each get call creates a new presenter, and whether the repository is
    // shared depends on the provider passed to create.
    return newInstance(repositoryProvider.get());
  }
}
