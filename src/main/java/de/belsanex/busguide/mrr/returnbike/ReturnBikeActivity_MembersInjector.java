/*
 * Fills the injectable fields of a ReturnBikeActivity that has already been created. injectMembers
 * takes one value from each provider and assigns them in a fixed sequence. The message-of-the-day
 * presenter goes first, through BaseActivity_MembersInjector, because that field belongs to the
 * base activity. The return-bike presenter and the default error presenter follow, through this
 * class's own static setters. create returns the injector typed as MembersInjector, so callers
 * depend only on that interface.
 */
package de.belsanex.busguide.mrr.returnbike;

import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnBikeActivity_MembersInjector implements MembersInjector<ReturnBikeActivity> {
    private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;
    private final Provider<ReturnBikePresenter> presenterProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    public ReturnBikeActivity_MembersInjector(Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider, Provider<ReturnBikePresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
        this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
        this.presenterProvider = presenterProvider;
        this.errorPresenterProvider = errorPresenterProvider;
    }

    @Override public void injectMembers(ReturnBikeActivity target) {
        BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(target, messageOfTheDayPresenterProvider.get());
        injectPresenter(target, presenterProvider.get());
        injectErrorPresenter(target, errorPresenterProvider.get());
    }

    public static MembersInjector<ReturnBikeActivity> create(Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider, Provider<ReturnBikePresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
        return new ReturnBikeActivity_MembersInjector(messageOfTheDayPresenterProvider, presenterProvider, errorPresenterProvider);
    }

    /**
     * Assigns the field directly, so presenter in ReturnBikeActivity must be visible from this
     * package; the same holds for errorPresenter below. No null check is made before assigning.
     */
    public static void injectPresenter(ReturnBikeActivity instance, ReturnBikePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectErrorPresenter(ReturnBikeActivity instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }
}
