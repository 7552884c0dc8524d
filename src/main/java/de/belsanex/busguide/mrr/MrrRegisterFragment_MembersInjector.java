/*
 * Injects an MrrRegisterFragment with two content repositories, an error presenter and an
 * MrrRegisterPresenter. The four providers are held from construction, and each is resolved
 * exactly once per injectMembers call. The four static inject methods do the raw field writes, and
 * injectMembers delegates to them. The fragment fields must be reachable from this package for
 * those writes to compile.
 */
package de.belsanex.busguide.mrr;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.imprint.HtmlContentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrrRegisterFragment_MembersInjector implements MembersInjector<MrrRegisterFragment> {
  /**
   * Supplies the HtmlContentRepository that is stored in the fragment's field named repository,
   * not a registration-specific repository.
   */
  private final Provider<HtmlContentRepository> repositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<MrrRegisterPresenter> registerPresenterProvider;

  public MrrRegisterFragment_MembersInjector(
      Provider<HtmlContentRepository> repositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MrrRegisterPresenter> registerPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  public static MembersInjector<MrrRegisterFragment> create(
      Provider<HtmlContentRepository> repositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MrrRegisterPresenter> registerPresenterProvider) {
    return new MrrRegisterFragment_MembersInjector(repositoryProvider, htmlViewRepositoryProvider, errorPresenterProvider, registerPresenterProvider);
  }

  public static void injectErrorPresenter(MrrRegisterFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectHtmlViewRepository(MrrRegisterFragment instance,
      HtmlViewRepository htmlViewRepository) {
    instance.htmlViewRepository = htmlViewRepository;
  }

  public static void injectRegisterPresenter(MrrRegisterFragment instance,
      MrrRegisterPresenter registerPresenter) {
    instance.registerPresenter = registerPresenter;
  }

  public static void injectRepository(MrrRegisterFragment instance,
      HtmlContentRepository repository) {
    // Overwrites any value already in the field, so injecting twice replaces the earlier
    // repository.
    instance.repository = repository;
  }

  @Override
  public void injectMembers(MrrRegisterFragment instance) {
    // HtmlContentRepository is set first and the register presenter last. If a later provider
    // fails, the earlier fields are already filled.
    injectRepository(instance, repositoryProvider.get());
    injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectRegisterPresenter(instance, registerPresenterProvider.get());
  }
}
