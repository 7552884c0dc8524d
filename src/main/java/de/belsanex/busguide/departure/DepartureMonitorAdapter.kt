/*
 * Shows a station's departure monitor as a RecyclerView list: a station header first, then, for
 * each calendar day found in the departures, a date header followed by that day's departure rows.
 * setData builds the flat list of ViewModel rows and hands it to ListAdapter, which diffs it
 * through DiffCallback; setDate and showAccessibilityInfo rebuild only the header row and
 * resubmit. Each row type maps to a layout id that doubles as the view type, so onCreateViewHolder
 * inflates the matching binding and onBindViewHolder dispatches to a bind method. Clicks go to the
 * listener set through setListener; before that call they do nothing.
 */
package de.belsanex.busguide.departure

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.cache.ListUtils
import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.models.name
import de.belsanex.busguide.databinding.LayoutHeaderDepartureBinding
import de.belsanex.busguide.databinding.ListItemDepartureBinding
import de.belsanex.busguide.databinding.ListItemRouteDateHeaderBinding
import de.belsanex.busguide.databinding.ListItemRouteWarningBinding
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.utils.dateTimeNow
import de.belsanex.busguide.utils.germanyTimeZone
import de.belsanex.busguide.utils.inflate
import solid.optional.Optional
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DepartureMonitorAdapter(private val station: Station) : ListAdapter<DepartureMonitorAdapter.ViewModel, DepartureMonitorAdapter.ViewHolder>(DiffCallback()) {

  /**
   * The id defaults to a fresh View.generateViewId() every time a model is constructed, including
   * through data-class copy(), so rebuilt or copied rows get new ids while the WarningHeader
   * object keeps one id.
   */
  sealed class ViewModel(val id: Int = View.generateViewId()) {

    data class StationHeader(val departures: List<Departure>, val station: Station, val date: DepartureDate, val warningVisible: Boolean, val accessibilityVisible: Boolean) : ViewModel()

    data class DateHeader(val date: DateTime) : ViewModel()

    data class DepartureItem(val departure: Departure) : ViewModel()

    data class WarningItem(val warning: Warning) : ViewModel()

    object WarningHeader : ViewModel()
  }

  interface OnClickListener {
    fun onDepartureClicked(departure: Departure)

    fun onDatePickerClicked(date: DepartureDate)

    fun onWarningClicked()

    fun onAccessibilityInfoClicked()
  }

  inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

  /**
   * Mirrors the list last passed to submitList, so setDate and showAccessibilityInfo can map over
   * it instead of rebuilding from departures.
   */
  private var list: List<ViewModel> = emptyList()
  /**
   * Remembered so that the next setData puts the chosen date into the new station header.
   */
  private var date: DepartureDate = DepartureDate()
  private var listener: Optional<OnClickListener> = Optional.empty()

  /**
   * The returned layout id is both the view type and the layout that onCreateViewHolder inflates;
   * DateHeader and WarningHeader share the date-header layout.
   */
  override fun getItemViewType(position: Int): Int {
    return when (val item = getItem(position)) {
      is ViewModel.DateHeader       -> R.layout.list_item_route_date_header
      is ViewModel.DepartureItem    -> R.layout.list_item_departure
      is ViewModel.StationHeader    -> R.layout.layout_header_departure
      is ViewModel.WarningItem      -> R.layout.list_item_route_warning
      is ViewModel.WarningHeader -> R.layout.list_item_route_date_header
    }
  }

  /**
   * Every view type not matched above falls to the route-warning layout, which getItemViewType
   * only returns for WarningItem.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
    R.layout.layout_header_departure -> ViewHolder(LayoutHeaderDepartureBinding.bind(parent.inflate(viewType)))
    R.layout.list_item_departure     -> ViewHolder(ListItemDepartureBinding.bind(parent.inflate(viewType)))
    R.layout.list_item_route_date_header -> ViewHolder(ListItemRouteDateHeaderBinding.bind(parent.inflate(viewType)))
    else                             -> ViewHolder(ListItemRouteWarningBinding.bind(parent.inflate(viewType)))
  }

  /**
   * Each branch checks the binding class before binding, so a model bound to a holder of another
   * layout is left unbound instead of failing on a cast.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val binding: ViewBinding = holder.binding
    when (val model = getItem(position)) {
      is ViewModel.DateHeader    -> if (binding is ListItemRouteDateHeaderBinding) bindDateHeader(binding, model)
      is ViewModel.DepartureItem -> if (binding is ListItemDepartureBinding) bindDepartureItem(binding, model)
      is ViewModel.StationHeader -> if (binding is LayoutHeaderDepartureBinding) bindStationHeader(binding, model)
      is ViewModel.WarningItem   -> if (binding is ListItemRouteWarningBinding) bindWarningItem(binding, model)
      is ViewModel.WarningHeader -> if (binding is ListItemRouteDateHeaderBinding) bindWarningHeader(binding)
    }
  }

  /**
   * Labels a day key from setData as yesterday, today or tomorrow by exact DateTime equality with
   * midnight values; e.g. a key one day after today's midnight shows the tomorrow string, and any
   * other day prints as 13.05.2024.
   */
  private fun bindDateHeader(binding: ListItemRouteDateHeaderBinding, item: ViewModel.DateHeader) {
    val now = dateTimeNow().withTime(0, 0, 0, 0)
    val yesterday = now.minusDays(1).withTime(0, 0, 0, 0)
    val tomorrow = now.plusDays(1).withTime(0, 0, 0, 0)
    when (item.date) {
      yesterday -> binding.dateHeader.setText(R.string.yesterday)
      now       -> binding.dateHeader.setText(R.string.today)
      tomorrow  -> binding.dateHeader.setText(R.string.tomorrow)
      else      -> binding.dateHeader.text = DateTimeFormat.forPattern("dd.MM.yyyy").withLocale(Locale.GERMAN).print(item.date)
    }
  }

  private fun bindDepartureItem(binding: ListItemDepartureBinding, item: ViewModel.DepartureItem) {
    val departure = item.departure
    // The departure is captured per bind, so a recycled row reports the departure it currently
    // shows.
    binding.root.setOnClickListener { if (listener.isPresent) listener.get().onDepartureClicked(departure) }

    binding.delayDepartureInfo.visibility = View.GONE
    binding.departureDate.setDate(departure.departureDate)
    binding.delayInfo.setDate(departure.departureDate, departure.expectedDepartureDate)
    binding.iconIv.setType(departure.type)
    binding.nameTv.text = departure.shortName
    binding.destination.text = departure.destination

    val platform = departure.platform
    val platformName = departure.platformName

    // A non-empty platformName wins; otherwise a raw platform already containing "Gleis" or
    // "Steig" is shown as is, e.g. "Gleis 3", while a bare "3" is wrapped in the bus-stop format
    // for BUS and REGIO_BUS and in the platform format for every other type.
    if (!TextUtils.isEmpty(platformName)) {
      binding.platform.visibility = View.VISIBLE
      binding.platform.text = platformName
    } else if (!TextUtils.isEmpty(platform)) {
      binding.platform.visibility = View.VISIBLE
      if (platform?.contains("Gleis") == true || platform?.contains("Steig") == true) {
        binding.platform.text = platform
      } else if (departure.type == TransportType.BUS || departure.type == TransportType.REGIO_BUS) {
        binding.platform.text = binding.root.resources.getString(R.string.title_bus_stop_format, platform)
      } else {
        binding.platform.text = binding.root.resources.getString(R.string.title_platform_format, platform)
      }

    } else {
      binding.platform.text = ""
    }

    binding.info.visibility = if (ListUtils.hasItems(departure.infos)) View.VISIBLE else View.GONE
    binding.warningIv.visibility = if (ListUtils.hasItems(departure.warnings)) View.VISIBLE else View.GONE
    binding.warningIv.visibility = if (departure.canceled) View.VISIBLE else View.GONE

    // Must run after the views above are filled, because the description is assembled from their
    // current texts and the delay view's content description.
    binding.root.contentDescription = String.format(binding.root.resources.getString(R.string.cd_depature_adater),
        binding.departureDate.text,
        binding.delayInfo.contentDescription,
        name(departure.type, binding.root.resources) + " " + binding.nameTv.text,
        binding.destination.text,
        binding.platform.text)
  }

  /**
   * Click listeners are set again on every bind, so they always use the current item's date.
   */
  private fun bindStationHeader(binding: LayoutHeaderDepartureBinding, item: ViewModel.StationHeader) {
    binding.dateLayout.setOnClickListener { if (listener.isPresent) listener.get().onDatePickerClicked(item.date) }
    binding.warning.visibility = if (item.warningVisible) View.VISIBLE else View.GONE
    // The accessibility info button stays hidden regardless of accessibilityVisible
    binding.accessibilityInfo.visibility = View.GONE
    binding.locality.text = item.station.locality
    binding.root.contentDescription = item.station.getContentDescription(binding.root.resources)

    // With an empty station name, the first departure's stopName is used; if there are no
    // departures either, the name text is left unchanged.
    if (TextUtils.isEmpty(item.station.name)) {
      if (!item.departures.isEmpty()) {
        binding.name.text = item.departures[0].stopName
      }
    } else {
      binding.name.text = item.station.name
    }
    // The now flag takes precedence over the stored date, showing the now button text; otherwise
    // the date is formatted as day, month, two-digit year and time.
    if (item.date.now) {
      binding.date.text = binding.root.resources.getString(R.string.button_now)
    } else {
      binding.date.text = germanyTimeZone("dd.MM.yy, HH:mm", Locale.US).format(item.date.date)
    }
    binding.warning.setOnClickListener { if (listener.isPresent) listener.get().onWarningClicked() }
    binding.accessibilityInfo.setOnClickListener { if (listener.isPresent) listener.get().onAccessibilityInfoClicked() }
  }

  private fun bindWarningItem(binding: ListItemRouteWarningBinding, item: ViewModel.WarningItem) {
    binding.title.text = item.warning.title
    binding.root.setOnClickListener { if (listener.isPresent) listener.get().onWarningClicked() }
  }

  private fun bindWarningHeader(binding: ListItemRouteDateHeaderBinding) {
    binding.dateHeader.setText(R.string.title_warnings)
  }

  /**
   * Starts over from a single station header on each call, so earlier rows are discarded; the
   * header's warning flag is true whenever the warnings list has any entry, and its accessibility
   * flag starts false.
   */
  fun setData(response: List<Departure>, warnings: List<Warning>) {
    list = listOf(ViewModel.StationHeader(response, station, date, warnings.isNotEmpty(), false))
    // mutableMapOf keeps insertion order, so days appear in the order their first departure occurs
    // in the response; e.g. departures on day A, A, B yield DateHeader A, two rows, DateHeader B,
    // one row.
    val map = mutableMapOf<DateTime, MutableList<Departure>>()
    for (departure in response) {
      // Truncating to midnight makes every departure of the same calendar day share one key, which
      // is also the DateTime the date header compares against.
      val key = DateTime(departure.departureDate).withTime(0, 0, 0, 0)
      map.getOrPut(key) { mutableListOf() }.add(departure)
    }
    for (entry in map.entries) {
      val models = mutableListOf<ViewModel>()
      val warningModels = listOf<ViewModel>(ViewModel.WarningHeader) + warnings.map { warning -> ViewModel.WarningItem(warning) }
      // Warnings are only flagged in the station header, the per-day warning rows are left out
      models += warningModels.filter { false }
      models += listOf(ViewModel.DateHeader(entry.key))
      models += entry.value.map { departure -> ViewModel.DepartureItem(departure) }
      list += models
    }
    submitList(list)
  }

  /**
   * Replaces only the station header in the current list; the copy gets a new id, so the diff sees
   * it as a different item.
   */
  fun setDate(date: DepartureDate) {
    this.date = date
    list = list.map { model -> if (model is ViewModel.StationHeader) model.copy(date = date) else model }
    submitList(list)
  }

  fun setListener(listener: OnClickListener) {
    this.listener = Optional.of(listener)
  }

  /**
   * Updates the header's accessibilityVisible flag, though bindStationHeader does not read it.
   */
  fun showAccessibilityInfo(visible: Boolean) {
    list = list.map { model -> if (model is ViewModel.StationHeader) model.copy(accessibilityVisible = visible) else model }
    submitList(list)
  }

  private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
    /**
     * Relies on data-class equality; WarningHeader compares by identity as an object.
     */
    override fun areContentsTheSame(old: ViewModel, model: ViewModel) = old == model
    override fun areItemsTheSame(old: ViewModel, model: ViewModel) = old.id == model.id
  }
}
