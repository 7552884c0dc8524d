package de.belsanex.busguide.netplan;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import inject.b_2;

import j.a.a;

/**
 * Sets three fields on a LinePlanFragment that already exists. The fields are assigned directly,
 * so they must stay non-private and keep these names.
 */
public final class LinePlanFragment_MembersInjector implements b_2<LinePlanFragment> {
  private final a<LinePlanPresenter> presenterProvider;

  private final a<DefaultErrorPresenter> errorPresenterProvider;

  private final a<FabricPresenter> fabricProvider;

  public LinePlanFragment_MembersInjector(a<LinePlanPresenter> presenterProvider,
      a<DefaultErrorPresenter> errorPresenterProvider,
      a<FabricPresenter> fabricProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.fabricProvider = fabricProvider;
  }

  /**
   * Fields are set in a fixed order: presenter, error presenter, then fabric. Each value is
   * fetched from its provider at injection time, so injecting the same fragment twice replaces all
   * three with fresh lookups.
   */
  @Override
  public void injectMembers(LinePlanFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }

  public static b_2<LinePlanFragment> create(
      a<LinePlanPresenter> presenterProvider,
      a<DefaultErrorPresenter> errorPresenterProvider,
      a<FabricPresenter> fabricProvider) {
    return new LinePlanFragment_MembersInjector(presenterProvider, errorPresenterProvider, fabricProvider);
  }

  /**
   * The static setters let a single field be assigned without building the whole injector.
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
