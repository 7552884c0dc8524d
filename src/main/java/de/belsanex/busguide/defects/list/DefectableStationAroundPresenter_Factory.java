/*
 * Creates DefectableStationAroundPresenter instances whose only dependency is a
 * DefectDetectorRepository. get() resolves repositoryProvider and passes the result through
 * newInstance to the presenter's constructor, so every call yields a new presenter.
 */
package de.belsanex.busguide.defects.list;

import de.belsanex.busguide.defects.domain.DefectDetectorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefectableStationAroundPresenter_Factory
    implements Factory<DefectableStationAroundPresenter> {
  private final Provider<DefectDetectorRepository> repositoryProvider;

  public DefectableStationAroundPresenter_Factory(
      Provider<DefectDetectorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DefectableStationAroundPresenter_Factory create(
      Provider<DefectDetectorRepository> repositoryProvider) {
    return new DefectableStationAroundPresenter_Factory(repositoryProvider);
  }

  public static DefectableStationAroundPresenter newInstance(
      DefectDetectorRepository repository) {
    return new DefectableStationAroundPresenter(repository);
  }

  @Override
  public DefectableStationAroundPresenter get() {
    // The repository handed in is whatever repositoryProvider returns at the moment of this call.
    return newInstance(repositoryProvider.get());
  }
}
