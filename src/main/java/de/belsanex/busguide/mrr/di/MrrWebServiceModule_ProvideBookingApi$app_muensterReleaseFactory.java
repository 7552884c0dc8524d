/*
 * Produces a BookingApi by giving a Retrofit from retrofitProvider to MrrWebServiceModule's
 * provideBookingApi$app_muensterRelease. The static helper wraps the module call in a non-null
 * check, and get supplies its arguments.
 */
package de.belsanex.busguide.mrr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.belsanex.busguide.mrr.booking.BookingApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MrrWebServiceModule_ProvideBookingApi$app_muensterReleaseFactory implements Factory<BookingApi> {
  private final MrrWebServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MrrWebServiceModule_ProvideBookingApi$app_muensterReleaseFactory(MrrWebServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MrrWebServiceModule_ProvideBookingApi$app_muensterReleaseFactory create(MrrWebServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new MrrWebServiceModule_ProvideBookingApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  public static BookingApi provideBookingApi$app_muensterRelease(MrrWebServiceModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null, so consumers of BookingApi do not
    // receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingApi$app_muensterRelease(retrofit));
  }

  @Override
  public BookingApi get() {
    BookingApi provided = provideBookingApi$app_muensterRelease(module, retrofitProvider.get());
    return provided;
  }
}
