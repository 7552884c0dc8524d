/*
 * Produces a Retrofit instance for the registration code from Android Resources and a Moshi
 * instance. Both are taken from providers on each get() call and handed to the module's
 * provideRetrofit method. Unlike the root client factory, it takes no OkHttpClient or
 * Retrofit.Builder provider, so any client setup it needs happens inside the module method.
 */
package de.belsanex.busguide.mrr.register;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MrrRegisterModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final MrrRegisterModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<Moshi> moshiProvider;

    public MrrRegisterModule_ProvideRetrofitFactory(MrrRegisterModule module, Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override public Retrofit get() {
        return provideRetrofit(module, resourcesProvider.get(), moshiProvider.get());
    }

    public static MrrRegisterModule_ProvideRetrofitFactory create(MrrRegisterModule module, Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
        return new MrrRegisterModule_ProvideRetrofitFactory(module, resourcesProvider, moshiProvider);
    }

    /**
     * Throws a NullPointerException if provideRetrofit returns null, so a null Retrofit is never
     * passed on.
     */
    public static Retrofit provideRetrofit(MrrRegisterModule instance, Resources resources, Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(resources, moshi));
    }
}
