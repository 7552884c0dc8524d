/*
 * Binds the BusTypeRepository interface by passing a BusTypeRepositoryImpl from its provider into
 * BusTypeDomain.provideBusTypeRepository and returning the module's result.
 * BusRadarFragment_MembersInjector asks for this interface type.
 */
package de.belsanex.busguide.radar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusTypeDomain_ProvideBusTypeRepositoryFactory implements Factory<BusTypeRepository> {
  private final BusTypeDomain module;

  /**
   * Resolved only inside get(), never in the constructor or in create.
   */
  private final Provider<BusTypeRepositoryImpl> repositoryProvider;

  public BusTypeDomain_ProvideBusTypeRepositoryFactory(BusTypeDomain module,
      Provider<BusTypeRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BusTypeRepository get() {
    // Each call resolves the implementation again before handing it to the module.
    return provideBusTypeRepository(module, repositoryProvider.get());
  }

  public static BusTypeDomain_ProvideBusTypeRepositoryFactory create(BusTypeDomain module,
      Provider<BusTypeRepositoryImpl> repositoryProvider) {
    return new BusTypeDomain_ProvideBusTypeRepositoryFactory(module, repositoryProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static BusTypeRepository provideBusTypeRepository(BusTypeDomain instance,
      BusTypeRepositoryImpl repository) {
    // As with the other module bindings, the module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBusTypeRepository(repository));
  }
}
