/*
 * Fills the injectable fields of an already constructed BookingDetailActivity from three
 * providers. The message-of-the-day presenter belongs to the base class and is set through
 * BaseActivity_MembersInjector. The BookingDetailPresenter and the DefaultErrorPresenter are set
 * by the two static helpers here. Those helpers also let other code set a single field without
 * holding any provider.
 */
package de.belsanex.busguide.mrr.booking;

import dagger.MembersInjector;

import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;

import javax.inject.Provider;

public final class BookingDetailActivity_MembersInjector implements MembersInjector<BookingDetailActivity> {
  /**
   * Supplies the value for the base-class field, not for a field declared in BookingDetailActivity
   * itself.
   */
  private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;

  private final Provider<BookingDetailPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public BookingDetailActivity_MembersInjector(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<BookingDetailPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<BookingDetailActivity> create(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<BookingDetailPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new BookingDetailActivity_MembersInjector(messageOfTheDayPresenterProvider, presenterProvider, errorPresenterProvider);
  }

  /**
   * Writes the field directly, so errorPresenter must stay visible to this package in
   * BookingDetailActivity; no null check is made.
   */
  public static void injectErrorPresenter(BookingDetailActivity instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  /**
   * Assigns presenter directly, which likewise requires the field to be non-private.
   */
  public static void injectPresenter(BookingDetailActivity instance, BookingDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(BookingDetailActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }
}
