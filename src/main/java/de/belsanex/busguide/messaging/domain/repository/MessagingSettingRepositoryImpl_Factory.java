/*
 * Builds a MessagingSettingRepositoryImpl from a MessagingApi, an FcmTokenGenerator, a
 * SchedulerProvider, user session and user repositories, and a PreferencesRepository. Each
 * collaborator has its own provider. get() asks all six and passes their values to newInstance,
 * which calls the constructor in the same order.
 * MessagingModule_ProvideMessageAboRepositoryFactory turns an object of this type into the
 * MessageSettingRepository interface. MessagingRepositoryImpl_Factory and both presenter factories
 * ask for that interface.
 */
package de.belsanex.busguide.messaging.domain.repository;

import dagger.internal.Factory;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi;
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator;
import de.torvero.ticketing.kit.user.domain.repository.UserRepository;
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository;

import javax.inject.Provider;

public final class MessagingSettingRepositoryImpl_Factory implements Factory<MessagingSettingRepositoryImpl> {
  /**
   * This is the same MessagingApi type that MessagingRepositoryImpl_Factory takes. Whether both
   * factories get one shared instance depends on the providers passed to each.
   */
  private final Provider<MessagingApi> apiProvider;

  private final Provider<FcmTokenGenerator> fcmTokenGeneratorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * PreferencesRepository is also taken by MessagingPresenter_Factory.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MessagingSettingRepositoryImpl_Factory(Provider<MessagingApi> apiProvider,
      Provider<FcmTokenGenerator> fcmTokenGeneratorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.fcmTokenGeneratorProvider = fcmTokenGeneratorProvider;
    this.schedulerProvider = schedulerProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MessagingSettingRepositoryImpl_Factory create(Provider<MessagingApi> apiProvider,
      Provider<FcmTokenGenerator> fcmTokenGeneratorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MessagingSettingRepositoryImpl_Factory(apiProvider, fcmTokenGeneratorProvider, schedulerProvider, userSessionRepositoryProvider, userRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * The parameter order differs from MessagingRepositoryImpl_Factory.newInstance. Here the
   * scheduler comes third, before the user session and user repositories, and the order must match
   * this class's constructor.
   */
  public static MessagingSettingRepositoryImpl newInstance(MessagingApi api,
      FcmTokenGenerator fcmTokenGenerator, SchedulerProvider schedulerProvider,
      UserSessionRepository userSessionRepository, UserRepository userRepository,
      PreferencesRepository preferencesRepository) {
    return new MessagingSettingRepositoryImpl(api, fcmTokenGenerator, schedulerProvider, userSessionRepository, userRepository, preferencesRepository);
  }

  @Override
  public MessagingSettingRepositoryImpl get() {
    // Evaluated left to right. An exception from any provider stops the call before the
    // constructor runs.
    return newInstance(apiProvider.get(), fcmTokenGeneratorProvider.get(), schedulerProvider.get(), userSessionRepositoryProvider.get(), userRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }
}
