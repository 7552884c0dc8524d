package de.torvero.ticketing.heag.product

import de.torvero.ticketing.heag.HeagKitTest
import de.torvero.ticketing.heag.product.view.ui.SelectProductFragment
import org.junit.Test

class ProbeTest : HeagKitTest() {
    @Test
    fun probe() {
        val activity = shopForRoute("""{"origin":"Hauptbahnhof","destination":"Zoo"}""")
        waitUntil("products") { texts(shown<SelectProductFragment>(activity)!!.requireView()).any { it.contains("Tageskarte") } }
        println("TEXTS " + texts(shown<SelectProductFragment>(activity)!!.requireView()))
    }
}
