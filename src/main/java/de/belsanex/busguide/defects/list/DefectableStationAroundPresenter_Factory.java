package de.belsanex.busguide.defects.list;

import de.belsanex.busguide.defects.domain.DefectDetectorRepository;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds a DefectableStationAroundPresenter whose only dependency is the repository interface.
 */
public final class DefectableStationAroundPresenter_Factory
    implements b_2<DefectableStationAroundPresenter> {
  private final a<DefectDetectorRepository> repositoryProvider;

  public DefectableStationAroundPresenter_Factory(
      a<DefectDetectorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DefectableStationAroundPresenter_Factory create(
      a<DefectDetectorRepository> repositoryProvider) {
    return new DefectableStationAroundPresenter_Factory(repositoryProvider);
  }

  public static DefectableStationAroundPresenter newInstance(
      DefectDetectorRepository repository) {
    return new DefectableStationAroundPresenter(repository);
  }

  @Override
  public DefectableStationAroundPresenter get() {
    // Each call resolves the repository and returns a new presenter instance.
    return newInstance(repositoryProvider.get());
  }
}
