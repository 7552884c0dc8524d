/*
 * Creates DepartureWidgetPresenter objects for Dagger from an Android Context and a
 * DepartureWidgetRepository. Both come from Providers held since construction; get() resolves the
 * context, then the repository, and passes them to newInstance, which calls the presenter's
 * constructor. Nothing is cached, so each get() yields a fresh presenter.
 */
package de.belsanex.busguide.widget.departure;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartureWidgetPresenter_Factory implements Factory<DepartureWidgetPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DepartureWidgetRepository> repositoryProvider;

  public DepartureWidgetPresenter_Factory(Provider<Context> contextProvider,
      Provider<DepartureWidgetRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DepartureWidgetPresenter_Factory create(Provider<Context> contextProvider,
      Provider<DepartureWidgetRepository> repositoryProvider) {
    return new DepartureWidgetPresenter_Factory(contextProvider, repositoryProvider);
  }

  public static DepartureWidgetPresenter newInstance(Context context,
      DepartureWidgetRepository repository) {
    return new DepartureWidgetPresenter(context, repository);
  }

  @Override
  public DepartureWidgetPresenter get() {
    // Argument order matches the constructor: context first, repository second.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }
}
