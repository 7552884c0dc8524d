/*
 * Loads the tutorial list from the bundled asset tutorial/tutorial.json with a Moshi list adapter,
 * inside a Single that reads the file again on each subscription and uses the schedulers from
 * SchedulerProvider.
 */
package de.belsanex.busguide.tutorial

import android.content.Context
import android.content.res.AssetManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import okio.BufferedSource
import okio.buffer
import okio.source

class TutorialRepositoryImpl(
    context: Context,
    moshi: Moshi,
    schedulerProvider: SchedulerProvider
) : TutorialRepository {

    private val assetManager: AssetManager = context.assets
    private val adapter: JsonAdapter<List<TutorialItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TutorialItem::class.java))

    override val tutorial: Single<List<TutorialItem>> = Single.fromCallable<List<TutorialItem>> {
        var source: BufferedSource? = null
        try {
            val inputStream = assetManager.open("tutorial/tutorial.json")
            source = inputStream.source().buffer()
            val tutorialItems: List<TutorialItem>? = adapter.fromJson(
                source
            )
            source.close()

            // A top-level JSON null parses to null, and the !! then throws a NullPointerException
            // that the catch below does not handle.
            return@fromCallable tutorialItems!!
        } catch (ioException: IOException) {
            // A missing asset or malformed JSON (both IOExceptions) becomes a generic Exception
            // emitted as the Single's error, and Moshi's JsonDataException passes through
            // unchanged.
            ioException.printStackTrace()
            throw Exception("Error while trying to deserialize tutorial filters from assets")
        }
    }.compose(schedulerProvider.applySchedulers())
}
