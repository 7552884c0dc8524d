/*
 * Fetches an HTML file from the backend and falls back to the copy bundled under assets/html. The
 * stream emits loading first and then one idle state with the text.
 */
package de.belsanex.busguide.content

import android.content.Context
import android.content.res.AssetManager
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.utils.readFile
import io.reactivex.rxjava3.core.Flowable
import timber.log.Timber
import java.io.IOException

/**
 * File content repository implementation.
 *
 * @param context the context used to access the assets
 * @param api the file content API
 * @param schedulerProvider the scheduler provider used for threading
 */
class FileContentRepositoryImpl constructor(
    context: Context, val api: FileContentApi, val schedulerProvider: SchedulerProvider
) : FileContentRepository {

    private val assetManager: AssetManager

    init {
        assetManager = context.assets
    }

    /**
     * A failure of the request or of reading the body is logged and replaced by the asset content,
     * so the subscriber normally receives idle rather than error.
     */
    override fun getContent(filename: String): Flowable<State<String>> =
        api.getContent(filename)
            .map<State<String>> { State.idle(it.string()) }
            .onErrorReturn { e ->
                Timber.e(e)
                State.idle(readAssetsFile(filename))
            }
            .toFlowable()
            .startWith(Flowable.just(State.loading()))
            .compose(schedulerProvider.applySchedulers())

    private fun readAssetsFile(filename: String): String {
        return try {
            // Asset files are looked up under the html folder using the same name as the backend
            // file.
            val stream = assetManager.open("html/$filename")
            readFile(stream)
        } catch (e: IOException) {
            // On an IOException the result becomes an empty string, which is still emitted as
            // idle.
            e.printStackTrace()
            ""
        }
    }
}
