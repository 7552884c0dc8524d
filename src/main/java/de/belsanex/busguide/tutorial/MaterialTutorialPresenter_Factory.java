/*
 * Builds MaterialTutorialPresenter instances from a Context and a TutorialRepository. The two
 * providers are only queried inside get, so each get call obtains both dependencies at that
 * moment. It passes them to newInstance, the single place that calls the presenter's constructor,
 * while create is a static alternative to the constructor.
 */
package de.belsanex.busguide.tutorial;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialTutorialPresenter_Factory implements Factory<MaterialTutorialPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TutorialRepository> repositoryProvider;

  public MaterialTutorialPresenter_Factory(Provider<Context> contextProvider,
      Provider<TutorialRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MaterialTutorialPresenter_Factory create(Provider<Context> contextProvider,
      Provider<TutorialRepository> repositoryProvider) {
    return new MaterialTutorialPresenter_Factory(contextProvider, repositoryProvider);
  }

  public static MaterialTutorialPresenter newInstance(Context context,
      TutorialRepository repository) {
    return new MaterialTutorialPresenter(context, repository);
  }

  @Override
  public MaterialTutorialPresenter get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }
}
