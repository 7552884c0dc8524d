/*
 * Exposes the BaseActivity held by ActivityModule as a binding. get() and the static helper both
 * call the module's provideActivityContext, and no other dependencies are involved.
 */
package de.belsanex.busguide.core.di;

import de.belsanex.busguide.core.baseclasses.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityContextFactory implements Factory<BaseActivity> {
  /**
   * This is the only input. Whatever activity the module returns is what every get() returns, with
   * no lookup of its own.
   */
  private final ActivityModule module;

  public ActivityModule_ProvideActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityModule_ProvideActivityContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityContextFactory(module);
  }

  public static BaseActivity provideActivityContext(ActivityModule instance) {
    // The activity returned by the module is passed through Preconditions.checkNotNullFromProvides before it is handed
    // out.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityContext());
  }

  @Override
  public BaseActivity get() {
    return provideActivityContext(module);
  }
}
