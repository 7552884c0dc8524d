/*
 * Fills the presenter and errorPresenter fields of a DefectableStationListFragment that already
 * exists. injectMembers resolves the two providers and writes the fields through the static inject
 * helpers, presenter first; the helpers can also be called alone to set a single field. This class
 * keeps only the two providers and never reads the fragment's fields.
 */
package de.belsanex.busguide.defects.list;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefectableStationListFragment_MembersInjector
    implements MembersInjector<DefectableStationListFragment> {
  private final Provider<DefectableStationAroundPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public DefectableStationListFragment_MembersInjector(
      Provider<DefectableStationAroundPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<DefectableStationListFragment> create(
      Provider<DefectableStationAroundPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new DefectableStationListFragment_MembersInjector(
        presenterProvider, errorPresenterProvider);
  }

  public static void injectErrorPresenter(
      DefectableStationListFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectPresenter(
      DefectableStationListFragment instance, DefectableStationAroundPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DefectableStationListFragment instance) {
    // Both fields are overwritten on every call, so injecting the same fragment twice replaces the
    // earlier presenter and error presenter with newly resolved ones.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }
}
