/*
 * Runs UpdateRepositoryImpl twice against StandInServer. The first run stores every database file;
 * then one file is overwritten and another deleted. The second run must restore only the deleted
 * file to the server's size, leave the overwritten one as it is, and report the restored file's
 * version.
 */
package de.belsanex.busaccess.api.update

import android.app.Application
import com.squareup.moshi.Moshi
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.BusAccessService
import standin.StandInServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** The lookup-data update against the stand-in's database files. */
@RunWith(RobolectricTestRunner::class)
class UpdateRepositoryImplTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandInServer.start()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val repository = Retrofit.Builder().baseUrl(System.getProperty("busguide.api.url")!!)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
        .let { UpdateRepositoryImpl(app, it.create(UpdateApi::class.java), it.create(DownloadApi::class.java)) }

    /**
     * After update(), done() is polled every 20 ms for at most 30 seconds; on timeout the method
     * returns and the assertions report the failure.
     */
    private fun update(done: () -> Boolean) {
        repository.update()
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    /**
     * Names containing a dash are left out of the count, which must reach 13 before the first
     * update counts as finished.
     */
    private fun allFiles() = app.filesDir.list()!!.count { !it.contains("-") } == 13

    /**
     * UTC keeps the day from shifting with the machine's zone; !! throws if no version is stored.
     */
    private fun day(date: Date?) = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date!!)

    @Test
    fun laterUpdatesFetchOnlyWhatIsMissing() {
        update { allFiles() }
        val kept = File(app.filesDir, "RLG").apply { writeText("kept") }
        File(app.filesDir, "IVB").delete()

        update { File(app.filesDir, "IVB").length() == BusAccessService.folder().resolve("IVB").toFile().length() }

        assertEquals("kept", kept.readText())
        assertEquals("2024-04-01", day(repository.getDatabaseVersion("IVB")))
    }
}
