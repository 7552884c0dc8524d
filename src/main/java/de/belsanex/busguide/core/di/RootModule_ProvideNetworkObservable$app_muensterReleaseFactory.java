/*
 * Supplies an RxJava 3 Observable of Connectivity by calling
 * RootModule.provideNetworkObservable$app_muensterRelease with no arguments. A null return throws
 * NullPointerException.
 */
package de.belsanex.busguide.core.di;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

public final class RootModule_ProvideNetworkObservable$app_muensterReleaseFactory implements Factory<Observable<Connectivity>> {
  private final RootModule module;

  public RootModule_ProvideNetworkObservable$app_muensterReleaseFactory(RootModule module) {
    this.module = module;
  }

  public static RootModule_ProvideNetworkObservable$app_muensterReleaseFactory create(
      RootModule module) {
    return new RootModule_ProvideNetworkObservable$app_muensterReleaseFactory(module);
  }

  public static Observable<Connectivity> provideNetworkObservable$app_muensterRelease(
      RootModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkObservable$app_muensterRelease());
  }

  /**
   * Returns whatever Observable the module builds on this call. Nothing is cached here, so whether
   * subscribers share one stream depends on the module.
   */
  @Override
  public Observable<Connectivity> get() {
    return provideNetworkObservable$app_muensterRelease(module);
  }
}
