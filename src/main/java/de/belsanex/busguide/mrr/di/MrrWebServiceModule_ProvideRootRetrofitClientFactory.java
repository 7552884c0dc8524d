/*
 * Builds the root Retrofit client from three inputs, each taken from its own provider: a Retrofit
 * builder, an OkHttp client and a Moshi instance. get() fetches all three fresh on every call and
 * passes them to the static provideRootRetrofitClient. That method forwards them to the module's
 * method of the same name and rejects a null result. The static create method is how callers wire
 * up an instance.
 */
package de.belsanex.busguide.mrr.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MrrWebServiceModule_ProvideRootRetrofitClientFactory implements Factory<Retrofit> {
    private final MrrWebServiceModule module;
    private final Provider<Retrofit.Builder> retrofitBuilderProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Moshi> moshiProvider;

    public MrrWebServiceModule_ProvideRootRetrofitClientFactory(MrrWebServiceModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override public Retrofit get() {
        return provideRootRetrofitClient(module, retrofitBuilderProvider.get(), okHttpClientProvider.get(), moshiProvider.get());
    }

    public static MrrWebServiceModule_ProvideRootRetrofitClientFactory create(MrrWebServiceModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        return new MrrWebServiceModule_ProvideRootRetrofitClientFactory(module, retrofitBuilderProvider, okHttpClientProvider, moshiProvider);
    }

    /**
     * Can be called without a factory instance when the dependencies are already at hand.
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
     * callers never receive a null client from here.
     */
    public static Retrofit provideRootRetrofitClient(MrrWebServiceModule instance, Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient, Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(instance.provideRootRetrofitClient(retrofitBuilder, okHttpClient, moshi));
    }
}
