/*
 * Fetches named HTML content from the server and falls back to a bundled asset copy when the
 * request fails. The stream first emits a loading state. It then emits one idle state holding
 * either the response body or the asset text, on the threads set by the scheduler provider.
 */
package de.torvero.ticketing.core.content

import android.content.Context
import android.content.res.AssetManager
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable
import okio.buffer
import okio.source
import timber.log.Timber
import java.io.IOException
import java.io.InputStream

internal class FileContentRepositoryImpl(
    context: Context,
    val api: FileContentApi,
    val schedulerProvider: SchedulerProvider
) : FileContentRepository {

    private val assetManager: AssetManager = context.assets

    override fun getContent(filename: String): Flowable<State<String>> {
        // A server error becomes an idle state with asset content, so subscribers see loading,
        // then idle, rather than an error state.
        return api.getContent(filename)
            .map { State.idle(it.string()) }
            .onErrorReturn {
                Timber.e(it)
                return@onErrorReturn State.idle(readAssetsFile(filename))
            }
            .toFlowable()
            .startWith(Flowable.just(State.loading()))
            .compose(schedulerProvider.applySchedulers())
    }

    /**
     * Retrieve content of given file
     * @return the file content as a string
     */
    private fun readAssetsFile(filename: String): String {
        var content = ""
        try {
            // Assets are read from the "html/" folder; if opening or reading fails, the content
            // stays empty.
            val inputStream = assetManager.open("html/$filename")
            content = readFile(inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return content
    }

    /**
     * Reading file from InputStream
     * @return string which is content of file
     */
    private fun readFile(inputStream: InputStream): String {
        val buffer = inputStream.source().buffer()
        val string = buffer.readUtf8()
        buffer.close()
        return string
    }
}
