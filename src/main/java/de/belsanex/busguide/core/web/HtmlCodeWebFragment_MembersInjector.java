/*
 * Fills the presenter field of a HtmlCodeWebFragment with a HtmlViewPresenter taken from a
 * provider. injectMembers fetches one presenter per call and hands it to the static
 * injectPresenter, which writes the field directly.
 */
package de.belsanex.busguide.core.web;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HtmlCodeWebFragment_MembersInjector implements MembersInjector<HtmlCodeWebFragment> {
  private final Provider<HtmlViewPresenter> presenterProvider;

  public HtmlCodeWebFragment_MembersInjector(Provider<HtmlViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HtmlCodeWebFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<HtmlCodeWebFragment> create(
      Provider<HtmlViewPresenter> presenterProvider) {
    return new HtmlCodeWebFragment_MembersInjector(presenterProvider);}

  public static void injectPresenter(
      HtmlCodeWebFragment instance, HtmlViewPresenter presenter) {
    // Because the field is assigned directly, presenter must be non-private and visible from this
    // package.
    instance.presenter = presenter;
  }}
