package de.belsanex.busguide.defects.search;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import inject.b_2;

import j.a.a;

/**
 * Does the same for DefectableStationSearchFragment as the list injector does for its fragment,
 * with the search presenter in place of the around presenter.
 */
public final class DefectableStationSearchFragment_MembersInjector
    implements b_2<DefectableStationSearchFragment> {
  private final a<DefectableStationSearchPresenter> presenterProvider;

  private final a<DefaultErrorPresenter> errorPresenterProvider;

  public DefectableStationSearchFragment_MembersInjector(
      a<DefectableStationSearchPresenter> presenterProvider,
      a<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static b_2<DefectableStationSearchFragment> create(
      a<DefectableStationSearchPresenter> presenterProvider,
      a<DefaultErrorPresenter> errorPresenterProvider) {
    return new DefectableStationSearchFragment_MembersInjector(
        presenterProvider, errorPresenterProvider);
  }

  public static void injectErrorPresenter(
      DefectableStationSearchFragment instance, DefaultErrorPresenter errorPresenter) {
    // Direct assignment to the fragment's field; an existing value is replaced without any check.
    instance.errorPresenter = errorPresenter;
  }

  public static void injectPresenter(
      DefectableStationSearchFragment instance, DefectableStationSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DefectableStationSearchFragment instance) {
    // Both fields are filled from fresh provider calls each time injectMembers runs.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }
}
