/*
 * Builds a MessagingPresenter from a PreferencesRepository, a UserSessionRepository, a
 * MessageRepository and a MessageSettingRepository. get() asks the four providers in that order
 * and passes their values to newInstance, which calls the presenter's constructor directly. The
 * two messaging dependencies are interfaces. They match what
 * MessagingModule_ProvideMessageRepositoryFactory and
 * MessagingModule_ProvideMessageAboRepositoryFactory return.
 */
package de.belsanex.busguide.messaging.presenter;

import dagger.internal.Factory;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository;

import javax.inject.Provider;

public final class MessagingPresenter_Factory implements Factory<MessagingPresenter> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  /**
   * Typed as the MessageRepository interface. Java generics are invariant, so a Provider of
   * MessagingRepositoryImpl does not fit here without the module's mapping.
   */
  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<MessageSettingRepository> settingRepositoryProvider;

  public MessagingPresenter_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<MessageSettingRepository> settingRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  public static MessagingPresenter_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<MessageSettingRepository> settingRepositoryProvider) {
    return new MessagingPresenter_Factory(preferencesRepositoryProvider, userSessionRepositoryProvider, repositoryProvider, settingRepositoryProvider);
  }

  /**
   * Static so a presenter can be built from values already at hand, skipping the providers.
   */
  public static MessagingPresenter newInstance(PreferencesRepository preferencesRepository,
      UserSessionRepository userSessionRepository, MessageRepository repository,
      MessageSettingRepository settingRepository) {
    return new MessagingPresenter(preferencesRepository, userSessionRepository, repository, settingRepository);
  }

  @Override
  public MessagingPresenter get() {
    // Each get() asks every provider again, so whether two presenters share repositories depends
    // on how those providers were built.
    return newInstance(preferencesRepositoryProvider.get(), userSessionRepositoryProvider.get(), repositoryProvider.get(), settingRepositoryProvider.get());
  }
}
