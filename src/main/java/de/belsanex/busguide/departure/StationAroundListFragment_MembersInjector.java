/*
 * Supplies a StationAroundListFragment with three collaborators after the fragment is constructed:
 * a StationNearbyPresenter, a DefaultErrorPresenter and a LocationSettingPresenter. injectMembers
 * asks each provider once and writes the results into the fragment's fields through the static
 * setters. Other code can also use those setters to inject a single field.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.LocationSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationAroundListFragment_MembersInjector implements MembersInjector<StationAroundListFragment> {
  private final Provider<StationNearbyPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  public StationAroundListFragment_MembersInjector(Provider<StationNearbyPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
  }

  @Override
  public void injectMembers(StationAroundListFragment instance) {
    // The order is presenter, then error presenter, then location setting presenter. Calling
    // injectMembers again replaces all three fields with whatever the providers return at that
    // time.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers and not
   * on this class.
   */
  public static MembersInjector<StationAroundListFragment> create(Provider<StationNearbyPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider) {
    return new StationAroundListFragment_MembersInjector(presenterProvider, errorPresenterProvider, locationSettingPresenterProvider);
  }

  public static void injectPresenter(StationAroundListFragment instance,
      StationNearbyPresenter presenter) {
    // Direct assignment with no null check; the field must be non-private for this to compile.
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(StationAroundListFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectLocationSettingPresenter(StationAroundListFragment instance,
      LocationSettingPresenter locationSettingPresenter) {
    instance.locationSettingPresenter = locationSettingPresenter;
  }
}
