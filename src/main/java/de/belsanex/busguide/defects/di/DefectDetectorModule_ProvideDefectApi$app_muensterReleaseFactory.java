/*
 * Supplies a DefectApi to Dagger by passing a Retrofit instance to DefectDetectorModule's provider
 * method. get() pulls a Retrofit from retrofitProvider on each call, passes it with the stored
 * module to the static provide method, and returns the null-checked result. create and the
 * constructor only capture the two inputs.
 */
package de.belsanex.busguide.defects.di;

import de.belsanex.busguide.defects.domain.DefectApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory
    implements Factory<DefectApi> {
  private final DefectDetectorModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory(
      DefectDetectorModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory create(
      DefectDetectorModule module, Provider<Retrofit> retrofitProvider) {
    return new DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory(
        module, retrofitProvider);
  }

  /**
   * Static and independent of the fields, so it can be called with any module and Retrofit without
   * building a factory instance.
   */
  public static DefectApi provideDefectApi$app_muensterRelease(
      DefectDetectorModule instance, Retrofit retrofit) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned, so every caller, get()
    // included, receives it only after that check.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDefectApi$app_muensterRelease(retrofit));
  }

  @Override
  public DefectApi get() {
    // retrofitProvider is resolved again on every call; whether the same Retrofit comes back
    // depends on that provider, not on this factory.
    return provideDefectApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
