/*
 * Fills the presenter, errorPresenter and adapter fields of an existing CarSharingFragment by
 * assigning them directly instead of through a constructor. injectMembers resolves the three
 * providers in that order and writes each value through a static setter. Code that already holds
 * the values can also call the setters one at a time. The fragment must exist before injection,
 * and nothing here sets those fields until injectMembers runs.
 */
package de.belsanex.busguide.carsharing;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarSharingFragment_MembersInjector implements MembersInjector<CarSharingFragment> {
  private final Provider<CarSharingPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<CarSharingAdapter> adapterProvider;

  public CarSharingFragment_MembersInjector(Provider<CarSharingPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<CarSharingAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CarSharingFragment> create(Provider<CarSharingPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<CarSharingAdapter> adapterProvider) {
    return new CarSharingFragment_MembersInjector(presenterProvider, errorPresenterProvider, adapterProvider);
  }

  /**
   * Each call overwrites all three fields with freshly resolved values, so injecting the same
   * fragment twice replaces the earlier references.
   */
  @Override public void injectMembers(CarSharingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(CarSharingFragment instance,
      CarSharingPresenter presenter) {
    // This is a plain field write, so the field must be visible from this package.
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(CarSharingFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectAdapter(CarSharingFragment instance, CarSharingAdapter adapter) {
    instance.adapter = adapter;
  }
}
