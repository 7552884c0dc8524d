package de.belsanex.busguide.map.vehiclefilter;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

/**
 * Binds the MapFilterRepository type to whatever the module returns for the given
 * MapFilterRepositoryImpl.
 */
public final class VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory implements b_2<MapFilterRepository> {
  private final VehicleFilterDomainModule module;

  private final a<MapFilterRepositoryImpl> repositoryProvider;

  public VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory(VehicleFilterDomainModule module, a<MapFilterRepositoryImpl> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory create(VehicleFilterDomainModule module, a<MapFilterRepositoryImpl> repositoryProvider) {  
    return new VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  /**
   * The concrete MapFilterRepositoryImpl goes to the module, and the module's result, after d_2.d,
   * is exposed as MapFilterRepository.
   */
  public static MapFilterRepository provideMapFilterRepository$app_muensterRelease(VehicleFilterDomainModule instance, MapFilterRepositoryImpl repository) {
    return d_2.d(instance.provideMapFilterRepository$app_muensterRelease(repository));
  }

  /**
   * Fetches a new implementation instance from its provider each time.
   */
  @Override public MapFilterRepository get() {  
    return provideMapFilterRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
