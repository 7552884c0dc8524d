/*
 * Constructs a BookingRepositoryImpl from five dependencies: the booking API, the my-bike API, the
 * user session repository, the MyBikeRepository and a SchedulerProvider. get pulls one value from
 * each provider and forwards them in constructor order to newInstance, the only constructor call.
 * The static create and newInstance let callers build either this factory or a repository
 * directly.
 */
package de.belsanex.busguide.mrr.booking;

import dagger.internal.Factory;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.mrr.mybike.MyBikeApi;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;

import javax.inject.Provider;

public final class BookingRepositoryImpl_Factory implements Factory<BookingRepositoryImpl> {
  private final Provider<BookingApi> apiProvider;

  private final Provider<MyBikeApi> myBikeApiProvider;

  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  private final Provider<MyBikeRepository> myBikeRepositoryProvider;

  /**
   * Despite its name this field is a Provider of SchedulerProvider, so get calls .get() on it to
   * obtain the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public BookingRepositoryImpl_Factory(
      Provider<BookingApi> apiProvider,
      Provider<MyBikeApi> myBikeApiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.myBikeApiProvider = myBikeApiProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.myBikeRepositoryProvider = myBikeRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static BookingRepositoryImpl_Factory create(
      Provider<BookingApi> apiProvider,
      Provider<MyBikeApi> myBikeApiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BookingRepositoryImpl_Factory(apiProvider, myBikeApiProvider, userSessionRepositoryProvider, myBikeRepositoryProvider, schedulerProvider);
  }

  /**
   * The argument order mirrors BookingRepositoryImpl's constructor, so a change to that
   * constructor has to be matched here.
   */
  public static BookingRepositoryImpl newInstance(BookingApi api, MyBikeApi myBikeApi, MrrUserSessionRepository userSessionRepository, MyBikeRepository myBikeRepository, SchedulerProvider schedulerProvider) {
    return new BookingRepositoryImpl(api, myBikeApi, userSessionRepository, myBikeRepository, schedulerProvider);
  }

  @Override
  public BookingRepositoryImpl get() {
    BookingRepositoryImpl instance =
        newInstance(apiProvider.get(), myBikeApiProvider.get(), userSessionRepositoryProvider.get(), myBikeRepositoryProvider.get(), schedulerProvider.get());
    return instance;
  }
}
