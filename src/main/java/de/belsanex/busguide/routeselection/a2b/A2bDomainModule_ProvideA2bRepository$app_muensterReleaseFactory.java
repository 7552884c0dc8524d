/*
 * Supplies the A2bRepository binding by handing a concrete A2bRepositoryImpl to A2bDomainModule
 * and returning what the module gives back under the interface type. get() fetches the
 * implementation from its provider each time and delegates to the static helper. The helper adds
 * the null check.
 */
package de.belsanex.busguide.routeselection.a2b;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class A2bDomainModule_ProvideA2bRepository$app_muensterReleaseFactory implements Factory<A2bRepository> {
  private final A2bDomainModule module;

  /**
   * Yields the concrete implementation type; the module method is what exposes it as A2bRepository
   * to the rest of the graph.
   */
  private final Provider<A2bRepositoryImpl> repositoryProvider;

  public A2bDomainModule_ProvideA2bRepository$app_muensterReleaseFactory(A2bDomainModule module,
      Provider<A2bRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public A2bRepository get() {
    // Calls repositoryProvider once per get(). Whether the same implementation object comes back
    // each time depends on that provider, not on this class.
    return provideA2bRepository$app_muensterRelease(module, repositoryProvider.get());
  }

  public static A2bDomainModule_ProvideA2bRepository$app_muensterReleaseFactory create(
      A2bDomainModule module, Provider<A2bRepositoryImpl> repositoryProvider) {
    return new A2bDomainModule_ProvideA2bRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static A2bRepository provideA2bRepository$app_muensterRelease(A2bDomainModule instance,
      A2bRepositoryImpl repository) {
    // Throws if the module method returns null instead of passing null on to dependants.
    return Preconditions.checkNotNullFromProvides(instance.provideA2bRepository$app_muensterRelease(repository));
  }
}
