/*
 * Shows map layers in a RecyclerView, checks the selected one and reports taps through onClick.
 * setData pairs each layer with its selection flag, and ListAdapter diffs the new list against the
 * old one before rebinding rows.
 */
package de.belsanex.busguide.map.maplayer

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemMapLayerBinding
import de.belsanex.busguide.utils.inflate

class MapLayerListAdapter(
  val onClick: (MapLayer) -> Unit,
) : ListAdapter<MapLayerListAdapter.ViewModel, MapLayerListAdapter.ViewHolder>(DiffCallback()) {

  inner class ViewHolder(val binding: ListItemMapLayerBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(ListItemMapLayerBinding.bind(parent.inflate(R.layout.list_item_map_layer)))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.binding.bindItem(getItem(position))
  }

  private fun ListItemMapLayerBinding.bindItem(item: ViewModel) {
    val layer = item.layer
    name.text = layer.name
    name.isChecked = item.selected

    Glide.with(root.context)
        .load(layer.imageUrl)
        .placeholder(R.drawable.placeholder)
        .into(image)

    // The listener is replaced on every bind, so a recycled row reports the layer it currently
    // shows.
    root.setOnClickListener {
      onClick(layer)
    }
  }

  fun setData(list: List<MapLayer>, selected: MapLayer) {
    // Selection uses data-class equality, so every layer equal in all four fields to selected is
    // checked.
    submitList(list.map { layer -> ViewModel(layer, selected == layer) })
  }

  private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

    /**
     * Whole-value equality treats a layer whose selection flag changed as a different item, so
     * DiffUtil replaces that row instead of updating it in place.
     */
    override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean {
      return old == new
    }

    override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean {
      return old == new
    }
  }

  data class ViewModel(
    val layer: MapLayer,
    val selected: Boolean,
  )
}
