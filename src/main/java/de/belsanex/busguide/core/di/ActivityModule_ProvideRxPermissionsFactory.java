package de.belsanex.busguide.core.di;

import com.tbruyelle.rxpermissions3.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes whatever the module's provideRxPermissions returns, typed as RxPermissions.
 */
public final class ActivityModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final ActivityModule module;

  public ActivityModule_ProvideRxPermissionsFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityModule_ProvideRxPermissionsFactory create(ActivityModule module) {
    return new ActivityModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissions(ActivityModule instance) {
    // The module's result goes through Preconditions.checkNotNullFromProvides, as in the other module bindings.
    return Preconditions.checkNotNullFromProvides(instance.provideRxPermissions());
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module);
  }
}
