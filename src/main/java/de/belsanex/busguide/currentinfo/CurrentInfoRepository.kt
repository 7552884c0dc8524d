/*
 * Supplies current-info lists per type and search results as state streams, and lets callers empty
 * the cache.
 */
package de.belsanex.busguide.currentinfo

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable

interface CurrentInfoRepository {
    fun getCurrentInfos(type: CurrentInfoType): Flowable<State<List<CurrentInfo>>>

    fun searchCurrentInfo(query: String): Flowable<State<List<CurrentInfo>>>

    fun clearCache()
}
