/*
 * Configures the map screen's toolbar binding and keeps its filter icon in step with two filter
 * repositories. bind must run first, because every other method reads the lateinit binding and
 * throws before it is set. setFilterActive stores its subscription in disposable, which destroy
 * releases. bind always shows the right filter button and hides the left one, so listeners, icons
 * and labels go to both buttons to reach whichever one is visible.
 */
package de.belsanex.busguide.core.widgets.topbar

import android.content.res.Resources
import android.view.View

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutToolbarMapBinding
import de.belsanex.busguide.map.vehiclefilter.FilterRepository
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository
import de.belsanex.busguide.map.vehiclefilter.di.VehicleFilter
import de.belsanex.busguide.utils.ColorUtil
import de.torvero.ticketing.kit.core.ui.TabFragment

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

class MapToolbarExtension constructor(private val mapFilterRepository: MapFilterRepository, @VehicleFilter val filterRepository: FilterRepository) {
    private lateinit var binding: LayoutToolbarMapBinding
    /**
     * This starts as an already disposed handle, so calling destroy before setFilterActive has
     * subscribed does nothing harmful.
     */
    private var disposable: Disposable = Disposable.disposed()

    fun bind(root: LayoutToolbarMapBinding, fragment: TabFragment) {
        binding = root
        binding.toolbarTitle.text = root.root.resources.getString(R.string.title_map)
        if (fragment.getPreFragment() != null) {
            root.toolbar.bindNavigation(fragment.onBackClickListener)
        }
        root.progressLoading.visibility = View.GONE
        root.infoButton.visibility = View.GONE
        root.filterButton.visibility = View.GONE
        root.filterButtonRight.visibility = View.VISIBLE

        val resources: Resources = binding.root.resources
        // A resource id of 0 means the build has no branding_logo drawable, so the left logo stays
        // hidden.
        val resourceId = resources.getIdentifier("branding_logo", "drawable", binding.root.context.packageName)
        if (resourceId != 0) {
            root.logoLeft.setImageResource(resourceId)
            root.logoLeft.visibility = View.VISIBLE
        } else {
            root.logoLeft.visibility = View.GONE
        }
        // This check runs after the logo setup and overrides it, so a screen with a previous
        // fragment shows a back action but no branding.
        if (fragment.getPreFragment() != null) {
            root.logoLeft.visibility = View.GONE
            root.logoRight.visibility = View.GONE
            root.filterButton.visibility = View.GONE
            root.filterButtonRight.visibility = View.VISIBLE
        }
    }

    fun destroy() {
        disposable.dispose()
    }

    fun setFilterActive() {
        val binding = binding
        // The stream starts with false, so the icon is drawn right away before the repository
        // emits.
        disposable = filterRepository.isFilterActive()
            .startWith(Flowable.just(false))
            .subscribe { active: Boolean ->
                val isActive =
                    active || mapFilterRepository.isFilterActive()
                val imageId =
                    if (isActive) R.drawable.ic_filter_active else R.drawable.ic_filter_inactive
                val drawable =
                    ColorUtil.drawableWithColor(this.binding.root.context, imageId, R.color.map_action_bar_image_color)
                binding.filterButton.setImageDrawable(drawable)
                binding.filterButtonRight.setImageDrawable(drawable)
                // Both filter buttons get the same icon and label, because bind decides which of
                // them is visible.
                val contentDescription =
                    "LINIENFILTER " + if (isActive) "aktiviert" else " nicht aktiviert"
                binding.filterButton.contentDescription = contentDescription
                binding.filterButtonRight.contentDescription = contentDescription
            }
    }

    fun setInfoButtonClickListener(onClickListener: View.OnClickListener) {
        binding.infoButton.setOnClickListener(onClickListener)
    }

    fun setOnFilterButtonClickListener(onClickListener: View.OnClickListener) {
        binding.filterButton.setOnClickListener(onClickListener)
        binding.filterButtonRight.setOnClickListener(onClickListener)
    }

    fun showProgressLoading(visible: Boolean) {
        binding.progressLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
