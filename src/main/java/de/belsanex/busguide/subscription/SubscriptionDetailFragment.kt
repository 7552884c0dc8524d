/*
 * Shows one subscription as an editable list and lets the user change it through a presenter.
 * Dependencies are injected in onViewCreated. After that the toolbar, list and error handler are
 * set up, and the view is attached to the presenter last. The presenter calls back through the
 * View methods to show data, loading, validation notices, errors or success. Each adapter callback
 * first leaves edit mode and then hands off to the presenter or opens SubscriptionLineFragment. In
 * onDestroyView both presenters are destroyed before the base class tears down the view.
 */
package de.belsanex.busguide.subscription

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.SubscriptionDetailBinding
import de.belsanex.busguide.subscription.domain.model.Subscription
import de.belsanex.busguide.subscription.presenter.SubscriptionDetailPresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class SubscriptionDetailFragment :
    BaseFragment<SubscriptionDetailBinding>(R.layout.subscription_detail),
    SubscriptionDetailPresenter.View {

    override val binding: SubscriptionDetailBinding by viewBinding(SubscriptionDetailBinding::bind)

    @Inject
    lateinit var presenter: SubscriptionDetailPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * The callbacks read presenter only when they fire, so building the adapter before injection
     * is fine as long as no row is clicked before onViewCreated has run.
     */
    private val listAdapter = SubscriptionDetailAdapter(
        onDelete = { presenter.deleteLine(it) },
        onSaveClicked = {
            setEditMode(false)
            presenter.save()
        },
        setWeekday = {
            setEditMode(false)
            presenter.setWeekday(it)
        },
        addLine = {
            setEditMode(false)
            this.start(SubscriptionLineFragment())
        },
    )

    private var editMode = false

    override fun onDestroyView() {
        presenter.destroy()
        errorPresenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.title_disruption_subscription)
        binding.toolbarLayout.toolbar.bindNavigation {
            setEditMode(false)
            // The positive button has no listener, so it only closes the dialog and the user stays
            // on the screen. Only the discard button navigates back.
            AlertDialog.Builder(context)
                .setMessage(R.string.dialog_save_changes)
                .setPositiveButton(R.string.dialog_button_edit_further, null)
                .setNegativeButton(R.string.dialog_button_discard) { dialog, _ ->
                    dialog.dismiss()
                    activity?.onBackPressed()
                }
                .show()
        }
        binding.toolbarLayout.toolbar.bindMenu(R.menu.subsription) {
            // Each tap on the edit item flips the mode, for example false to true to false.
            // Returning true marks every menu click as handled.
            if (it.itemId == R.id.edit) {
                setEditMode(editMode.not())
            }
            true
        }
        // This runs after bindMenu because it looks up R.id.edit in the toolbar menu.
        renderActionButton()
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }
        errorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }
        // Attaching last means any callback the presenter fires right away finds the adapter, menu
        // and error dialog already in place.
        presenter.attachView(this)
    }

    private fun hideActionButton() {
        // This changes only visibility. renderActionButton changes only the title.
        binding.toolbarLayout.toolbar.menu.findItem(R.id.edit).isVisible = false
    }

    private fun renderActionButton() {
        val label = if (editMode) {
            getString(R.string.button_title_edit_favs_ready)
        } else {
            getString(R.string.button_title_edit_favs)
        }
        binding.toolbarLayout.toolbar.menu.findItem(R.id.edit).title = label
    }

    /**
     * This keeps the flag, the adapter's rows and the menu label in step. All mode changes should
     * go through here.
     */
    private fun setEditMode(value: Boolean) {
        editMode = value
        listAdapter.changeEditMode(value)
        renderActionButton()
    }

    override fun showEmptyLineError() {
        StyledDialogUtil.displayNoticeDialog(
            context,
            getString(R.string.please_select_line)
        )
    }

    override fun showEmptyRulesError() {
        StyledDialogUtil.displayNoticeDialog(
            context,
            getString(R.string.please_select_weekday)
        )
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.isVisible = loading
    }

    override fun showSubscription(subscription: Subscription) {
        listAdapter.setData(subscription)
        // A null or empty line list hides the edit item. Otherwise the label is refreshed for the
        // current mode.
        if (subscription.lines.isNullOrEmpty()) {
            hideActionButton()
        } else {
            renderActionButton()
        }
    }

    override fun showSuccess() {
        // A successful save leaves the screen the same way the back button does.
        activity?.onBackPressed()
    }
}
