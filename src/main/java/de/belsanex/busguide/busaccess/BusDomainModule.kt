/*
 * Hands back the given BusRepositoryImpl as a BusRepository.
 */
package de.belsanex.busguide.busaccess

class BusDomainModule {
  internal fun provideBusRepository(repository: BusRepositoryImpl): BusRepository {
    return repository
  }
}
