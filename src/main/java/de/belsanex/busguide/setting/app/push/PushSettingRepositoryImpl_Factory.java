/*
 * Builds PushSettingRepositoryImpl objects from seven dependencies: an Android Context, the push
 * setting acceptor, a SchedulerProvider, the FcmTokenGenerator, a filter repository, the
 * preferences repository and the subscription repository. The providers are stored at construction
 * and not touched until get(). get() resolves all seven and forwards them to newInstance in the
 * constructor's order.
 */
package de.belsanex.busguide.setting.app.push;

import android.content.Context;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingRepositoryImpl_Factory implements Factory<PushSettingRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PushSettingAcceptor> settingAcceptorProvider;

  /**
   * Despite its name, this field is a Provider of SchedulerProvider, not a scheduler; get() calls
   * it once per build to obtain the SchedulerProvider instance.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FcmTokenGenerator> fcmTokenGeneratorProvider;

  /**
   * LineFilterPresenter_Factory takes two FilterRepository providers, but this factory takes only
   * one; which repository arrives is fixed by whoever passes this provider in.
   */
  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public PushSettingRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<PushSettingAcceptor> settingAcceptorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FcmTokenGenerator> fcmTokenGeneratorProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingAcceptorProvider = settingAcceptorProvider;
    this.schedulerProvider = schedulerProvider;
    this.fcmTokenGeneratorProvider = fcmTokenGeneratorProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  public static PushSettingRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<PushSettingAcceptor> settingAcceptorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FcmTokenGenerator> fcmTokenGeneratorProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new PushSettingRepositoryImpl_Factory(
        contextProvider,
        settingAcceptorProvider,
        schedulerProvider,
        fcmTokenGeneratorProvider,
        filterRepositoryProvider,
        preferencesRepositoryProvider,
        subscriptionRepositoryProvider);
  }

  /**
   * All seven parameter types differ, so the compiler rejects any call with the arguments out of
   * order; every call returns a new repository.
   */
  public static PushSettingRepositoryImpl newInstance(
      Context context,
      PushSettingAcceptor settingAcceptor,
      SchedulerProvider schedulerProvider,
      FcmTokenGenerator fcmTokenGenerator,
      FilterRepository filterRepository,
      PreferencesRepository preferencesRepository,
      SubscriptionRepository subscriptionRepository) {
    return new PushSettingRepositoryImpl(
        context,
        settingAcceptor,
        schedulerProvider,
        fcmTokenGenerator,
        filterRepository,
        preferencesRepository,
        subscriptionRepository);
  }

  @Override
  public PushSettingRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried from context
    // through subscription repository. If any provider throws, the ones after it are not called
    // and no repository is built.
    return newInstance(contextProvider.get(), settingAcceptorProvider.get(), schedulerProvider.get(), fcmTokenGeneratorProvider.get(), filterRepositoryProvider.get(), preferencesRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }
}
