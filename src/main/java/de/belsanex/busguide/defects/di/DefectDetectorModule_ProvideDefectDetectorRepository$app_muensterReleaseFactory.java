/*
 * Binds DefectDetectorRepository to a value that DefectDetectorModule produces from a
 * DefectDetectorRepositoryImpl. get() first obtains the implementation from repositoryProvider,
 * then hands it with the stored module to the static provide method, and returns what the module
 * gives back after the null check. The factory keeps no other state, so each get() repeats the
 * whole chain.
 */
package de.belsanex.busguide.defects.di;

import de.belsanex.busguide.defects.domain.DefectDetectorRepository;
import de.belsanex.busguide.defects.domain.DefectDetectorRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory
    implements Factory<DefectDetectorRepository> {
  private final DefectDetectorModule module;

  private final Provider<DefectDetectorRepositoryImpl> repositoryProvider;

  public DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory(
      DefectDetectorModule module, Provider<DefectDetectorRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory create(
      DefectDetectorModule module, Provider<DefectDetectorRepositoryImpl> repositoryProvider) {
    return new DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory(
        module, repositoryProvider);
  }

  public static DefectDetectorRepository provideDefectDetectorRepository$app_muensterRelease(
      DefectDetectorModule instance, DefectDetectorRepositoryImpl repository) {
    // The module's return value passes through Preconditions.checkNotNullFromProvides, the same handling the DefectApi provider
    // applies.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDefectDetectorRepository$app_muensterRelease(repository));
  }

  @Override
  public DefectDetectorRepository get() {
    // repositoryProvider.get() runs before the module method, so a failure while obtaining the
    // implementation surfaces here, before the module is reached.
    return provideDefectDetectorRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
