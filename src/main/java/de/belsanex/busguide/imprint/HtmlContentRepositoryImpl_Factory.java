/*
 * Builds HtmlContentRepositoryImpl objects from three providers: an Android Context, an
 * HtmlContentApi and a SchedulerProvider. get takes one value from each provider in that order and
 * passes them to newInstance, which calls the constructor. newInstance can also be called directly
 * when the three arguments are already at hand.
 */
package de.belsanex.busguide.imprint;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

public final class HtmlContentRepositoryImpl_Factory implements Factory<HtmlContentRepositoryImpl> {

    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<HtmlContentApi> apiProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public HtmlContentRepositoryImpl_Factory(javax.inject.Provider<Context> contextProvider
    , javax.inject.Provider<HtmlContentApi> apiProvider
    , javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static HtmlContentRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider
    , javax.inject.Provider<HtmlContentApi> apiProvider
    , javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        return new HtmlContentRepositoryImpl_Factory(contextProvider, apiProvider, schedulerProvider);
    }

    /**
     * Argument order must match the HtmlContentRepositoryImpl constructor: context, then api, then
     * scheduler provider.
     */
    public static HtmlContentRepositoryImpl newInstance(Context context, HtmlContentApi api, SchedulerProvider schedulerProvider) {
        return new HtmlContentRepositoryImpl(context, api, schedulerProvider);
    }

    @Override
    public HtmlContentRepositoryImpl get() {
        // Each call constructs a new repository and asks all three providers again; this factory
        // keeps no instance between calls.
        return newInstance(contextProvider.get(), apiProvider.get(), schedulerProvider.get());
    }

}
