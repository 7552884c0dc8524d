/*
 * Produces CrashReportingTree objects for Dagger. Each get() asks the provider for a
 * FabricPresenter and constructs a new tree around it; the factory holds only the provider and
 * caches nothing.
 */
package de.belsanex.busguide.fabric;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashReportingTree_Factory implements Factory<CrashReportingTree> {
  private final Provider<FabricPresenter> fabricPresenterProvider;

  public CrashReportingTree_Factory(Provider<FabricPresenter> fabricPresenterProvider) {
    this.fabricPresenterProvider = fabricPresenterProvider;
  }

  @Override
  public CrashReportingTree get() {
    return newInstance(fabricPresenterProvider.get());
  }

  public static CrashReportingTree_Factory create(Provider<FabricPresenter> fabricPresenterProvider) {
    // Static counterpart of the constructor; it adds no checks.
    return new CrashReportingTree_Factory(fabricPresenterProvider);
  }

  public static CrashReportingTree newInstance(FabricPresenter fabricPresenter) {
    return new CrashReportingTree(fabricPresenter);
  }
}
