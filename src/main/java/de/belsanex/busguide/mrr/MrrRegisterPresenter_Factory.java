/*
 * Creates MrrRegisterPresenter objects from an MrrRegisterRepository and the ticketing kit's
 * UserSessionRepository, both held as Providers until get() is called. newInstance makes the plain
 * constructor call, and get() passes it freshly resolved values on every call, with no caching.
 */
package de.belsanex.busguide.mrr;

import de.belsanex.busguide.mrr.register.MrrRegisterRepository;
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrrRegisterPresenter_Factory implements Factory<MrrRegisterPresenter> {
  private final Provider<MrrRegisterRepository> registerRepositoryProvider;

  /**
   * Typed to the general UserSessionRepository from the ticketing kit, unlike the MRR-specific
   * session repository that the dashboard and list code receive.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public MrrRegisterPresenter_Factory(Provider<MrrRegisterRepository> registerRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  public static MrrRegisterPresenter_Factory create(
      Provider<MrrRegisterRepository> registerRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new MrrRegisterPresenter_Factory(registerRepositoryProvider, userSessionRepositoryProvider);
  }

  public static MrrRegisterPresenter newInstance(MrrRegisterRepository registerRepository,
      UserSessionRepository userSessionRepository) {
    return new MrrRegisterPresenter(registerRepository, userSessionRepository);
  }

  @Override
  public MrrRegisterPresenter get() {
    return newInstance(registerRepositoryProvider.get(), userSessionRepositoryProvider.get());
  }
}
