/*
 * Produces a new DefectableStationSearchPresenter on each get(), built from the
 * DefectDetectorRepository that repositoryProvider returns at that moment. newInstance wraps the
 * constructor, so a caller that already holds a repository can build a presenter without any
 * provider.
 */
package de.belsanex.busguide.defects.search;

import de.belsanex.busguide.defects.domain.DefectDetectorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefectableStationSearchPresenter_Factory
    implements Factory<DefectableStationSearchPresenter> {
  private final Provider<DefectDetectorRepository> repositoryProvider;

  public DefectableStationSearchPresenter_Factory(
      Provider<DefectDetectorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DefectableStationSearchPresenter_Factory create(
      Provider<DefectDetectorRepository> repositoryProvider) {
    return new DefectableStationSearchPresenter_Factory(repositoryProvider);
  }

  public static DefectableStationSearchPresenter newInstance(
      DefectDetectorRepository repository) {
    return new DefectableStationSearchPresenter(repository);
  }

  @Override
  public DefectableStationSearchPresenter get() {
    // Same shape as the list presenter's factory: one provider lookup and one constructor call,
    // with nothing cached.
    return newInstance(repositoryProvider.get());
  }
}
