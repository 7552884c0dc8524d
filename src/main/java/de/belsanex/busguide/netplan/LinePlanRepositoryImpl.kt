package de.belsanex.busguide.netplan

import android.content.Context
import app.state.cache.IndexedCache
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import jonathanfinerty.once.Once
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * A implementation of [LinePlanRepository].
 */
class LinePlanRepositoryImpl(
    context: Context,
    private val api: LinePlanApi,
    private val schedulerProvider: SchedulerProvider
) : LinePlanRepository {
    // The directory to save and read stored files
    private val linePlanDir: File = File(context.getExternalFilesDir(null), "line_plans").apply {
        // Creates only the single directory level; the parent comes from the external files dir,
        // and a failed mkdir is not checked.
        if (!exists()) {
            mkdir()
        }
    }

    // A cache containing line plans
    private val cache = IndexedCache.create<State<List<LinePlan>>>()

    /**
     * Emits loading first, then exactly one idle or error state; API failures become an error
     * state instead of terminating the stream, and the result is shared through the cache.
     */
    override val linePlans: Flowable<State<List<LinePlan>>> = api.getLinePlans()
        .map { State.idle(it) }
        .onErrorReturn { State.error(it) }
        .compose(schedulerProvider.applySchedulers())
        .toFlowable()
        .startWith(Flowable.just(State.loading()))
        .compose(cache.cache())
        .doOnError { cache.clearCache() }


    /**
     * Returns the file for the line plan with the given id.
     *
     * @param id the id of the line plan
     * @return the file
     */
    private fun getFile(id: String): File = File(linePlanDir, id + ".pdf")

    /**
     * Returns the tag to check if the file is valid.
     */
    private fun getTag(id: String): String = "LINE_PLAN_FILE_" + id

    /**
     * Verifies if the saved line plan file is valid.
     */
    private fun isLinePlanFileValid(tag: String): Boolean =
        Once.beenDone(TimeUnit.DAYS, 30, tag)

    /**
     * Sets that the line plan file is valid.
     */
    private fun setLinePlanFileValid(tag: String) {
        Once.markDone(tag)
    }

    /**
     * Yields the written file, or completes empty when the response has no body or the copy throws
     * an IOException, so callers see "no file" rather than an error.
     */
    private fun saveFile(id: String, response: Response<ResponseBody>): Maybe<File> =
        response.body()?.let { body ->
            val file = getFile(id)

            Maybe.fromCallable {
                try {
                    // Both streams are closed by use even when copying fails; a failed copy can
                    // leave a partial file on disk.
                    body.byteStream().use { inputStream ->
                        file.outputStream().use { outputStream ->
                            inputStream.copyTo(outputStream)
                            outputStream.flush()
                            file
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            }
        } ?: Maybe.empty()

    override fun clearCache() {
        cache.clearCache()
    }

    override fun getLinePlan(id: String): Flowable<State<File>> {
        val file = getFile(id)

        // A stored file is reused only if its tag is still within the 30 day window and the file
        // exists; otherwise it is downloaded again.
        val fileMaybe = if (isLinePlanFileValid(getTag(id)) && file.exists()) {
            Maybe.just(file)
        } else {
            // The tag is refreshed only after a successful save, so an empty result from saveFile
            // never marks a file as valid.
            api.getFile(id)
                .flatMapMaybe { saveFile(id, it) }
                .doOnSuccess { setLinePlanFileValid(getTag(id)) }
        }

        // An empty result maps to an idle state with no data rather than an error.
        return fileMaybe
            .map { data -> State.idle(data) }
            .defaultIfEmpty(State.idle())
            .onErrorReturn { State.error(it) }
            .toFlowable()
            .startWith(Flowable.just(State.loading()))
            .compose(schedulerProvider.applySchedulers())
    }
}
