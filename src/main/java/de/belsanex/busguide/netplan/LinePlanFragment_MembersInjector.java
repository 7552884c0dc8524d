/*
 * Fills the injectable fields of a LinePlanFragment: the line-plan presenter, the default error
 * presenter and the FabricPresenter. injectMembers resolves one value from each provider. It
 * writes each value through the matching static inject method, which assigns the field directly.
 */
package de.belsanex.busguide.netplan;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinePlanFragment_MembersInjector implements MembersInjector<LinePlanFragment> {
  private final Provider<LinePlanPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  public LinePlanFragment_MembersInjector(Provider<LinePlanPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.fabricProvider = fabricProvider;
  }

  @Override
  public void injectMembers(LinePlanFragment instance) {
    // Assignment runs presenter, then error presenter, then fabric, and each provider is asked
    // once per call. Fields that are already set are overwritten, so injecting twice replaces all
    // three values.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }

  public static MembersInjector<LinePlanFragment> create(
      Provider<LinePlanPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    return new LinePlanFragment_MembersInjector(presenterProvider, errorPresenterProvider, fabricProvider);
  }

  /**
   * The static setters write the fields directly, so those fields have to stay visible from this
   * package.
   */
  public static void injectPresenter(LinePlanFragment instance, LinePlanPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(LinePlanFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectFabric(LinePlanFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }
}
