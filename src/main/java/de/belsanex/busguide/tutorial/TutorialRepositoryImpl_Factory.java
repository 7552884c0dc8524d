/*
 * Creates TutorialRepositoryImpl objects from a Context, a Moshi instance and a SchedulerProvider.
 * The constructor only stores the three providers, and get asks each for a value in that order. It
 * passes them to newInstance, the one call site of the implementation's constructor, which can
 * also be used without a factory.
 */
package de.belsanex.busguide.tutorial;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import javax.inject.Provider;

public final class TutorialRepositoryImpl_Factory implements Factory<TutorialRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Holds a Provider of a SchedulerProvider; get unwraps it once per call.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public TutorialRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static TutorialRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new TutorialRepositoryImpl_Factory(contextProvider, moshiProvider, schedulerProvider);
  }

  public static TutorialRepositoryImpl newInstance(Context context, Moshi moshi,
      SchedulerProvider schedulerProvider) {
    return new TutorialRepositoryImpl(context, moshi, schedulerProvider);
  }

  @Override
  public TutorialRepositoryImpl get() {
    return newInstance(contextProvider.get(), moshiProvider.get(), schedulerProvider.get());
  }
}
