/*
 * Shows one station device's defect report as a RecyclerView list and forwards the user's actions
 * to StationDeviceDetailPresenter. In onViewCreated the fragment injects its presenters from the
 * hosting BaseActivity's component, sets up the toolbar and the list, and then attaches itself.
 * From then on the presenter pushes title, data, loading and result through the View methods.
 * Adapter callbacks call back into the presenter, and the photo picker's result returns through
 * onImagesSelected. onDestroyView tears the presenters down before the view goes.
 */
package de.belsanex.busguide.defects.detail

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.kroegerama.imgpicker.BottomSheetImagePicker
import com.kroegerama.imgpicker.ButtonType
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.FragmentRecyclerViewBinding
import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.defects.domain.DefectType
import de.belsanex.busguide.defects.domain.StationDevice
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject
import solid.optional.Optional

/**
 * Fragment to display details of a [StationDevice].
 */
class StationDeviceDetailFragment : BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_recycler_view), StationDeviceDetailPresenter.View, BottomSheetImagePicker.OnImagesSelectedListener {

    override val binding: FragmentRecyclerViewBinding by viewBinding(FragmentRecyclerViewBinding::bind)

    @Inject
    lateinit var presenter: StationDeviceDetailPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * Built together with the fragment, but its lambdas read the lateinit presenter only when
     * invoked, which happens after injection in onViewCreated. The photo callback opens a
     * bottom-sheet picker with camera and gallery buttons on the child fragment manager. Its
     * result arrives in onImagesSelected because this fragment implements the picker's listener.
     */
    private val listAdapter = StationDetailAdapter(
            onSelect = { presenter.selectType(it) },
            onPhotoClick = {
                BottomSheetImagePicker.Builder("de.torvero.muenster.fileprovider")
                        .cameraButton(ButtonType.Button)
                        .galleryButton(ButtonType.Button)
                        .singleSelectTitle(R.string.picker_notice)
                        .peekHeight(R.dimen.peekHeight)
                        .columnSize(R.dimen.columnSize)
                        .requestTag("single")
                        .show(childFragmentManager)
            },
            onDeletePhotoClick = { presenter.deletePhoto() },
            onPostClick = { presenter.post() }
    )

    /**
     * The presenter's destroy disposes its subscriptions and clears the repository while the view
     * still exists.
     */
    override fun onDestroyView() {
        presenter.destroy()
        errorPresenter.destroy()
        super.onDestroyView()
    }

    override fun onImagesSelected(uris: List<Uri>, tag: String?) {
        // Only the first picked image is used; an empty selection changes nothing.
        uris.firstOrNull()?.let { presenter.showImage(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity)
                .activityComponent
                .viewComponent(ViewModule(view))
                .inject(this)

        with(binding.toolbarLayout.toolbar) { bindNavigation(onBackClickListener) }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }

        // Attach last: attachView subscribes at once and may call showTitle and showData, which
        // need the toolbar and the adapter already in place. The injection above must also come
        // before any use of the lateinit presenters.
        presenter.attachView(this)

        /** Error handling **/
        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }
    }

    override fun showData(defect: Defect, device: StationDevice, selectedTypes: List<DefectType>, image: Optional<Uri>) {
        listAdapter.setData(defect, device, selectedTypes, image)
    }

    override fun showError(throwable: Throwable) = errorPresenter.handleError(throwable)

    override fun showLoading(loading: Boolean) {
        listAdapter.showLoading(loading)
    }

    override fun showSuccess() {
        Toast.makeText(requireActivity(), R.string.post_success, Toast.LENGTH_LONG).show()
        // After a successful post, leaves this screen by popping back to MoreInfoFragment.
        popTo(MoreInfoFragment::class.java, false)
    }

    override fun showTitle(title: String) {
        binding.toolbarLayout.toolbarTitle.text = title
    }
}
