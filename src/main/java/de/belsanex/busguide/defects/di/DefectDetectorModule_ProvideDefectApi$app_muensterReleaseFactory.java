package de.belsanex.busguide.defects.di;

import de.belsanex.busguide.defects.domain.DefectApi;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

import retrofit2.Retrofit;

/**
 * Factory that builds a DefectApi from the module and a Retrofit supplied on demand; each get()
 * asks the module again, so caching depends on how the graph wraps this factory.
 */
public final class DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory
    implements b_2<DefectApi> {
  private final DefectDetectorModule module;

  private final a<Retrofit> retrofitProvider;

  public DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory(
      DefectDetectorModule module, a<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory create(
      DefectDetectorModule module, a<Retrofit> retrofitProvider) {
    return new DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory(
        module, retrofitProvider);
  }

  public static DefectApi provideDefectApi$app_muensterRelease(
      DefectDetectorModule instance, Retrofit retrofit) {
    // The module's result goes through d_2.d before it is returned, so every caller, get()
    // included, receives it only after that check.
    return d_2.d(
        instance.provideDefectApi$app_muensterRelease(retrofit));
  }

  @Override
  public DefectApi get() {
    // The Retrofit is fetched from its provider at each call, not stored when the factory is
    // built.
    return provideDefectApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
