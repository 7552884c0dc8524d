/*
 * Exposes FileContentRepositoryImpl under the FileContentRepository interface. Each get() obtains
 * an implementation from its provider and hands it to the module's provideFileContentRepository
 * method, and a null result is rejected. The module instance is kept in a field because its
 * provision method is an instance method, not a static one.
 */
package de.belsanex.busguide.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileContentDomainModule_ProvideFileContentRepositoryFactory implements Factory<FileContentRepository> {
        
        private final FileContentDomainModule module;
        
        private final Provider<FileContentRepositoryImpl> repositoryProvider;
        
        public FileContentDomainModule_ProvideFileContentRepositoryFactory(final FileContentDomainModule module,final Provider<FileContentRepositoryImpl> repositoryProvider){
            this.module=module;
            this.repositoryProvider=repositoryProvider;
        }
        
        public static FileContentDomainModule_ProvideFileContentRepositoryFactory create(final FileContentDomainModule module,final Provider<FileContentRepositoryImpl> repositoryProvider){ 
            return new FileContentDomainModule_ProvideFileContentRepositoryFactory(module,repositoryProvider);
        }
        
        public static FileContentRepository provideFileContentRepository(final FileContentDomainModule instance,final FileContentRepositoryImpl repository){ 
            // Throws a NullPointerException when the module returns null, rather than passing null
            // on to dependants of the interface.
            return Preconditions.checkNotNullFromProvides( instance.provideFileContentRepository(repository));
        }

        @Override public FileContentRepository get(){
            // Each call asks the provider for an implementation; whether that is a new object
            // depends on how the provider is scoped.
            return provideFileContentRepository(module,repositoryProvider.get());
        }
        
        
    }
