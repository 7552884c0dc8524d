package de.belsanex.busguide.core.di;

import d.c.c.a.a.a.a;

import dagger.internal.Factory;
import inject.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

/**
 * Factory for the Observable the module returns; each get() defers to the module again, so whether
 * subscribers share one stream is decided there.
 */
public final class RootModule_ProvideNetworkObservable$app_muensterReleaseFactory implements Factory<Observable<a>> {
  private final RootModule module;

  public RootModule_ProvideNetworkObservable$app_muensterReleaseFactory(RootModule module) {
    this.module = module;
  }

  public static RootModule_ProvideNetworkObservable$app_muensterReleaseFactory create(
      RootModule module) {
    return new RootModule_ProvideNetworkObservable$app_muensterReleaseFactory(module);
  }

  public static Observable<a> provideNetworkObservable$app_muensterRelease(
      RootModule module) {
    // A null Observable from the module is rejected at this point.
    return Preconditions.checkNotNullFromProvides(module.provideNetworkObservable$app_muensterRelease());
  }

  @Override
  public Observable<a> get() {
    return provideNetworkObservable$app_muensterRelease(module);
  }
}
