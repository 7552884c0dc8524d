/*
 * Fills the presenter field of a MaterialTutorialActivity that already exists instead of
 * constructing one. injectMembers takes a fresh value from the stored provider on each call and
 * hands it to the static injectPresenter, which callers can also use directly with a ready
 * presenter.
 */
package de.belsanex.busguide.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialTutorialActivity_MembersInjector implements MembersInjector<MaterialTutorialActivity> {
  private final Provider<MaterialTutorialPresenter> presenterProvider;

  public MaterialTutorialActivity_MembersInjector(Provider<MaterialTutorialPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MaterialTutorialActivity> create(Provider<MaterialTutorialPresenter> presenterProvider) {
    return new MaterialTutorialActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(MaterialTutorialActivity instance,
      MaterialTutorialPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MaterialTutorialActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
