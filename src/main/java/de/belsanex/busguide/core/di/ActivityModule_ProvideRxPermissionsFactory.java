package de.belsanex.busguide.core.di;

import d.m.a.b_2;

import inject.Factory;
import inject.internal.Preconditions;

/**
 * Exposes whatever the module's provideRxPermissions returns, typed as b_2.
 */
public final class ActivityModule_ProvideRxPermissionsFactory implements Factory<b_2> {
  private final ActivityModule module;

  public ActivityModule_ProvideRxPermissionsFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityModule_ProvideRxPermissionsFactory create(ActivityModule module) {
    return new ActivityModule_ProvideRxPermissionsFactory(module);
  }

  public static b_2 provideRxPermissions(ActivityModule instance) {
    // The module's result goes through Preconditions.d, as in the other module bindings.
    return Preconditions.d(instance.provideRxPermissions());
  }

  @Override
  public b_2 get() {
    return provideRxPermissions(module);
  }
}
