/*
 * Builds LiveVehicleViewExtension objects from four providers: an ErrorViewExtension, the live
 * vehicle presenter, the renderer and the animator. The constructor and create only store these
 * providers. Each get() call asks every provider for a value in constructor order and passes the
 * results to newInstance. Each call therefore constructs a new view extension, and any new
 * presenter, renderer or animator it receives comes from the factories for those types in this
 * package.
 */
package de.belsanex.busguide.map.livevehicles;

import de.belsanex.busguide.map.ErrorViewExtension;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveVehicleViewExtension_Factory implements Factory<LiveVehicleViewExtension> {
  /**
   * ErrorViewExtension comes from the parent map package, so this view extension depends on a
   * binding outside livevehicles.
   */
  private final Provider<ErrorViewExtension> errorViewExtensionProvider;

  private final Provider<LiveVehiclePresenter> liveVehiclePresenterProvider;

  private final Provider<LiveVehicleRenderer> liveVehicleRendererProvider;

  /**
   * This field is named vehicleAnimatorProvider rather than following the type name, and it is
   * passed to the constructor last.
   */
  private final Provider<LiveVehicleAnimator> vehicleAnimatorProvider;

  public LiveVehicleViewExtension_Factory(
      Provider<ErrorViewExtension> errorViewExtensionProvider,
      Provider<LiveVehiclePresenter> liveVehiclePresenterProvider,
      Provider<LiveVehicleRenderer> liveVehicleRendererProvider,
      Provider<LiveVehicleAnimator> vehicleAnimatorProvider) {
    this.errorViewExtensionProvider = errorViewExtensionProvider;
    this.liveVehiclePresenterProvider = liveVehiclePresenterProvider;
    this.liveVehicleRendererProvider = liveVehicleRendererProvider;
    this.vehicleAnimatorProvider = vehicleAnimatorProvider;
  }

  @Override
  public LiveVehicleViewExtension get() {
    // All four providers are resolved before the constructor runs. Because the four argument types
    // are distinct, a change in the constructor's parameter order must be matched here or the code
    // will not compile.
    return newInstance(errorViewExtensionProvider.get(), liveVehiclePresenterProvider.get(), liveVehicleRendererProvider.get(), vehicleAnimatorProvider.get());
  }

  public static LiveVehicleViewExtension_Factory create(
      Provider<ErrorViewExtension> errorViewExtensionProvider,
      Provider<LiveVehiclePresenter> liveVehiclePresenterProvider,
      Provider<LiveVehicleRenderer> liveVehicleRendererProvider,
      Provider<LiveVehicleAnimator> vehicleAnimatorProvider) {
    return new LiveVehicleViewExtension_Factory(errorViewExtensionProvider, liveVehiclePresenterProvider, liveVehicleRendererProvider, vehicleAnimatorProvider);
  }

  /**
   * Builds the view extension from four instances the caller already holds, without going through
   * any Provider.
   */
  public static LiveVehicleViewExtension newInstance(
      ErrorViewExtension errorViewExtension, LiveVehiclePresenter liveVehiclePresenter,
      LiveVehicleRenderer liveVehicleRenderer, LiveVehicleAnimator vehicleAnimator) {
    return new LiveVehicleViewExtension(errorViewExtension, liveVehiclePresenter, liveVehicleRenderer, vehicleAnimator);
  }
}
