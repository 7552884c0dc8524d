package de.belsanex.busguide.defects.search;

import de.belsanex.busguide.defects.domain.DefectDetectorRepository;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds a DefectableStationSearchPresenter from the shared DefectDetectorRepository binding.
 */
public final class DefectableStationSearchPresenter_Factory
    implements b_2<DefectableStationSearchPresenter> {
  private final a<DefectDetectorRepository> repositoryProvider;

  public DefectableStationSearchPresenter_Factory(
      a<DefectDetectorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DefectableStationSearchPresenter_Factory create(
      a<DefectDetectorRepository> repositoryProvider) {
    return new DefectableStationSearchPresenter_Factory(repositoryProvider);
  }

  public static DefectableStationSearchPresenter newInstance(
      DefectDetectorRepository repository) {
    return new DefectableStationSearchPresenter(repository);
  }

  @Override
  public DefectableStationSearchPresenter get() {
    // Each call resolves the repository and creates a new presenter.
    return newInstance(repositoryProvider.get());
  }
}
