package de.belsanex.busguide.defects.di;

import de.belsanex.busguide.defects.domain.DefectDetectorRepository;
import de.belsanex.busguide.defects.domain.DefectDetectorRepositoryImpl;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

/**
 * Binds the repository interface to whatever the module returns for a
 * DefectDetectorRepositoryImpl, so consumers depend on the interface only.
 */
public final class DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory
    implements b_2<DefectDetectorRepository> {
  private final DefectDetectorModule module;

  /**
   * Supplies the concrete implementation; the module method decides which object is handed out
   * under the interface type.
   */
  private final a<DefectDetectorRepositoryImpl> repositoryProvider;

  public DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory(
      DefectDetectorModule module, a<DefectDetectorRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory create(
      DefectDetectorModule module, a<DefectDetectorRepositoryImpl> repositoryProvider) {
    return new DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory(
        module, repositoryProvider);
  }

  public static DefectDetectorRepository provideDefectDetectorRepository$app_muensterRelease(
      DefectDetectorModule instance, DefectDetectorRepositoryImpl repository) {
    // The module's return value passes through d_2.d, the same handling the DefectApi provider
    // applies.
    return d_2.d(
        instance.provideDefectDetectorRepository$app_muensterRelease(repository));
  }

  @Override
  public DefectDetectorRepository get() {
    // Every get() resolves a fresh implementation from its provider and hands it to the module; it
    // keeps nothing between calls.
    return provideDefectDetectorRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
