/*
 * Fills the injectable fields of a BookingResultActivity. The message-of-the-day presenter is set
 * through BaseActivity_MembersInjector, and a BookingDetailPresenter goes into the activity's
 * presenter field. The result screen reuses the detail screen's presenter type and, unlike the
 * detail activity, receives no error presenter.
 */
package de.belsanex.busguide.mrr.booking;

import dagger.MembersInjector;

import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;

import javax.inject.Provider;

public final class BookingResultActivity_MembersInjector implements MembersInjector<BookingResultActivity> {
  private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;

  private final Provider<BookingDetailPresenter> presenterProvider;

  public BookingResultActivity_MembersInjector(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<BookingDetailPresenter> presenterProvider) {
    this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookingResultActivity> create(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<BookingDetailPresenter> presenterProvider) {
    return new BookingResultActivity_MembersInjector(messageOfTheDayPresenterProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, so BookingResultActivity.presenter must remain visible to this
   * package.
   */
  public static void injectPresenter(BookingResultActivity instance, BookingDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(BookingResultActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
