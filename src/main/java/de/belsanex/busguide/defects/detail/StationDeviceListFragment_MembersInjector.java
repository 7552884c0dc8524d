/*
 * Sets the presenter field of a StationDeviceListFragment: injectMembers takes one presenter from
 * the provider and passes it to the static injectPresenter, which can also be called directly with
 * a given presenter.
 */
package de.belsanex.busguide.defects.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} used to inject the {@link StationDeviceListFragment} class.
 */
public final class StationDeviceListFragment_MembersInjector implements MembersInjector<StationDeviceListFragment> {
  private final Provider<StationDeviceListPresenter> presenterProvider;

  public StationDeviceListFragment_MembersInjector(
      Provider<StationDeviceListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StationDeviceListFragment> create(
      Provider<StationDeviceListPresenter> presenterProvider) {
    return new StationDeviceListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StationDeviceListFragment instance) {
    // Requests a new value from the provider on each injection, so injecting the same fragment
    // twice replaces the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StationDeviceListFragment instance,
      StationDeviceListPresenter presenter) {
    instance.presenter = presenter;
  }
}
