package de.torvero.ticketing.core.content

import android.content.Context
import android.content.res.AssetManager
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import i.b.e0.b.g_2
import n.q_2
import r.a.a
import java.io.IOException
import java.io.InputStream

internal class FileContentRepositoryImpl(
    context: Context,
    val api: FileContentApi,
    val schedulerProvider: SchedulerProvider
) : FileContentRepository {

    private val assetManager: AssetManager = context.assets

    override fun getContent(filename: String): g_2<State<String>> {
        return api.getContent(filename)
            .x { State.idle(it.string()) }
            .A {
                a.e(it)
                return@A State.idle(readAssetsFile(filename))
            }
            .H()
            .J0(g_2.k0(State.loading()))
            .q(schedulerProvider.applySchedulers())
    }

    /**
     * Retrieve content of given file
     * @return the file content as a string
     */
    private fun readAssetsFile(filename: String): String {
        // A missing or unreadable asset yields an empty string rather than an error.
        var content = ""
        try {
            // Assets are looked up under "html/", matching the web view base URL.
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
        val buffer = q_2.d(q_2.k(inputStream))
        val string = buffer.m0()
        // The buffer is closed before returning so the asset stream is released.
        buffer.close()
        return string
    }
}
