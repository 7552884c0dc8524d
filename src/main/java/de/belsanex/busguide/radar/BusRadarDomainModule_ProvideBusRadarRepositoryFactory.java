package de.belsanex.busguide.radar;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

/**
 * Binds BusRadarRepository to what BusRadarDomainModule returns for a BusRadarRepositoryImpl, so
 * consumers see only the interface.
 */
public final class BusRadarDomainModule_ProvideBusRadarRepositoryFactory implements b_2<BusRadarRepository> {
  private final BusRadarDomainModule module;

  private final a<BusRadarRepositoryImpl> repositoryProvider;

  public BusRadarDomainModule_ProvideBusRadarRepositoryFactory(BusRadarDomainModule module,
      a<BusRadarRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BusRadarRepository get() {
    return provideBusRadarRepository(module, repositoryProvider.get());
  }

  public static BusRadarDomainModule_ProvideBusRadarRepositoryFactory create(
      BusRadarDomainModule module, a<BusRadarRepositoryImpl> repositoryProvider) {
    return new BusRadarDomainModule_ProvideBusRadarRepositoryFactory(module, repositoryProvider);
  }

  public static BusRadarRepository provideBusRadarRepository(BusRadarDomainModule instance,
      BusRadarRepositoryImpl repository) {
    // The module's result is wrapped with d_2.d before it is returned.
    return d_2.d(instance.provideBusRadarRepository(repository));
  }
}
