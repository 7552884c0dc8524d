/*
 * Shows a list of mobility options under a toolbar, and routes each tap either to an in-app
 * screen, a web page, or a taxi lookup based on location. Dependencies are injected in
 * onViewCreated, before the list is built, and only there. Taxi taps go through the permission
 * dispatcher, which calls loadTaxi once fine location is granted. loadTaxi then subscribes to the
 * current location, builds a URL from the coordinates and the app's identity, and opens it. A
 * single disposable is shared by the taxi requests. It is disposed before each new request and
 * when the view is destroyed.
 */
package de.belsanex.busguide.flexibelmobile

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showBikeBoxDashboard
import de.belsanex.busguide.core.appnavigation.showMetropolradRuhr
import de.belsanex.busguide.core.appnavigation.showStadtMobil
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.domain.ConfigRepository
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewBinding
import de.belsanex.busguide.utils.ColorUtil
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import recycler.decoration.header.builder.HeaderDecoration
import app.location.LocationSource
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

class FlexibelMobilFragment : BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_recycler_view) {

  @Inject
  lateinit var configRepository: ConfigRepository

  @Inject
  lateinit var locationRepository: LocationSource

  override val binding by viewBinding(FragmentRecyclerViewBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The cast throws if the host activity is not a BaseActivity. The injection must run before
    // either lateinit repository is read, or that read throws
    // UninitializedPropertyAccessException.
    val activity = activity as BaseActivity
    activity.activityComponent
        .viewComponent(ViewModule(view))
        .inject(this)

    val toolbarLayout = binding.toolbarLayout
    toolbarLayout.bind(getString(R.string.title_flexible_mobil), this)

    // Each title doubles as the key matched in the click handler below. If a title here is renamed
    // without updating that when, its row silently does nothing. Only the Radbox icon goes through
    // ColorUtil rather than ContextCompat.
    val infos = arrayOf(
        FlexibleMobilInfo(ContextCompat.getDrawable(requireContext(),
            R.drawable.metropolradruhr),
            "metropolradruhr"),
        FlexibleMobilInfo(ColorUtil.drawableWithMainColor(requireContext(),
            R.drawable.radbox),
            "Radbox"),
        FlexibleMobilInfo(ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_stadtmobil),
            "stadtmobil"),
        FlexibleMobilInfo(ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_taxi_24dp),
            "Taxi"),
        FlexibleMobilInfo(ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_mobil_station),
            "Mobilstationen")
    )

    val recyclerView = binding.recyclerView
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context))
    // The header decoration is given only a footer drawable, which is drawn through the item
    // decoration system rather than as an adapter row.
    recyclerView.addItemDecoration(HeaderDecoration.from(recyclerView.context)
            .footer(R.drawable.list_header)
        .build())
    recyclerView.adapter =
        FlexibelMobilInfoAdapter(infos) {
          // The when is a statement with no else branch, so a title that matches no case is
          // ignored.
          when(it.title) {
            "Radbox" -> showBikeBoxDashboard()
            "metropolradruhr" -> showMetropolradRuhr()
            "stadtmobil" -> showStadtMobil()
            "Mobilstationen" -> openUrl(recyclerView.context, "https://www.transit.example/index" +
                ".php?id=1656")
            "Taxi" -> loadTaxiWithPermissionCheck()
          }
        }
  }

  /**
   * It starts out already disposed, so the first dispose() in loadTaxi is a no-op and the field
   * never needs a null check.
   */
  private var disposable: Disposable = Disposable.disposed()

  /**
   * This is internal so the dispatcher's extension functions can call it. It expects location
   * permission to be granted already.
   */
  internal fun loadTaxi() {
    // Cancels any lookup still pending, so repeated taps open only the latest result.
    disposable.dispose()
    // For a location of 51.5, 7.2 the URL gains latitude=51.5 and longitude=7.2, followed by the
    // bundle identifier and app version. Uri.Builder encodes each value.
    disposable = locationRepository.currentLocation()
        .subscribe({ location ->
          val url = Uri.parse("https://routing.example/cabnumber").buildUpon()
              .appendQueryParameter("latitude", location.latitude.toString())
              .appendQueryParameter("longitude", location.longitude.toString())
              .appendQueryParameter("bundleIdentifier", configRepository.bundleIdentifier())
              .appendQueryParameter("appVersion", configRepository.appVersion())
              .build()
              .toString()
          Timber.d(url)

          openUrl(context, url)
        }, { error ->
          error.printStackTrace()
        })
  }

  override fun onDestroyView() {
    // Disposing before super stops a late location result from opening a page after the view is
    // gone.
    disposable.dispose()
    super.onDestroyView()
  }

  override fun onRequestPermissionsResult(requestCode: Int,
                                          permissions: Array<out String>,
                                          grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // This two-argument call resolves to the dispatcher's extension, not to this three-argument
    // override, so it does not recurse.
    onRequestPermissionsResult(requestCode, grantResults)
  }

  /**
   * The dispatcher calls this when the location request is answered without a grant.
   */
  internal fun showDeniedForLocation() {
    Toast.makeText(context, R.string.permission_location_denied, Toast.LENGTH_SHORT)
        .show()
  }
}
