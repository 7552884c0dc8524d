/*
 * Sets the presenter and errorPresenter fields of a VehicleFilterFragment from two Dagger
 * providers. A caller gets the injector through create and then calls injectMembers on a fragment
 * that already exists. Each call asks both providers for a value, so whether fragments share
 * instances depends on how those providers are bound.
 */
package de.belsanex.busguide.map.vehiclefilter;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.setting.app.push.LineFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleFilterFragment_MembersInjector implements MembersInjector<VehicleFilterFragment> {
  private final Provider<LineFilterPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public VehicleFilterFragment_MembersInjector(Provider<LineFilterPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<VehicleFilterFragment> create(
      Provider<LineFilterPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new  VehicleFilterFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  public static void injectErrorPresenter(VehicleFilterFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectPresenter(VehicleFilterFragment instance,
      LineFilterPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(VehicleFilterFragment instance) {
    // The presenter is set before the error presenter. The static inject methods assign the fields
    // directly, which the language allows only because those fields are not private.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }
}
