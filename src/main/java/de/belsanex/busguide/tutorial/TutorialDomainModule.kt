/*
 * Exposes the concrete repository as its TutorialRepository interface, returning the same
 * instance.
 */
package de.belsanex.busguide.tutorial

class TutorialDomainModule {

    fun provideTutorialRepository(
        repository: TutorialRepositoryImpl
    ): TutorialRepository = repository
}
