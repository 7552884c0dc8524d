/*
 * Runs the bus scanner end to end under Robolectric. loadLookupData first fetches the lookup
 * databases from StandInServer through UpdateRepositoryImpl. The scanner built by
 * BusScannerFactory is then subscribed while BusRadio advertises, until one emitted list holds
 * every bus that BusRadio knows. That last list is keyed by the final byte of each id and checked
 * field by field. A second test feeds BusAdvertisementParser malformed bytes and expects a
 * distinct exception type for each kind of input.
 */
package app.bus.scan

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import app.bus.scan.error.InvalidDataException
import app.bus.scan.error.MissingFieldException
import app.bus.scan.error.UnsupportedException
import app.bus.scan.parse.BusAdvertisementParser
import app.bus.scan.parse.BusAdvertisementParserFactory
import app.zalvenia.di.LocationClientFactory
import com.squareup.moshi.Moshi
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busaccess.api.update.DownloadApi
import de.belsanex.busaccess.api.update.UpdateApi
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.BusRadio
import standin.StandInServer

/**
 * Bus scanning: the radio stand-in advertises the buses of the stand-in data, the scanner that the
 * app builds (BusScannerFactory over RxAndroidBle and BusAdvertisementParser) decodes them with the
 * lookup databases that the update fetched.
 */
@RunWith(RobolectricTestRunner::class)
class BusScannerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            // JUnit runs this once before any test in the class, so the server answers the update
            // calls that every test makes.
            StandInServer.start()
        }

        /** Runs the lookup-data update against the stand-in and waits until it has stored every file. */
        fun loadLookupData(app: Application) {
            // The base URL comes from the busguide.api.url system property; !! throws when it is
            // unset, so the build must pass the property to the test JVM.
            val retrofit = Retrofit.Builder().baseUrl(System.getProperty("busguide.api.url")!!)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
            val repository = UpdateRepositoryImpl(app, retrofit.create(UpdateApi::class.java), retrofit.create(DownloadApi::class.java))
            repository.update()
            val deadline = System.currentTimeMillis() + 30_000
            // Polls every 50 ms until databaseLastUpdated is set, for at most 30 seconds. On
            // timeout it just returns, and the later assertions fail.
            while (repository.databaseLastUpdated == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun scannerDecodesEveryAdvertisedBus() {
        loadLookupData(app)
        // Location permissions and an enabled Bluetooth adapter are set up before the scanner is
        // built and subscribed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        val scanner = BusScannerFactory.create(LocationClientFactory.create { app }, BusAdvertisementParserFactory.create { app }).get()

        // test() records every list the scanner emits; values() returns them in order.
        val scans = scanner.buses.test()
        val deadline = System.currentTimeMillis() + 30_000
        // Each pass advertises again and idles the main looper, so callbacks posted to the main
        // thread can run. The loop ends once any emitted list has as many buses as
        // BusRadio.buses(), or after 30 seconds.
        while (scans.values().none { it.size == BusRadio.buses().size } && System.currentTimeMillis() < deadline) {
            BusRadio.advertise(app)
            ShadowLooper.idleMainLooper()
            Thread.sleep(200)
        }

        // Keyed by the last byte of the bus's address in buses.txt (for most buses their protocol version).
        val buses = scans.values().last().associateBy { it.id.takeLast(2).toInt(16) }
        // A missing bus gives four nulls, so the assertion shows which fields differ instead of
        // failing on null.
        fun shown(bus: Bus?) = listOf(bus?.shortLineNumber, bus?.destination, bus?.nextStop, bus?.protocolName)
        assertEquals(listOf("R30", "Münster Hbf", null, "RLG"), shown(buses[2]))
        assertEquals(listOf("N12", "Roxel", null, "BRS"), shown(buses[3]))
        assertEquals(listOf("123", "Dortmund Hbf", null, "VKU"), shown(buses[4]))
        assertEquals(listOf("SB19", "Essen Hbf", null, "EVAG"), shown(buses[5]))
        assertEquals(listOf("SB20", "Recklinghausen Hbf", null, "VESTISCHE"), shown(buses[6]))
        assertEquals(listOf("X581", "Osnabrück Neumarkt", "Rosenplatz", "OS"), shown(buses[7]))
        assertEquals(listOf("120", "Zoologischer Garten", null, "BVG"), shown(buses[8]))
        assertEquals(listOf("N62", "Giesing", null, "MVG"), shown(buses[9]))
        assertEquals(listOf("N13", "Gievenbeck", "Ludgeriplatz", "BRS"), shown(buses[10]))
        assertEquals(listOf("10E", "Essen Hbf", null, "EVAG"), shown(buses[11]))
        assertEquals(listOf("4", "Lohmannshof", "Jahnplatz", "moBiel"), shown(buses[12]))
        assertEquals(listOf("T3", "Amras", "Maria-Theresien-Straße", "IVB"), shown(buses[13]))
        assertEquals(listOf("5", "Rieselfeld", "Bertoldsbrunnen", "VAGFr"), shown(buses[14]))
        assertEquals(listOf("4", "Schloß Neuhaus", "Rathausplatz", "Padersprinter"), shown(buses[16]))
        assertEquals(listOf("120", "Zoologischer Garten", "Hardenbergplatz", "BVG"), shown(buses[17]))
        assertEquals("00:1F:1F:00:00:0D", buses[13]?.id)
        scans.cancel()
    }

    @Test
    fun malformedAdvertisementsEndInTheParsersExceptions() {
        // The parser is used on its own, without the scanner or the lookup data; each input must
        // end in its own exception type.
        val parser = BusAdvertisementParser(app)
        // A record length that runs past the end of the bytes.
        assertThrows(MissingFieldException::class.java) { parser.parse(byteArrayOf(0x02, 0x01, 0x06, 0x09, 0xff.toByte(), 0x78, 0x7d, 0)) }
        // The service UUID of the buses without a manufacturer record.
        assertThrows(InvalidDataException::class.java) { parser.parse(byteArrayOf(0x03, 0x03, 0x1f, 0x1f, 0, 0)) }
        // A protocol version the parsers do not know.
        assertThrows(UnsupportedException::class.java) { parser.parse(BusRadio.advertisement(byteArrayOf(0x78, 0x7d, 0x00, 0x0f, 0x07))) }
    }
}
