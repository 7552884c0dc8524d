/*
 * Supplies a SchedulerProvider by delegating to DomainModule.provideSchedulerProvider(). get()
 * goes through the static method, which throws NullPointerException on a null result. No value is
 * kept here, so every get() asks the module again.
 */
package de.belsanex.busguide.core.di;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final DomainModule module;

  public DomainModule_ProvideSchedulerProviderFactory(DomainModule module) {
    this.module = module;
  }

  public static DomainModule_ProvideSchedulerProviderFactory create(DomainModule module) {
    return new DomainModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(DomainModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSchedulerProvider());
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }
}
