/*
 * Supplies the MrrRegisterApi by passing the Retrofit instance from retrofitProvider to the
 * module's provideMrrRegisterApi method. get() fetches the Retrofit instance on each call and
 * delegates to the static method of the same name.
 */
package de.belsanex.busguide.mrr.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MrrRegisterModule_ProvideMrrRegisterApiFactory implements Factory<MrrRegisterApi> {
    private final MrrRegisterModule module;
    private final Provider<Retrofit> retrofitProvider;

    public MrrRegisterModule_ProvideMrrRegisterApiFactory(MrrRegisterModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public MrrRegisterApi get() {
        return provideMrrRegisterApi(module, retrofitProvider.get());
    }

    public static MrrRegisterModule_ProvideMrrRegisterApiFactory create(MrrRegisterModule module, Provider<Retrofit> retrofitProvider) {
        return new MrrRegisterModule_ProvideMrrRegisterApiFactory(module, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException when the module returns null, so
     * consumers never receive a null API from this path.
     */
    public static MrrRegisterApi provideMrrRegisterApi(MrrRegisterModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideMrrRegisterApi(retrofit));
    }
}
