/*
 * Populates a MainActivity with its thirteen collaborators after the activity object already
 * exists. The constructor and create only store one provider per dependency. injectMembers then
 * resolves them in a fixed order and writes each one into a field. Eleven are resolved
 * immediately. The push setting repository and the default error presenter are wrapped in Lazy
 * holders instead, so their providers are not called until the activity first asks for them. The
 * message of the day presenter is assigned through BaseActivity_MembersInjector rather than
 * through a setter in this class.
 */
package de.belsanex.busguide.core;

import android.app.NotificationManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewExtension;
import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkPresenter;
import de.belsanex.busguide.setting.app.push.PushMessagePresenter;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingRepository;
import de.belsanex.busguide.validation.ValidationPresenter;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
        
        private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;
        
        private final Provider<DeepLinkPresenter> deepLinkPresenterProvider;
        
        private final Provider<ValidationPresenter> validationPresenterProvider;
        
        private final Provider<PushMessagePresenter> pushMessagePresenterProvider;
        
        private final Provider<PreferencesRepository> preferencesRepositoryProvider;
        
        private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;
        
        private final Provider<BottomNavigationViewExtension> bottomNavigationViewExtensionProvider;
        
        private final Provider<AppNavigator> appNavigatorProvider;
        
        /**
         * This provider is only read through DoubleCheck.lazy in injectMembers, so its get() runs
         * when the activity first uses the repository, not during injection.
         */
        private final Provider<PushSettingRepository> pushSettingRepositoryProvider;
        
        /**
         * Also wrapped lazily, so the error presenter is only built if the activity actually asks
         * for it.
         */
        private final Provider<DefaultErrorPresenter> errorPresenterProvider;
        
        private final Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider;
        
        private final Provider<MessageSettingRepository> messageSettingRepositoryProvider;
        
        private final Provider<NotificationManager> notificationManagerProvider;
        
        /**
         * The providers are only stored here; none of them is called until injectMembers runs.
         */
        public MainActivity_MembersInjector(final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,final Provider<DeepLinkPresenter> deepLinkPresenterProvider,final Provider<ValidationPresenter> validationPresenterProvider,final Provider<PushMessagePresenter> pushMessagePresenterProvider,final Provider<PreferencesRepository> preferencesRepositoryProvider,final Provider<LocalBroadcastManager> localBroadcastManagerProvider,final Provider<BottomNavigationViewExtension> bottomNavigationViewExtensionProvider,final Provider<AppNavigator> appNavigatorProvider,final Provider<PushSettingRepository> pushSettingRepositoryProvider,final Provider<DefaultErrorPresenter> errorPresenterProvider,final Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider,final Provider<MessageSettingRepository> messageSettingRepositoryProvider,final Provider<NotificationManager> notificationManagerProvider){
            this.messageOfTheDayPresenterProvider=messageOfTheDayPresenterProvider;
            this.deepLinkPresenterProvider=deepLinkPresenterProvider;
            this.validationPresenterProvider=validationPresenterProvider;
            this.pushMessagePresenterProvider=pushMessagePresenterProvider;
            this.preferencesRepositoryProvider=preferencesRepositoryProvider;
            this.localBroadcastManagerProvider=localBroadcastManagerProvider;
            this.bottomNavigationViewExtensionProvider=bottomNavigationViewExtensionProvider;
            this.appNavigatorProvider=appNavigatorProvider;
            this.pushSettingRepositoryProvider=pushSettingRepositoryProvider;
            this.errorPresenterProvider=errorPresenterProvider;
            this.pushNotificationSettingPresenterProvider=pushNotificationSettingPresenterProvider;
            this.messageSettingRepositoryProvider=messageSettingRepositoryProvider;
            this.notificationManagerProvider=notificationManagerProvider;
        }
        
        /**
         * Takes the same arguments in the same order as the constructor, because callers pass
         * providers by position. Adding a dependency means extending both signatures and the field
         * list.
         */
        public static MembersInjector<MainActivity> create(final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,final Provider<DeepLinkPresenter> deepLinkPresenterProvider,final Provider<ValidationPresenter> validationPresenterProvider,final Provider<PushMessagePresenter> pushMessagePresenterProvider,final Provider<PreferencesRepository> preferencesRepositoryProvider,final Provider<LocalBroadcastManager> localBroadcastManagerProvider,final Provider<BottomNavigationViewExtension> bottomNavigationViewExtensionProvider,final Provider<AppNavigator> appNavigatorProvider,final Provider<PushSettingRepository> pushSettingRepositoryProvider,final Provider<DefaultErrorPresenter> errorPresenterProvider,final Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider,final Provider<MessageSettingRepository> messageSettingRepositoryProvider,final Provider<NotificationManager> notificationManagerProvider){ 
            return new MainActivity_MembersInjector(messageOfTheDayPresenterProvider,deepLinkPresenterProvider,validationPresenterProvider,pushMessagePresenterProvider,preferencesRepositoryProvider,localBroadcastManagerProvider,bottomNavigationViewExtensionProvider,appNavigatorProvider,pushSettingRepositoryProvider,errorPresenterProvider,pushNotificationSettingPresenterProvider,messageSettingRepositoryProvider,notificationManagerProvider);
        }
        
        @Override public void injectMembers(final MainActivity instance){
                // This assignment is delegated to BaseActivity_MembersInjector, so a change to how
                // this presenter is injected belongs there, not in this class.
                BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance,messageOfTheDayPresenterProvider.get());
                // Each eager step calls its provider's get() once, at this point. If one throws,
                // every field later in this sequence is left unassigned.
                injectDeepLinkPresenter(instance,deepLinkPresenterProvider.get());
                injectValidationPresenter(instance,validationPresenterProvider.get());
                injectPushMessagePresenter(instance,pushMessagePresenterProvider.get());
                injectPreferencesRepository(instance,preferencesRepositoryProvider.get());
                injectLocalBroadcastManager(instance,localBroadcastManagerProvider.get());
                injectBottomNavigationViewExtension(instance,bottomNavigationViewExtensionProvider.get());
                injectAppNavigator(instance,appNavigatorProvider.get());
                // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get(),
                // then returns that same cached object on later calls. It synchronizes so that two
                // threads cannot both create the object. A new Lazy is made on every injection, so
                // caching lasts per injected activity.
                injectPushSettingRepository(instance,DoubleCheck.lazy(pushSettingRepositoryProvider));
                // Same deferral for the error presenter: it is not constructed during injection,
                // only when the activity first calls get() on this Lazy.
                injectErrorPresenter(instance,DoubleCheck.lazy(errorPresenterProvider));
                // Eager resolution resumes for the three remaining dependencies, which are
                // resolved right here like the earlier ones.
                injectPushNotificationSettingPresenter(instance,pushNotificationSettingPresenterProvider.get());
                injectMessageSettingRepository(instance,messageSettingRepositoryProvider.get());
                injectNotificationManager(instance,notificationManagerProvider.get());
        }
        
        /**
         * Static setters like this one assign the field directly, so MainActivity's injected
         * fields must not be private. Each setter can also be called alone to set a single
         * dependency.
         */
        public static void injectDeepLinkPresenter(MainActivity instance,DeepLinkPresenter deepLinkPresenter){
            instance.deepLinkPresenter=deepLinkPresenter;
        }
        
        public static void injectValidationPresenter(MainActivity instance,ValidationPresenter validationPresenter){
            instance.validationPresenter=validationPresenter;
        }
        
        public static void injectPushMessagePresenter(MainActivity instance,PushMessagePresenter pushMessagePresenter){
            instance.pushMessagePresenter=pushMessagePresenter;
        }
        
        public static void injectPreferencesRepository(MainActivity instance,PreferencesRepository preferencesRepository){
            instance.preferencesRepository=preferencesRepository;
        }
        
        public static void injectLocalBroadcastManager(MainActivity instance,LocalBroadcastManager localBroadcastManager){
            instance.localBroadcastManager=localBroadcastManager;
        }
        
        public static void injectBottomNavigationViewExtension(MainActivity instance,BottomNavigationViewExtension bottomNavigationViewExtension){
            instance.bottomNavigationViewExtension=bottomNavigationViewExtension;
        }
        
        public static void injectAppNavigator(MainActivity instance,AppNavigator appNavigator){
            instance.appNavigator=appNavigator;
        }
        
        /**
         * Takes a Lazy rather than the repository itself; an already resolved repository has to be
         * wrapped in a Lazy before it can be passed here.
         */
        public static void injectPushSettingRepository(MainActivity instance,Lazy<PushSettingRepository> pushSettingRepository){
            instance.pushSettingRepository=pushSettingRepository;
        }
        
        /**
         * The field holds the Lazy wrapper, so the activity reaches the presenter through its
         * get(), and the first such call triggers construction.
         */
        public static void injectErrorPresenter(MainActivity instance,Lazy<DefaultErrorPresenter> errorPresenter){
            instance.errorPresenter=errorPresenter;
        }
        
        public static void injectPushNotificationSettingPresenter(MainActivity instance,PushNotificationSettingPresenter pushNotificationSettingPresenter){
            instance.pushNotificationSettingPresenter=pushNotificationSettingPresenter;
        }
        
        public static void injectMessageSettingRepository(MainActivity instance,MessageSettingRepository messageSettingRepository){
            instance.messageSettingRepository=messageSettingRepository;
        }
        
        public static void injectNotificationManager(MainActivity instance,NotificationManager notificationManager){
            instance.notificationManager=notificationManager;
        }
        
        
    }
