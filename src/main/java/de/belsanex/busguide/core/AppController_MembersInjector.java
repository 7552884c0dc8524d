/*
 * Sets the three injectable fields of an existing AppController: a CrashReportingTree, an
 * ActivityLifecycleService and a PushSettingRepository. injectMembers fetches each one from its
 * provider and assigns it through a static setter, and each setter can also be called alone to set
 * a single field. Nothing here registers or starts the injected objects. Before injection runs,
 * the fields hold whatever they held before, so the controller should read them only after
 * injectMembers has finished.
 */
package de.belsanex.busguide.core;

import dagger.MembersInjector;

import de.belsanex.busguide.fabric.CrashReportingTree;
import de.belsanex.busguide.messageoftheday.ActivityLifecycleService;
import de.belsanex.busguide.setting.app.push.PushSettingRepository;

import javax.inject.Provider;

public final class AppController_MembersInjector implements MembersInjector<AppController> {
        
        private final Provider<CrashReportingTree> reportingTreeProvider;
        
        private final Provider<ActivityLifecycleService> lifecycleServiceProvider;
        
        private final Provider<PushSettingRepository> pushSettingRepositoryProvider;
        
        public AppController_MembersInjector(final Provider<CrashReportingTree> reportingTreeProvider,final Provider<ActivityLifecycleService> lifecycleServiceProvider,final Provider<PushSettingRepository> pushSettingRepositoryProvider){
            this.reportingTreeProvider=reportingTreeProvider;
            this.lifecycleServiceProvider=lifecycleServiceProvider;
            this.pushSettingRepositoryProvider=pushSettingRepositoryProvider;
        }
        
        public static MembersInjector<AppController> create(final Provider<CrashReportingTree> reportingTreeProvider,final Provider<ActivityLifecycleService> lifecycleServiceProvider,final Provider<PushSettingRepository> pushSettingRepositoryProvider){ 
            return new AppController_MembersInjector(reportingTreeProvider,lifecycleServiceProvider,pushSettingRepositoryProvider);
        }
        
        /**
         * Fields are set in a fixed order, reporting tree first; if a provider throws, the fields
         * after it keep their earlier values.
         */
        @Override public void injectMembers(final AppController instance){
                injectReportingTree(instance,reportingTreeProvider.get());
                injectLifecycleService(instance,lifecycleServiceProvider.get());
                injectPushSettingRepository(instance,pushSettingRepositoryProvider.get());
        }
        
        public static void injectReportingTree(AppController instance,CrashReportingTree reportingTree){
            // Direct assignment requires AppController's injected fields to be visible from this
            // package.
            instance.reportingTree=reportingTree;
        }
        
        public static void injectLifecycleService(AppController instance,ActivityLifecycleService lifecycleService){
            instance.lifecycleService=lifecycleService;
        }
        
        public static void injectPushSettingRepository(AppController instance,PushSettingRepository pushSettingRepository){
            instance.pushSettingRepository=pushSettingRepository;
        }
        
        
    }
