/*
 * Builds FileContentRepositoryImpl through its three-argument constructor, drawing a Context, a
 * FileContentApi and a SchedulerProvider from providers on each get() call. newInstance is the
 * only place the constructor is called, so a change to the constructor's parameters must be
 * matched here, in create and in the field list.
 */
package de.belsanex.busguide.content;

import android.content.Context;

import dagger.internal.Factory;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import javax.inject.Provider;

public final class FileContentRepositoryImpl_Factory implements Factory<FileContentRepositoryImpl> {
        
        private final Provider<Context> contextProvider;
        
        private final Provider<FileContentApi> apiProvider;
        
        private final Provider<SchedulerProvider> schedulerProvider;
        
        public FileContentRepositoryImpl_Factory(final Provider<Context> contextProvider,final Provider<FileContentApi> apiProvider,final Provider<SchedulerProvider> schedulerProvider){
            this.contextProvider=contextProvider;
            this.apiProvider=apiProvider;
            this.schedulerProvider=schedulerProvider;
        }
        
        public static FileContentRepositoryImpl_Factory create(final Provider<Context> contextProvider,final Provider<FileContentApi> apiProvider,final Provider<SchedulerProvider> schedulerProvider){ 
            return new FileContentRepositoryImpl_Factory(contextProvider,apiProvider,schedulerProvider);
        }
        
        /**
         * No null checks are made, and the constructor receives whatever the providers returned.
         */
        public static FileContentRepositoryImpl newInstance(final Context context,final FileContentApi api,final SchedulerProvider schedulerProvider){ 
            return new FileContentRepositoryImpl(context,api,schedulerProvider);
        }

        @Override public FileContentRepositoryImpl get(){
            // Arguments are fetched in constructor order, and if any provider throws, no
            // repository is created.
            return newInstance(contextProvider.get(),apiProvider.get(),schedulerProvider.get());
        }
        
        
    }
