/*
 * Exposes an HtmlContentRepositoryImpl under the HtmlContentRepository type by routing it through
 * HtmlContentDomainModule. get takes the implementation from its provider and passes it to the
 * module's provideHtmlContentRepository. It then checks the module's result for null before
 * returning it.
 */
package de.belsanex.busguide.imprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HtmlContentDomainModule_ProvideHtmlContentRepositoryFactory implements Factory<HtmlContentRepository> {

    private final HtmlContentDomainModule module;
    /**
     * Supplies the concrete implementation; this class lets the module map it to the interface
     * type and adds no caching of its own.
     */
    private final javax.inject.Provider<HtmlContentRepositoryImpl> repositoryProvider;

    public HtmlContentDomainModule_ProvideHtmlContentRepositoryFactory(HtmlContentDomainModule module, javax.inject.Provider<HtmlContentRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static HtmlContentDomainModule_ProvideHtmlContentRepositoryFactory create(HtmlContentDomainModule module, javax.inject.Provider<HtmlContentRepositoryImpl> repositoryProvider) {
        return new HtmlContentDomainModule_ProvideHtmlContentRepositoryFactory(module, repositoryProvider);
    }

    /**
     * Static path used without a factory instance. The module's result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static HtmlContentRepository provideHtmlContentRepository(HtmlContentDomainModule instance, HtmlContentRepositoryImpl repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideHtmlContentRepository(repository));
    }

    @Override
    public HtmlContentRepository get() {
        // A null from the module comes out of this call as an exception from the precondition
        // check, not as a null repository returned to the caller.
        return provideHtmlContentRepository(module, repositoryProvider.get());
    }

}
