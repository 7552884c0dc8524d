/*
 * Loads each legal page's HTML from the server and falls back to a copy bundled in the app's
 * assets when the request fails. Each public getter passes its API call, its own cache and its
 * offline state to load. load emits a loading state first, then one idle state holding either the
 * fetched content or the fallback. A failure also clears that page's cache.
 */
package de.belsanex.busguide.imprint

import android.content.Context
import android.content.res.AssetManager
import app.state.cache.SingleSourceCache
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.utils.readFile
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import javax.inject.Inject

class HtmlContentRepositoryImpl @Inject constructor(
    context: Context,
    private val api: HtmlContentApi,
    private val schedulerProvider: SchedulerProvider
) : HtmlContentRepository {
    private val assetManager: AssetManager = context.assets

    /**
     * One cache per page, so a failure on one page clears only that page's cache.
     */
    private val conditionsCache : SingleSourceCache<String> = SingleSourceCache.create()
    private val bikeConditionsCache : SingleSourceCache<String> = SingleSourceCache.create()
    private val dataPrivacyCache : SingleSourceCache<String> = SingleSourceCache.create()
    private val imprintCache : SingleSourceCache<String> = SingleSourceCache.create()
    private val cancellationTermsCache : SingleSourceCache<String> = SingleSourceCache.create()

    /**
     * These are getters, not stored values, so each access rereads the asset file; a failed read
     * gives an idle state holding an empty string.
     */
    private val bikeBoxConditionsOffline get() = State.idle(readAssetsFile("bikebox_agb.html"))
    private val cancellationTermsOffline get() = State.idle(readAssetsFile("cancellationterms.html"))
    private val conditionsOffline get() = State.idle(readAssetsFile("agb.html"))
    private val dataPrivacyOffline get() = State.idle(readAssetsFile("datenschutz.html"))
    private val imprintOffline get() = State.idle(readAssetsFile("impressum.html"))

    private fun load(
        single: Single<HtmlContent>,
        cache: SingleSourceCache<String>,
        onErrorState: State<String>
    ): Flowable<State<String>> {
        // The error handlers come after the cache step, so a failed fetch both clears the cache
        // and is replaced by the offline state. Because onErrorReturn turns every error into a
        // value, the stream yields exactly two items: the loading state added by startWith, then
        // that single idle state.
        return single.map { it.content }
            .compose(cache.fetch())
            .map { State.idle(it) }
            .doOnError { cache.clear() }
            .onErrorReturn { onErrorState }
            .toFlowable()
            .startWith(Flowable.just(State.loading()))
            .compose(schedulerProvider.applySchedulers())
    }

    /**
     * Reads html/<filename> from the assets. An IOException is printed and turned into an empty
     * string, so building the fallback does not throw when a file is missing.
     */
    private fun readAssetsFile(filename: String): String {
        return try {
            val stream = assetManager.open("html/$filename")
            readFile(stream)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    override fun getBikeBoxConditions(): Flowable<State<String>> {
        // The asset is read as soon as this getter is called, before any request is made, even if
        // the request later succeeds.
        val onErrorState = bikeBoxConditionsOffline
        return load(api.getBikeBoxConditions(), bikeConditionsCache, onErrorState)
    }

    override fun getCancellationTerms(): Flowable<State<String>> {
        val onErrorState = cancellationTermsOffline
        return load(api.getCancellationTerms(), cancellationTermsCache, onErrorState)
    }

    override fun getConditions(): Flowable<State<String>> {
        val onErrorState = conditionsOffline
        return load(api.getConditions(), conditionsCache, onErrorState)
    }

    override fun getDataPrivacy(): Flowable<State<String>> {
        val onErrorState = dataPrivacyOffline
        return load(api.getDataPrivacy(), dataPrivacyCache, onErrorState)
    }

    override fun getImprint(): Flowable<State<String>> {
        val onErrorState = imprintOffline
        return load(api.getImprint(), imprintCache, onErrorState)
    }
}
