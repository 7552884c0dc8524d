/*
 * Fills the fileContentRepository field of an already constructed FileContentFragment with an
 * instance taken from the held provider. injectMembers resolves the repository and delegates the
 * assignment to the static setter, which can also be called alone.
 */
package de.belsanex.busguide.content;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileContentFragment_MembersInjector implements MembersInjector<FileContentFragment> {
        
        private final Provider<FileContentRepository> fileContentRepositoryProvider;
        
        public FileContentFragment_MembersInjector(final Provider<FileContentRepository> fileContentRepositoryProvider){
            this.fileContentRepositoryProvider=fileContentRepositoryProvider;
        }
        
        public static MembersInjector<FileContentFragment> create(final Provider<FileContentRepository> fileContentRepositoryProvider){ 
            return new FileContentFragment_MembersInjector(fileContentRepositoryProvider);
        }
        
        @Override public void injectMembers(final FileContentFragment instance){
                // The provider is asked once for each injection, so injecting the same fragment
                // twice replaces the field with whatever the provider returns the second time.
                injectFileContentRepository(instance,fileContentRepositoryProvider.get());
        }
        
        public static void injectFileContentRepository(FileContentFragment instance,FileContentRepository fileContentRepository){
            // The field is assigned directly, so it must not be private and must stay visible from
            // this package.
            instance.fileContentRepository=fileContentRepository;
        }
        
        
    }
