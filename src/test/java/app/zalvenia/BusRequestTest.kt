/*
 * Builds the app's BusScanner by hand from the di factories, with every API on one Retrofit aimed
 * at StandInServer, and calls requestDoor for a bus that carries only an id. The call must fail
 * with an AppRuntimeException, and BusAccessService must have received nothing new.
 */
package app.zalvenia

import android.app.Application
import app.bus.scan.BusScannerFactory as ScanManagerFactory
import app.bus.scan.CheckLineWatcherFactory
import app.bus.scan.parse.BusAdvertisementParserFactory
import app.callback.RequestListener
import app.exception.AppRuntimeException
import app.sender.RequestSenderFactory
import app.zalvenia.di.ApiModule
import app.zalvenia.di.CheckLineApiFactory
import app.zalvenia.di.CheckLineRepositoryFactory
import app.zalvenia.di.LocalRequestApiFactory
import app.zalvenia.di.LocationClientFactory
import app.zalvenia.di.RemoteRequestApiFactory
import app.zalvenia.di.RxBleClientFactory
import com.squareup.moshi.Moshi
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepositoryImpl_Factory
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.BusAccessService
import standin.StandInServer

/**
 * Requests of the bus scanner that the app builds: a request that the bus does not offer fails
 * without being sent.
 */
@RunWith(RobolectricTestRunner::class)
class BusRequestTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandInServer.start()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a fresh object graph. The scan manager, the check-line watcher and the
     * request sender share one location client and one ApiModule.
     */
    private fun busScanner(): BusScanner {
        val retrofit = Retrofit.Builder().baseUrl(System.getProperty("busguide.api.url")!!)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
        val api = ApiModule()
        val client = LocationClientFactory.create { app }
        // ScanManagerFactory is app.bus.scan.BusScannerFactory under another name, because this
        // package has its own BusScannerFactory, the one that builds the BusScanner returned here.
        val scanManager = ScanManagerFactory.create(client, BusAdvertisementParserFactory.create { app })
        val checkLines = CheckLineRepositoryFactory.create(CheckLineRepositoryImpl_Factory.create(CheckLineApiFactory.create(api) { retrofit }))
        return BusScannerFactory.create(scanManager, CheckLineWatcherFactory.create(scanManager, checkLines),
            RequestSenderFactory.create(client, RxBleClientFactory.create { app },
                LocalRequestApiFactory.create(api) { retrofit }, RemoteRequestApiFactory.create(api) { retrofit })).get()
    }

    /**
     * Turns the listener callback into a value: the string succeeded, or the Throwable passed to
     * onRequestFailed. The main looper is idled every 20 ms so callbacks posted to it can run; if
     * no answer arrives within 30 seconds, result!! throws a NullPointerException.
     */
    private fun answer(send: (RequestListener) -> Unit): Any {
        var result: Any? = null
        send(object : RequestListener {
            override fun onRequestSucceeded() { result = "succeeded" }
            override fun onRequestFailed(err: Throwable) { result = err }
        })
        val deadline = System.currentTimeMillis() + 30_000
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun requestsTheBusDoesNotOfferFailWithoutBeingSent() {
        val bus = Bus().apply { id = "00:1F:1F:00:00:02" }
        // Counted before the call, so the comparison looks only at what this request adds.
        val before = BusAccessService.received().size

        assertTrue(answer { busScanner().requestDoor(bus, it) } is AppRuntimeException)
        assertEquals(before, BusAccessService.received().size)
    }
}
