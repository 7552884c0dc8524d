/*
 * Fetches resources from the API and writes each successful result to the cache provider. If the
 * request fails, it falls back to the stored list. The resulting stream is shared through a
 * FlowableSingleCache that is cleared when an error reaches it.
 */
package de.torvero.ticketing.heag.product.domain.repository

import de.torvero.ticketing.core.rx.FlowableSingleCache
import de.torvero.ticketing.heag.product.domain.model.Resource
import de.torvero.ticketing.heag.product.domain.model.ResourcesResponse
import de.torvero.ticketing.heag.product.domain.webservice.ResourceApi
import io.reactivex.rxjava3.core.Flowable

internal class ResourceRepositoryImpl(
    private val api: ResourceApi,
    private val cacheProvider: ResourceCacheProvider
) : ResourceRepository {

    private val resourcesCache = FlowableSingleCache.create<List<Resource>>()

    /**
     * Returns the content of the first resource whose id matches and whose language is "de", or
     * null if there is none.
     */
    override fun contentById(
        resources: List<Resource>,
        id: String
    ) =
        resources
            .firstOrNull { resource ->
                resource.id == id &&
                    resource.language == "de"
            }
            ?.content

    override fun resources(): Flowable<List<Resource>> {
        return api
            .resources()
            .map(ResourcesResponse::resources)
            .doOnSuccess {
                cacheProvider.cache(it)
            }
            .onErrorResumeNext {
                cacheProvider.cache()
            }
            .toFlowable()
            .compose(resourcesCache.cache(1))
            .doOnError {
                resourcesCache.clearCache()
            }
    }
}
