/*
 * Fills four fields of an existing TierScooterVoucherFragment: an HtmlContentRepository, an
 * HtmlViewRepository, a DefaultErrorPresenter and a TierScooterRepository. The four providers are
 * held from construction, and injectMembers takes one value from each and hands it to the matching
 * static inject method, which assigns the field directly. The fragment must already exist, and
 * these fields stay unset until injectMembers has run. The static inject methods can also be used
 * alone to set one field with a chosen value.
 */
package de.belsanex.busguide.tierscooter;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.imprint.HtmlContentRepository;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TierScooterVoucherFragment_MembersInjector implements MembersInjector<TierScooterVoucherFragment> {
  /**
   * Despite its general name, this provider feeds the HtmlContentRepository that ends up in the
   * fragment's field named repository, not the TierScooterRepository.
   */
  private final Provider<HtmlContentRepository> repositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<TierScooterRepository> tierScooterRepositoryProvider;

  public TierScooterVoucherFragment_MembersInjector(Provider<HtmlContentRepository> repositoryProvider, Provider<HtmlViewRepository> htmlViewRepositoryProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<TierScooterRepository> tierScooterRepositoryProvider) {
      this.repositoryProvider = repositoryProvider;
      this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
      this.errorPresenterProvider = errorPresenterProvider;
      this.tierScooterRepositoryProvider = tierScooterRepositoryProvider;
   }

  /**
   * Assignment only, so the fragment's repository field must be accessible from this package and a
   * null argument is stored as is.
   */
  public static void injectRepository(
      TierScooterVoucherFragment instance, HtmlContentRepository repository) {
    instance.repository = repository;
  }

  public static void injectHtmlViewRepository(
      TierScooterVoucherFragment instance, HtmlViewRepository htmlViewRepository) {
    instance.htmlViewRepository = htmlViewRepository;
  }

  public static void injectErrorPresenter(
      TierScooterVoucherFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectTierScooterRepository(
      TierScooterVoucherFragment instance, TierScooterRepository tierScooterRepository) {
    instance.tierScooterRepository = tierScooterRepository;
  }

  @Override
  public void injectMembers(TierScooterVoucherFragment instance) {
    // Fields are set in declaration order, each provider being read once per call; a provider that
    // throws leaves the later fields unset.
    injectRepository(instance, repositoryProvider.get());
    injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectTierScooterRepository(instance, tierScooterRepositoryProvider.get());
  }

  public static MembersInjector<TierScooterVoucherFragment> create(
      Provider<HtmlContentRepository> repositoryProvider, Provider<HtmlViewRepository> htmlViewRepositoryProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<TierScooterRepository> tierScooterRepositoryProvider) {
    return new TierScooterVoucherFragment_MembersInjector(repositoryProvider, htmlViewRepositoryProvider, errorPresenterProvider, tierScooterRepositoryProvider);
  }
}
