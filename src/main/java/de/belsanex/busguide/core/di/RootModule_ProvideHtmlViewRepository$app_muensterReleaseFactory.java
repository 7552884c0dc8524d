/*
 * Turns an HtmlViewRepositoryImpl into the HtmlViewRepository binding. get() resolves the
 * implementation through repositoryProvider and passes it to
 * RootModule.provideHtmlViewRepository$app_muensterRelease. It then returns what the module gives
 * back, after a check that throws NullPointerException on null. Nothing is cached, so each get()
 * resolves the implementation and calls the module again.
 */
package de.belsanex.busguide.core.di;

import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.web.HtmlViewRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_ProvideHtmlViewRepository$app_muensterReleaseFactory implements Factory<HtmlViewRepository> {
  private final RootModule module;

  /**
   * Called once per get(), never in the constructor, so creating this factory does not build the
   * implementation.
   */
  private final Provider<HtmlViewRepositoryImpl> repositoryProvider;

  public RootModule_ProvideHtmlViewRepository$app_muensterReleaseFactory(RootModule module,
      Provider<HtmlViewRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static RootModule_ProvideHtmlViewRepository$app_muensterReleaseFactory create(
      RootModule module, Provider<HtmlViewRepositoryImpl> repositoryProvider) {
    return new RootModule_ProvideHtmlViewRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static HtmlViewRepository provideHtmlViewRepository$app_muensterRelease(RootModule module,
      HtmlViewRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(module.provideHtmlViewRepository$app_muensterRelease(repository));
  }

  @Override
  public HtmlViewRepository get() {
    return provideHtmlViewRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
