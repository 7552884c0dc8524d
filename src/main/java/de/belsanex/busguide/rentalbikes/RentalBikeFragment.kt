/*
 * Shows a list of rental bikes, each item built from a RentalBike by a renderer. When the view is
 * created, the fragment is injected from the activity's component and then wires up the toolbar,
 * pull-to-refresh, the adapter and error dialogs. After that it attaches itself to both
 * presenters. RentalBikePresenter calls back into showData, showEmptyView, showLoading and
 * showError. Every reload, whether from swipe or from a location change, goes through the
 * permission dispatcher before load runs. Tapping an item either opens its external link or passes
 * its HTML to the presenter and then calls showHtml.
 */
package de.belsanex.busguide.rentalbikes

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.ListUtils
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.renderer.RendererAdapter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.LocationSettingPresenter
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRentalBikeListBinding
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied

class RentalBikeFragment : BaseFragment<FragmentRentalBikeListBinding>(R.layout.fragment_rental_bike_list), RentalBikeRenderer.Listener, LocationSettingPresenter.View, RentalBikePresenter.ListView {

    @Inject
    lateinit var presenter: RentalBikePresenter

    @Inject
    lateinit var imageLoader: MarkerImageLoader

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var locationSettingPresenter: LocationSettingPresenter
    override val binding by viewBinding(FragmentRentalBikeListBinding::bind)
    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()
    private val adapter = RendererAdapter()
    private lateinit var factory: RendererAdapter.RendererItemFactory<RentalBike>
    /**
     * The order matters: injection must come first, because every lateinit field used below is set
     * by it. The presenters are attached last, so any callback they make finds the factory and
     * adapter already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityComponent = (activity as BaseActivity).activityComponent
        // Until this call, reading any @Inject field throws UninitializedPropertyAccessException.
        activityComponent.viewComponent(ViewModule(view)).inject(this)
        val toolbarLayout = binding.toolbarLayout
        toolbarLayout.bind(getString(R.string.title_rental_bikes), this)
        // Pull-to-refresh goes through the permission check and never calls load directly.
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) { loadWithPermissionCheck() }
        // The factory is kept for showData, which needs it to turn each RentalBike into an adapter
        // item.
        factory = adapter.addRenderer {
            RentalBikeRenderer(imageLoader, this@RentalBikeFragment)
        }
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.addItemDecoration(DividerItemDecoration(context))
        binding.list.adapter = adapter
        errorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }
        locationSettingPresenter.attachView(this)
        presenter.attachView(this)
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    internal fun load() {
        presenter.reload()
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    /**
     * For an empty list, the empty view is shown. Otherwise each bike becomes one item in the same
     * order, so 3 bikes give 3 items and replace the adapter's data.
     */
    override fun showData(bikeList: List<RentalBike>, isGpsEnable: Boolean) {
        if (ListUtils.isEmpty(bikeList)) {
            showEmptyView()
        } else {
            // The empty view is hidden here because an earlier empty or denied result may have
            // left it showing.
            binding.list.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            val list = ArrayList<RendererAdapter.Item>(bikeList.size)
            for (bikeStation in bikeList) {
                list.add(factory.create(bikeStation))
            }
            adapter.setData(list)
        }
    }

    override fun showEmptyView() {
        binding.emptyView.setEmptyView(getString(R.string.title_no_result))
        // Only the list is hidden here; the empty view's own visibility is left to setEmptyView.
        binding.list.visibility = View.GONE
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    internal fun showDeniedForLocation() {
        // The loading indicator is stopped because load never ran, so no result will arrive to
        // stop it.
        showLoading(false)
        binding.emptyView.setPermissionView(activity)
        binding.list.visibility = View.GONE
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    /**
     * The external link takes precedence over the HTML. A bike with neither does nothing on tap.
     */
    override fun onClick(rentalBike: RentalBike) {
        if (rentalBike.externalLink != null) {
            openUrl(context, rentalBike.externalLink)
        } else if (rentalBike.html != null) {
            val title = getString(R.string.title_details)
            // The title and HTML are given to the presenter before showHtml is called.
            presenter.save(title, rentalBike.html)
            showHtml()
        }
    }

    override fun onDestroyView() {
        // The presenters are released before super.onDestroyView, while the view and binding still
        // exist.
        locationSettingPresenter.destroy()
        presenter.destroy()
        errorPresenter.destroy()
        super.onDestroyView()
    }

    override fun onLocationPermissionOrSettingChanged() {
        // The screen is reset to the list state before reloading, undoing a denied or empty view.
        binding.emptyView.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        loadWithPermissionCheck()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This two-argument call resolves to the dispatcher's extension function, not to this
        // override.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
