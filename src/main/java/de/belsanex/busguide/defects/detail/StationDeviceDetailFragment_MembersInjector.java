/*
 * Injects both the presenter and the default error presenter into a StationDeviceDetailFragment.
 * injectMembers pulls one value from each provider and delegates to the static injectors, which
 * set the fragment's fields directly. The static methods can also be called on their own to set a
 * single field.
 */
package de.belsanex.busguide.defects.detail;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} used to inject the {@link StationDeviceDetailFragment} class.
 */
public final class StationDeviceDetailFragment_MembersInjector implements MembersInjector<StationDeviceDetailFragment> {
  private final Provider<StationDeviceDetailPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public StationDeviceDetailFragment_MembersInjector(
      Provider<StationDeviceDetailPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<StationDeviceDetailFragment> create(
      Provider<StationDeviceDetailPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new StationDeviceDetailFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  @Override
  public void injectMembers(StationDeviceDetailFragment instance) {
    // The presenter is fetched and set before the error presenter; each injectMembers call
    // requests fresh values from both providers.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static void injectPresenter(StationDeviceDetailFragment instance,
      StationDeviceDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(StationDeviceDetailFragment instance,
      DefaultErrorPresenter errorPresenter) {
    // Direct assignment requires errorPresenter to be accessible from this package, as presenter
    // is above.
    instance.errorPresenter = errorPresenter;
  }
}
