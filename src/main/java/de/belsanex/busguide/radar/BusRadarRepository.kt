package de.belsanex.busguide.radar

import de.belsanex.busaccess.api.scanner.beans.Bus
import i.b.e0.b.g_2

interface BusRadarRepository {

    fun showBuses(): g_2<List<BusRadarItem>>

    fun selectBus(bus: Bus): g_2<List<BusRadarItem>>
}
