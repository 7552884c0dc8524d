package de.belsanex.busguide.busaccess

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.core.StopRequestDialogActivity
import de.belsanex.busguide.core.di.DomainModule
import de.belsanex.busguide.eula.EulaActivity
import de.belsanex.busguide.navigation.RouteService
import de.belsanex.busguide.navigation.TTSController
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.route.RouteApi
import jonathanfinerty.once.Once
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import standin.BusAccessService
import standin.BusRadio

/**
 * The stop request of the ride-along: RouteService matches the stops that the scanned buses
 * announce with the route; when the bus of the route names the destination as its next stop,
 * StopRequestDialogActivity offers the stop request, and the stand-in on-bus gateway takes it.
 */
class StopRequestTest : NewsAppTest() {

    private val app = RuntimeEnvironment.getApplication() as AppController

    /** Hauptbahnhof to Domplatz tomorrow at 8, with line 1 towards Coesfelder Kreuz. */
    private fun searchedRoute(): Route {
        val domain = DomainModule()
        val api = domain.provideRetrofit(domain.provideRetrofitBuilder(), OkHttpClient(), domain.provideMoshi()).create(RouteApi::class.java)
        val date = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").print(DateTime.now().plusDays(1).withTime(8, 0, 0, 0))
        return api.getRoutes(mapOf(
            "originID" to "de:05515:41000", "originName" to "Hauptbahnhof", "originType" to "stop",
            "destinationID" to "de:05515:41040", "destinationName" to "Domplatz", "destinationType" to "stop",
            "dateType" to "0", "date" to date
        )).blockingGet().routes.first()
    }

    /** Lets the buses advertise and the app work until the condition holds. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            BusRadio.advertise(app)
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
    }

    @Test
    fun busAnnouncingTheDestinationBringsTheStopRequest() {
        Once.markDone(EulaActivity.SHOW_DRAWING_EULA_DIALOG)
        app.initDependencies()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // As the ride list starts a ride: the route to the repository, then the service and the
        // route screen, which binds the service.
        val intent = Intent(app, RouteService::class.java).putExtra("ADD_WALKWAY", false)
        val service = Robolectric.buildService(RouteService::class.java, intent).create().get()
        service.navigationRepository.startRoute(searchedRoute())
        service.onStartCommand(intent, 0, 1)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RouteService::class.java), service.onBind(intent))
        main.appNavigator.startRoute()

        val started = { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == StopRequestDialogActivity::class.java.name } }
        var request: Intent? = null
        runUntil { request = request ?: started(); request != null }
        assertNotNull("no stop request offered", request)

        // Android hands the intent over as a parcel; this bus announces no course or hardware id.
        val parcel = Parcel.obtain().apply { request!!.writeToParcel(this, 0); setDataPosition(0) }
        val handedOver = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(app.classLoader) }
        Robolectric.buildActivity(StopRequestDialogActivity::class.java, handedOver).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Nächster Halt: Münster, Domplatz. Möchten Sie hier aussteigen?",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val before = BusAccessService.received().size
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        runUntil { BusAccessService.received().size > before }
        assertTrue(BusAccessService.received().drop(before).contains("gateway stopRequest 00:1F:1F:00:00:12"))
    }

    @Test
    fun arrivalAtTheDestinationIsSpoken() {
        Once.markDone(EulaActivity.SHOW_DRAWING_EULA_DIALOG)
        app.initDependencies()
        val intent = Intent(app, RouteService::class.java).putExtra("ADD_WALKWAY", false)
        val service = Robolectric.buildService(RouteService::class.java, intent).create().get()
        val route = searchedRoute()
        service.navigationRepository.startRoute(route)
        service.onStartCommand(intent, 0, 1)
        // As the route screen does when it binds.
        service.setTextToSpeechStatusListener(object : TTSController.TextToSpeechStatusListener {
            override fun onInitializationFailed() {}
            override fun onInitializationSucceeded() {}
        })

        // The ride's positions, as the location updates hand them to the guidance.
        route.partialRoutes.single().stations.forEach {
            service.routeController.onLocationChange(Location("gps").apply { latitude = it.latitude; longitude = it.longitude })
        }
        ShadowLooper.idleMainLooper()

        val spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList
        assertEquals("Sie haben Ihr Ziel Münster, Domplatz erreicht.", spoken.last())
    }
}
