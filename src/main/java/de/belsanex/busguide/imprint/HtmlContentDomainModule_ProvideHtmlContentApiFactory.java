/*
 * Supplies the HtmlContentApi that HtmlContentDomainModule builds from a Retrofit instance. get
 * pulls Retrofit from its provider at call time and hands the module and Retrofit to the static
 * provideHtmlContentApi, which calls the module method and checks its result.
 */
package de.belsanex.busguide.imprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HtmlContentDomainModule_ProvideHtmlContentApiFactory implements Factory<HtmlContentApi> {

    private final HtmlContentDomainModule module;
    /**
     * Read on each get call, not at construction, so Retrofit is requested only when an API is
     * asked for.
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public HtmlContentDomainModule_ProvideHtmlContentApiFactory(HtmlContentDomainModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static HtmlContentDomainModule_ProvideHtmlContentApiFactory create(HtmlContentDomainModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new HtmlContentDomainModule_ProvideHtmlContentApiFactory(module, retrofitProvider);
    }

    /**
     * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned. Callers can use this
     * static form without creating a factory.
     */
    public static HtmlContentApi provideHtmlContentApi(HtmlContentDomainModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideHtmlContentApi(retrofit));
    }

    @Override
    public HtmlContentApi get() {
        // Nothing is cached here, so each call runs the module method again and yields whatever
        // object it returns that time.
        return provideHtmlContentApi(module, retrofitProvider.get());
    }

}
