/*
 * Shows rental bikes in a list driven by RentalBikePresenter. onViewCreated injects dependencies,
 * then wires the toolbar, the swipe refresh (which calls presenter.reload), the adapter with its
 * RentalBikeRenderer factory and the error dialog, and attaches both presenters last. The
 * presenter then reports back through showData, showEmptyView, showLoading and showError. A tapped
 * bike opens its available-bike screen only while the user session reports logging in, otherwise a
 * dialog offers the login screen. onDestroyView destroys all three presenters before the base
 * teardown.
 */
package de.belsanex.busguide.mrr

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.ListUtils
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showAvailableBike
import de.belsanex.busguide.core.appnavigation.showMrrLogin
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
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository
import de.belsanex.busguide.rentalbikes.RentalBike
import de.belsanex.busguide.rentalbikes.RentalBikePresenter
import de.belsanex.busguide.rentalbikes.RentalBikeRenderer
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class MrrListFragment : BaseFragment<FragmentRentalBikeListBinding>(
	R.layout.fragment_rental_bike_list),
	RentalBikePresenter.ListView, RentalBikeRenderer.Listener, LocationSettingPresenter.View
{

	@Inject
	lateinit var presenter: RentalBikePresenter

	@Inject
	lateinit var errorPresenter: DefaultErrorPresenter

	@Inject
	lateinit var imageLoader: MarkerImageLoader

	@Inject
	lateinit var userSessionRepository: MrrUserSessionRepository

	@Inject
	lateinit var locationSettingPresenter: LocationSettingPresenter

	override val binding: FragmentRentalBikeListBinding by viewBinding(FragmentRentalBikeListBinding::bind)

	private val adapter = RendererAdapter()
	private val refreshLayoutExtension = SwipeRefreshLayoutExtension()

	private lateinit var factory: RendererAdapter.RendererItemFactory<RentalBike>

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)


		binding.toolbarLayout.bind(getString(R.string.title_all_rental_bikes),this)

		refreshLayoutExtension.bind(binding.swipeRefreshLayout) { presenter.reload() }

		// The factory must be assigned before the presenter is attached, because showData uses it
		// to turn each RentalBike into an adapter item.
		factory = adapter.addRenderer { RentalBikeRenderer(imageLoader, this) }
		binding.list.layoutManager = LinearLayoutManager(context)
		binding.list.addItemDecoration(DividerItemDecoration(context))

		binding.list.adapter = adapter

		errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }

		locationSettingPresenter.attachView(this)
		// The presenter is attached last, so that any callback it makes finds the adapter,
		// factory, refresh layout and error binding already set up.
		presenter.attachView(this)
	}

	override fun onClick(rentalBike: RentalBike) {
		// If isLoggingIn is false, no navigation happens; only the dialog is shown, and its
		// positive button leads to the login screen.
		if (userSessionRepository.isLoggingIn) {
			showAvailableBike(rentalBike.id, rentalBike.name)
		} else {
			AlertDialog.Builder(requireContext())
				.setTitle(R.string.dialog_title_notice)
				.setMessage(R.string.dialog_title_login_first)
				.setPositiveButton(R.string.btn_login) { _, _ -> showMrrLogin() }
				.setNegativeButton(R.string.button_cancel, null)
				.show()
		}
	}

	override fun showData(bikeList: List<RentalBike>, isGpsEnable: Boolean) {
		// An empty list hands off to showEmptyView. Otherwise the empty view is hidden and the
		// list is shown before the data is replaced, so a list hidden by an earlier empty result
		// becomes visible again.
		if (ListUtils.isEmpty(bikeList)) {
			showEmptyView()
		} else {
			binding.emptyView.visibility = View.GONE
			binding.list.visibility = View.VISIBLE
			adapter.setData(bikeList.map { factory.create(it) })
		}
	}

	override fun showEmptyView() {
		binding.emptyView.setEmptyView(getString(R.string.title_no_result))
		binding.list.visibility = View.GONE
	}

	override fun showError(throwable: Throwable) = errorPresenter.handleError(throwable)

	override fun showLoading(loading: Boolean) = refreshLayoutExtension.showLoading(loading)

	// Restores list visibility after a location change, undoing an earlier showEmptyView.
	override fun onLocationPermissionOrSettingChanged() {
		binding.emptyView.visibility = View.GONE
		binding.list.visibility = View.VISIBLE
	}

	override fun onDestroyView() {
		// The presenters are released before super.onDestroyView(), while the view is still in
		// place.
		locationSettingPresenter.destroy()
		presenter.destroy()
		errorPresenter.destroy()
		super.onDestroyView()
	}
}
