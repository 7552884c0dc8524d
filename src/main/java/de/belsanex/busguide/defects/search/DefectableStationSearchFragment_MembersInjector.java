/*
 * Assigns a DefectableStationSearchPresenter and a DefaultErrorPresenter to the matching fields of
 * a DefectableStationSearchFragment. injectMembers calls each provider once and stores the results
 * through injectPresenter, then injectErrorPresenter. Those static setters work on any instance
 * and do nothing beyond the field write. The fragment must already be constructed, because the
 * values are set on the given instance rather than passed to a constructor.
 */
package de.belsanex.busguide.defects.search;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefectableStationSearchFragment_MembersInjector
    implements MembersInjector<DefectableStationSearchFragment> {
  private final Provider<DefectableStationSearchPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public DefectableStationSearchFragment_MembersInjector(
      Provider<DefectableStationSearchPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<DefectableStationSearchFragment> create(
      Provider<DefectableStationSearchPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new DefectableStationSearchFragment_MembersInjector(
        presenterProvider, errorPresenterProvider);
  }

  public static void injectErrorPresenter(
      DefectableStationSearchFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectPresenter(
      DefectableStationSearchFragment instance, DefectableStationSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DefectableStationSearchFragment instance) {
    // Repeated calls replace both fields with fresh provider results, and nothing here checks
    // those results for null.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }
}
