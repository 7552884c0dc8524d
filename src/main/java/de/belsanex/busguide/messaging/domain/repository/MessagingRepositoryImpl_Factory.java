/*
 * Builds a MessagingRepositoryImpl from six collaborators: a MessagingApi, a
 * MessageSettingRepository, user session and user repositories, a MessagingIdProvider and a
 * SchedulerProvider. The factory keeps one provider per collaborator. get() asks each provider for
 * a value and hands the values in that order to newInstance, which calls the constructor.
 * MessagingModule_ProvideMessageRepositoryFactory takes an object of this type and turns it into a
 * MessageRepository.
 */
package de.belsanex.busguide.messaging.domain.repository;

import dagger.internal.Factory;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi;
import de.torvero.ticketing.kit.user.domain.repository.UserRepository;
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository;

import javax.inject.Provider;

public final class MessagingRepositoryImpl_Factory implements Factory<MessagingRepositoryImpl> {
  private final Provider<MessagingApi> apiProvider;

  /**
   * Typed as the interface, not as MessagingSettingRepositoryImpl.
   * MessagingModule_ProvideMessageAboRepositoryFactory is the factory that maps that
   * implementation to this interface.
   */
  private final Provider<MessageSettingRepository> settingRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Also an interface. MessagingModule_ProvideMessagingIdProviderFactory is a Factory that yields
   * it.
   */
  private final Provider<MessagingIdProvider> idProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MessagingRepositoryImpl_Factory(Provider<MessagingApi> apiProvider,
      Provider<MessageSettingRepository> settingRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessagingIdProvider> idProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.idProvider = idProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MessagingRepositoryImpl_Factory create(Provider<MessagingApi> apiProvider,
      Provider<MessageSettingRepository> settingRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<MessagingIdProvider> idProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MessagingRepositoryImpl_Factory(apiProvider, settingRepositoryProvider, userSessionRepositoryProvider, userRepositoryProvider, idProvider, schedulerProvider);
  }

  /**
   * The argument order mirrors the constructor's parameter order. The six types all differ, so a
   * swapped pair would not compile.
   */
  public static MessagingRepositoryImpl newInstance(MessagingApi api,
      MessageSettingRepository settingRepository, UserSessionRepository userSessionRepository,
      UserRepository userRepository, MessagingIdProvider idProvider,
      SchedulerProvider schedulerProvider) {
    return new MessagingRepositoryImpl(api, settingRepository, userSessionRepository, userRepository, idProvider, schedulerProvider);
  }

  @Override
  public MessagingRepositoryImpl get() {
    // Providers are asked left to right, so if one throws, the providers after it are never asked
    // and no repository is built.
    return newInstance(apiProvider.get(), settingRepositoryProvider.get(), userSessionRepositoryProvider.get(), userRepositoryProvider.get(), idProvider.get(), schedulerProvider.get());
  }
}
