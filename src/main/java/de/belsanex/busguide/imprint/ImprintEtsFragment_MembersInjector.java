/*
 * Sets three fields on an existing ImprintEtsFragment: an HtmlContentRepository, an
 * HtmlViewRepository and a DefaultErrorPresenter. The providers are stored when the injector is
 * built. injectMembers later asks each provider for a value and writes it through the matching
 * static setter. The fragment must therefore exist before injection, and its three fields stay
 * unset until injectMembers runs.
 */
package de.belsanex.busguide.imprint;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;

import dagger.MembersInjector;

public final class ImprintEtsFragment_MembersInjector implements MembersInjector<ImprintEtsFragment> {

    /**
     * Typed to the HtmlContentRepository interface, so the fragment sees only that interface even
     * when the object behind it is an HtmlContentRepositoryImpl.
     */
    private final javax.inject.Provider<HtmlContentRepository> repositoryProvider;
    private final javax.inject.Provider<HtmlViewRepository> htmlViewRepositoryProvider;
    private final javax.inject.Provider<DefaultErrorPresenter> errorPresenterProvider;

    /**
     * Stores the providers without calling them; no dependency is created until injectMembers.
     */
    public ImprintEtsFragment_MembersInjector(javax.inject.Provider<HtmlContentRepository> repositoryProvider
    , javax.inject.Provider<HtmlViewRepository> htmlViewRepositoryProvider
    , javax.inject.Provider<DefaultErrorPresenter> errorPresenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
        this.errorPresenterProvider = errorPresenterProvider;
    }

    public static MembersInjector<ImprintEtsFragment> create(javax.inject.Provider<HtmlContentRepository> repositoryProvider
    , javax.inject.Provider<HtmlViewRepository> htmlViewRepositoryProvider
    , javax.inject.Provider<DefaultErrorPresenter> errorPresenterProvider) {
        return new ImprintEtsFragment_MembersInjector(repositoryProvider, htmlViewRepositoryProvider, errorPresenterProvider);
    }

    /**
     * Each static setter writes straight into a fragment field with no null check, so those fields
     * must be visible from this package.
     */
    public static void injectRepository(ImprintEtsFragment instance, HtmlContentRepository repository) {
        instance.repository = repository;
    }

    public static void injectHtmlViewRepository(ImprintEtsFragment instance, HtmlViewRepository htmlViewRepository) {
        instance.htmlViewRepository = htmlViewRepository;
    }

    public static void injectErrorPresenter(ImprintEtsFragment instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    @Override
    public void injectMembers(ImprintEtsFragment instance) {
        // Order is repository, then HTML view repository, then error presenter. If a provider
        // throws, the fields before it keep their new values and the ones after it are left
        // untouched.
        injectRepository(instance, repositoryProvider.get());
        injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
    }

}
