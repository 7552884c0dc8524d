/*
 * Binds the MapFilterRepository interface to a MapFilterRepositoryImpl obtained from its provider,
 * through a VehicleFilterDomainModule method. get() resolves the implementation first, then lets
 * the module return it typed as the interface. Consumers such as MapFilterPresenter_Factory and
 * MapObjectRepository_Factory ask for MapFilterRepository, so the implementation behind them can
 * be swapped in the module without touching those factories.
 */
package de.belsanex.busguide.map.vehiclefilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory implements Factory<MapFilterRepository> {
  private final VehicleFilterDomainModule module;

  private final Provider<MapFilterRepositoryImpl> repositoryProvider;

  public VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory(VehicleFilterDomainModule module, Provider<MapFilterRepositoryImpl> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory create(VehicleFilterDomainModule module, Provider<MapFilterRepositoryImpl> repositoryProvider) {  
    return new VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  /**
   * The concrete MapFilterRepositoryImpl goes to the module, and the module's result, after Preconditions.checkNotNullFromProvides,
   * is exposed as MapFilterRepository.
   */
  public static MapFilterRepository provideMapFilterRepository$app_muensterRelease(VehicleFilterDomainModule instance, MapFilterRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapFilterRepository$app_muensterRelease(repository));
  }

  @Override public MapFilterRepository get() {  
    // The implementation is built before the module is called; if its provider fails, the failure
    // surfaces here and the module method is never reached.
    return provideMapFilterRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
