/*
 * Fills the presenter field of a DefectableStationFragment from a Dagger provider. injectMembers
 * fetches one presenter per call and hands it to the static injectPresenter, which callers can
 * also use directly with a ready instance.
 */
package de.belsanex.busguide.defects.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} used to inject the {@link DefectableStationFragment} class.
 */
public final class DefectableStationFragment_MembersInjector implements MembersInjector<DefectableStationFragment> {
  private final Provider<DefectableStationPresenter> presenterProvider;

  public DefectableStationFragment_MembersInjector(
      Provider<DefectableStationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DefectableStationFragment> create(
      Provider<DefectableStationPresenter> presenterProvider) {
    return new DefectableStationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DefectableStationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DefectableStationFragment instance,
      DefectableStationPresenter presenter) {
    // Writes the field directly, so presenter must stay non-private and visible within this
    // package.
    instance.presenter = presenter;
  }
}
