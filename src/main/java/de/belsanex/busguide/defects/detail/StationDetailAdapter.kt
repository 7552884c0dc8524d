/*
 * Shows a station defect screen as a RecyclerView list: a header, one selectable row per defect
 * type, a single photo row or add-photo button, and a post button. setData turns the domain values
 * into row models, keeps a copy and submits it to ListAdapter, which diffs it against the previous
 * list with DiffCallback. showLoading works from that stored copy, so it only changes something
 * after setData has run. Each model maps to a layout id used as view type, onCreateViewHolder
 * binds the matching view binding, and onBindViewHolder checks binding and model together before
 * forwarding clicks to the constructor callbacks.
 */
package de.belsanex.busguide.defects.detail

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemAddPhotoBinding
import de.belsanex.busguide.databinding.ListItemDeviceTypeBinding
import de.belsanex.busguide.databinding.ListItemPhotoBinding
import de.belsanex.busguide.databinding.ListItemPostBinding
import de.belsanex.busguide.databinding.ListItemSettingSectionHeaderBinding
import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.defects.domain.DefectType
import de.belsanex.busguide.defects.domain.StationDevice
import de.belsanex.busguide.utils.inflate
import solid.optional.Optional

class StationDetailAdapter(
    val onSelect: (DefectType) -> Unit,
    val onPhotoClick: () -> Unit,
    val onDeletePhotoClick: () -> Unit,
    val onPostClick: () -> Unit,
) :
    ListAdapter<StationDetailAdapter.ViewModel, StationDetailAdapter.ViewHolder>(DiffCallback()) {
    /**
     * Last list passed to submitList; showLoading derives its next list from this copy.
     */
    private var list: List<ViewModel> = emptyList()

    sealed class ViewModel {

        data class Header(val title: String) : ViewModel()

        data class Item(val type: DefectType, val selected: Boolean = false) : ViewModel()

        data class Image(val uri: Uri) : ViewModel()

        object AddPhotoButton : ViewModel()

        data class PostButton(val enable: Boolean, val loading: Boolean = false) : ViewModel()
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is ViewModel.Header -> R.layout.list_item_setting_section_header
            is ViewModel.Item -> R.layout.list_item_device_type
            is ViewModel.Image -> R.layout.list_item_photo
            is ViewModel.AddPhotoButton -> R.layout.list_item_add_photo
            is ViewModel.PostButton -> R.layout.list_item_post
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(viewType)
        // Any view type not matched above falls through to the post-button binding.
        return when (viewType) {
            R.layout.list_item_setting_section_header ->
                ViewHolder(ListItemSettingSectionHeaderBinding.bind(view))
            R.layout.list_item_device_type -> ViewHolder(ListItemDeviceTypeBinding.bind(view))
            R.layout.list_item_photo -> ViewHolder(ListItemPhotoBinding.bind(view))
            R.layout.list_item_add_photo -> ViewHolder(ListItemAddPhotoBinding.bind(view))
            else -> ViewHolder(ListItemPostBinding.bind(view))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val model = getItem(position)
        // A binding and model that do not pair up bind nothing; view types from getItemViewType
        // keep each model on its own binding.
        when {
            binding is ListItemSettingSectionHeaderBinding && model is ViewModel.Header ->
                bindHeader(binding, model.title)
            binding is ListItemDeviceTypeBinding && model is ViewModel.Item ->
                bindType(binding, model)
            binding is ListItemPhotoBinding && model is ViewModel.Image -> bindImage(binding, model.uri)
            binding is ListItemAddPhotoBinding && model is ViewModel.AddPhotoButton ->
                bindAddPhotoButton(binding)
            binding is ListItemPostBinding && model is ViewModel.PostButton ->
                bindPostButton(binding, model)
        }
    }

    private fun bindAddPhotoButton(binding: ListItemAddPhotoBinding) {
        binding.root.setOnClickListener { onPhotoClick() }
    }

    private fun bindHeader(binding: ListItemSettingSectionHeaderBinding, title: String) {
        binding.header.text = title
    }

    private fun bindImage(binding: ListItemPhotoBinding, uri: Uri) {
        Glide.with(binding.root.context).load(uri).into(binding.imageView)
        binding.delete.setOnClickListener { onDeletePhotoClick() }
    }

    private fun bindPostButton(binding: ListItemPostBinding, model: ViewModel.PostButton) {
        binding.post.setOnClickListener { onPostClick() }
        binding.post.isEnabled = model.enable
        // isInvisible keeps the spinner's space when hidden, so the row does not shift as loading
        // toggles.
        binding.loading.isInvisible = !model.loading
    }

    private fun bindType(binding: ListItemDeviceTypeBinding, model: ViewModel.Item) {
        binding.title.text = model.type.name
        // Visibility is set on every bind because holders are recycled and may still show a check
        // from another row.
        binding.check.isVisible = model.selected
        binding.root.setOnClickListener { onSelect(model.type) }
    }

    fun setData(defect: Defect, device: StationDevice, selectedTypes: List<DefectType>, image: Optional<Uri>) {
        val list = buildList {
            add(ViewModel.Header("${defect.name}, ${device.name}"))
            addAll(
                defect.defectTypes.orEmpty().map {
                    ViewModel.Item(it, selectedTypes.contains(it))
                }
            )
            // Only one photo row exists: get() is read only when isPresent is true, otherwise the
            // add-photo button takes its place.
            val imageModel = if (image.isPresent) ViewModel.Image(image.get()) else ViewModel.AddPhotoButton
            add(imageModel)
            // Post is enabled only once at least one type is selected, and loading starts false;
            // two selected types give PostButton(true, false).
            add(ViewModel.PostButton(selectedTypes.isNotEmpty()))
        }
        this.list = list
        submitList(list)
    }

    fun showLoading(loading: Boolean) {
        val list = list.map {
            // Only the post button is copied; every other model stays equal, so the diff reports
            // just that one row as changed.
            if (it is ViewModel.PostButton) it.copy(loading = loading) else it
        }
        this.list = list
        submitList(list)
    }

    /**
     * Holds the binding as a plain ViewBinding; onBindViewHolder narrows it by type.
     */
    inner class ViewHolder(
        val binding: ViewBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) =
            when {
                // Type rows are matched by id, so toggling selection is treated as the same row
                // changing rather than a removal plus an insertion; all other rows match only when
                // fully equal.
                oldItem is ViewModel.Item && newItem is ViewModel.Item ->
                    oldItem.type.id == newItem.type.id
                else -> oldItem == newItem
            }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) =
            when {
                oldItem is ViewModel.Item && newItem is ViewModel.Item -> oldItem == newItem
                else -> oldItem == newItem
            }

        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel) =
            when {
                // A non-null payload for type rows marks the change as partial; the payload-free
                // onBindViewHolder still rebinds the whole row.
                oldItem is ViewModel.Item && newItem is ViewModel.Item -> Unit
                else -> null
            }
    }
}
