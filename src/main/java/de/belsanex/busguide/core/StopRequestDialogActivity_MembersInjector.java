/*
 * Supplies a StopRequestDialogActivity with a BusServicePresenter and a DefaultBusErrorPresenter.
 * injectMembers resolves both from the stored providers, service presenter first, and assigns them
 * through two static setters that can also be called alone. Both dependencies are resolved
 * eagerly, so they are constructed during injection rather than on first use.
 */
package de.belsanex.busguide.core;

import dagger.MembersInjector;

import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter;

import javax.inject.Provider;

public final class StopRequestDialogActivity_MembersInjector implements MembersInjector<StopRequestDialogActivity> {
        
        private final Provider<BusServicePresenter> busServicePresenterProvider;
        
        private final Provider<DefaultBusErrorPresenter> busErrorPresenterProvider;
        
        public StopRequestDialogActivity_MembersInjector(final Provider<BusServicePresenter> busServicePresenterProvider,final Provider<DefaultBusErrorPresenter> busErrorPresenterProvider){
            this.busServicePresenterProvider=busServicePresenterProvider;
            this.busErrorPresenterProvider=busErrorPresenterProvider;
        }
        
        public static MembersInjector<StopRequestDialogActivity> create(final Provider<BusServicePresenter> busServicePresenterProvider,final Provider<DefaultBusErrorPresenter> busErrorPresenterProvider){ 
            return new StopRequestDialogActivity_MembersInjector(busServicePresenterProvider,busErrorPresenterProvider);
        }
        
        /**
         * If the service presenter's provider throws, the error presenter field is never assigned.
         */
        @Override public void injectMembers(final StopRequestDialogActivity instance){
                injectBusServicePresenter(instance,busServicePresenterProvider.get());
                injectBusErrorPresenter(instance,busErrorPresenterProvider.get());
        }
        
        public static void injectBusServicePresenter(StopRequestDialogActivity instance,BusServicePresenter busServicePresenter){
            // Direct assignment requires the activity's field to be visible from this package.
            instance.busServicePresenter=busServicePresenter;
        }
        
        public static void injectBusErrorPresenter(StopRequestDialogActivity instance,DefaultBusErrorPresenter busErrorPresenter){
            // The presenter is stored as given, with no null check, so a null from the provider
            // ends up in the field.
            instance.busErrorPresenter=busErrorPresenter;
        }
        
        
    }
