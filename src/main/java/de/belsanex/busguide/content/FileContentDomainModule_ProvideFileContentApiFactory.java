/*
 * Supplies FileContentApi objects to the dependency graph. Each get() pulls a Retrofit from the
 * held provider and passes it to the module's provideFileContentApi method, and a null result is
 * rejected. The static create and provideFileContentApi methods let callers build the factory, or
 * run the provision step directly, without going through get().
 */
package de.belsanex.busguide.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FileContentDomainModule_ProvideFileContentApiFactory implements Factory<FileContentApi> {
        
        private final FileContentDomainModule module;
        
        private final Provider<Retrofit> retrofitProvider;
        
        public FileContentDomainModule_ProvideFileContentApiFactory(final FileContentDomainModule module,final Provider<Retrofit> retrofitProvider){
            this.module=module;
            this.retrofitProvider=retrofitProvider;
        }
        
        public static FileContentDomainModule_ProvideFileContentApiFactory create(final FileContentDomainModule module,final Provider<Retrofit> retrofitProvider){ 
            return new FileContentDomainModule_ProvideFileContentApiFactory(module,retrofitProvider);
        }
        
        public static FileContentApi provideFileContentApi(final FileContentDomainModule instance,final Retrofit retrofit){ 
            // checkNotNullFromProvides throws a NullPointerException if the module method returns
            // null, so a null API never reaches a consumer.
            return Preconditions.checkNotNullFromProvides( instance.provideFileContentApi(retrofit));
        }

        @Override public FileContentApi get(){
            // A Retrofit is requested from the provider on every call, and nothing is cached in
            // this class.
            return provideFileContentApi(module,retrofitProvider.get());
        }
        
        
    }
