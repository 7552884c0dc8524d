/*
 * Declares a stream of resource lists and a lookup of one resource's content by id within a given
 * list.
 */
package de.torvero.ticketing.heag.product.domain.repository

import de.torvero.ticketing.heag.product.domain.model.Resource
import io.reactivex.rxjava3.core.Flowable

interface ResourceRepository {
    fun resources(): Flowable<List<Resource>>
    fun contentById(resources: List<Resource>, id: String): String?
}
