/*
 * Shows the disruption subscriptions as a list, with a push switch, a toolbar edit toggle, an add
 * button and pull-to-refresh, and routes user actions to two injected presenters. Injection
 * happens at the start of onViewCreated, before any presenter is used. Both presenters get this
 * fragment as their view at the end of that method and are destroyed in onDestroyView. Switching
 * push on goes through the notification-setting presenter, which either reports the channel
 * enabled, asks for a confirmation dialog or hands back a settings intent whose result returns in
 * onActivityResult. Edit mode is one flag, mirrored into the adapter and the toolbar title.
 */
package de.belsanex.busguide.subscription

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.databinding.SubscriptionListBinding
import de.belsanex.busguide.setting.app.push.NotificationType
import de.belsanex.busguide.setting.app.push.channelInfo
import de.belsanex.busguide.setting.app.push.isNotificationChannelEnabled
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter
import de.belsanex.busguide.subscription.domain.model.Subscription
import de.belsanex.busguide.subscription.presenter.SubscriptionListPresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class SubscriptionListFragment : BaseFragment<SubscriptionListBinding>(R.layout.subscription_list),
    SubscriptionListPresenter.View, PushNotificationSettingPresenter.View {

    companion object {
        /**
         * Request code that links startActivityForResult in showAppSettings to the only branch
         * handled in onActivityResult; results with any other code are passed to super and
         * otherwise ignored.
         */
        private const val EVAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE = 204
    }

    // region FIELDS

    private var editMode: Boolean = false

    override val binding: SubscriptionListBinding by viewBinding(SubscriptionListBinding::bind)

    /**
     * Created with the fragment, bound to the swipe layout in onViewCreated, and driven by
     * showLoading.
     */
    private val swipeRefreshLayoutExtension: SwipeRefreshLayoutExtension =
        SwipeRefreshLayoutExtension()

    // endregion

    // region INJECTED

    @Inject
    lateinit var presenter: SubscriptionListPresenter

    /**
     * Handles only the switch-on path; its results arrive through onNotificationDisabled,
     * onNotificationEnabled and showAppSettings.
     */
    @Inject
    lateinit var pushNotificationSettingPresenter: PushNotificationSettingPresenter

    /**
     * Bound in onViewCreated to show errors as a styled dialog; showError forwards each throwable
     * to it.
     */
    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    // endregion

    // region DYNAMIC

    private val listAdapter = SubscriptionListAdapter(
        onSelectClicked = { subscription ->
            setEditMode(false)
            presenter.select(subscription)
            start(SubscriptionDetailFragment())
        },
        onDelete = { subscription ->
            presenter.delete(subscription)
        }
    )

    // endregion

    // region CALLBACKS

    private fun setEditMode(value: Boolean) {
        // The flag is set before renderActionButton runs, because that method reads editMode to
        // pick the title.
        editMode = value
        listAdapter.changeEditMode(value)
        renderActionButton()
    }

    private fun hideActionButton() {
        // The menu is inflated by bindMenu in onViewCreated, so this lookup only works after that
        // call.
        val item = binding.toolbarLayout.toolbar.menu.findItem(R.id.edit)
        item.isVisible = false
    }

    private fun renderActionButton() {
        val item = binding.toolbarLayout.toolbar.menu.findItem(R.id.edit)
        // With editMode true the item shows the "ready" title; with false it shows the edit title.
        item.title = if (editMode) getString(R.string.button_title_edit_favs_ready)
        else getString(R.string.button_title_edit_favs)
    }

    // endregion

    // region LOGIC

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            EVAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE -> {
                // After returning from system settings, a channel that is still disabled sets the
                // switch to the channel's current state, which is off here, and push stays off; an
                // enabled channel turns push on in the list presenter.
                if (!requireContext().isNotificationChannelEnabled(getString(R.string.default_notification_channel_id))
                ) {
                    binding.pushSwitch.isChecked =
                        requireContext().isNotificationChannelEnabled(getString(R.string.default_notification_channel_id))
                } else {
                    presenter.setPushEnable(true)
                }
            }
        }
    }

    // endregion

    // region LIFECYCLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view)).inject(this)

        // Toolbar
        binding.toolbarLayout.bind(
            getString(R.string.title_disruption_subscription),
            this
        )
        // The handler returns true for every item id, so each click counts as consumed, but only
        // the edit item has an action.
        binding.toolbarLayout.toolbar.bindMenu(R.menu.subsription) {
            when (it.itemId) {
                R.id.edit -> setEditMode(!editMode)
            }
            true
        }

        // List
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(DividerItemDecoration(this.context))
            adapter = listAdapter
        }

        // Notification Info
        binding.pushSwitch.setOnClickListener {
            setEditMode(false)
            // On a switch, isChecked already holds the new state here. Turning it off disables
            // push directly. Turning it on defers to the settings presenter, which checks whether
            // the system channel allows it.
            if (binding.pushSwitch.isChecked) {
                pushNotificationSettingPresenter.handleNotificationSettings(
                    binding.pushSwitch.isChecked,
                    NotificationType.TrafficDisruptionEvag,
                    context
                )
            } else {
                presenter.setPushEnable(false)
            }
        }

        // Fab
        binding.fab.setOnClickListener {
            setEditMode(false)
            // create() prepares a new subscription in the presenter before the detail screen
            // opens, just as select() does for an existing one.
            presenter.create()
            start(SubscriptionDetailFragment())
        }

        // SwipeRefresh
        swipeRefreshLayoutExtension.bind(binding.swipeRefreshLayout) {
            setEditMode(false)
            presenter.reload()
        }

        // Attached after injection and widget setup, because the view callbacks touch the binding
        // and the adapter.
        presenter.attachView(this)
        pushNotificationSettingPresenter.attachView(this)

        errorPresenter.bind(errorTextRenderer = {
            StyledDialogUtil.displayErrorDialog(context, it)
        })
    }

    override fun onDestroyView() {
        // The presenters are destroyed before super, while the binding is still in place.
        presenter.destroy()
        pushNotificationSettingPresenter.destroy()
        errorPresenter.destroy()
        super.onDestroyView()
    }

    // endregion

    // region PRESENTER VIEW

    override fun showSubscriptions(enable: Boolean, list: List<Subscription>) {
        listAdapter.setData(list)

        // The info text is hidden only when push is on and the list has entries; with push on and
        // an empty list it stays visible and shows the empty-state text set in showPushEnable.
        binding.notificationInfo.visibility =
            if ((enable && list.isNotEmpty())) View.GONE else View.VISIBLE

        // An empty list always hides the edit item; otherwise the item is visible only while push
        // is enabled.
        if (list.isEmpty()) {
            hideActionButton()
        } else {
            binding.toolbarLayout.toolbar.menu.findItem(R.id.edit).isVisible = enable
            renderActionButton()
        }
    }

    override fun showPushEnable(enable: Boolean) {
        binding.pushSwitch.isChecked = enable
        binding.listLayout.visibility = if (enable) View.VISIBLE else View.GONE
        // With push on, the info text becomes the empty-list hint; with push off, it explains that
        // notifications are off.
        binding.notificationInfo.text = if (enable)
            getString(R.string.notification_info_text_empty)
        else
            getString(R.string.notification_info_text)
        if (enable) {
            renderActionButton()
        } else {
            hideActionButton()
            // With push off, the info text is forced visible whatever the list holds.
            binding.notificationInfo.visibility = View.VISIBLE
        }
    }

    override fun showLoading(loading: Boolean) {
        swipeRefreshLayoutExtension.showLoading(loading)
    }

    // endregion

    // region NOTIFICATION SETTING PRESENTER VIEW

    override fun onNotificationDisabled(type: NotificationType) {
        // The dialog cannot be cancelled, so the user must choose. Yes asks the presenter to open
        // the notification settings, and No resets the switch to unchecked.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_notice)
            .setMessage(requireContext().channelInfo())
            .setPositiveButton(R.string.dialog_button_yes) { _: DialogInterface, _: Int ->
                pushNotificationSettingPresenter.openNotificationSettings(
                    type,
                    activity
                )
            }
            .setNegativeButton(R.string.dialog_button_no) { _, _ ->
                binding.pushSwitch.isChecked = false
            }
            .setCancelable(false)
            .show()
    }

    override fun onNotificationEnabled(type: NotificationType) {
        // The channel is already allowed, so push is enabled straight away without a dialog.
        presenter.setPushEnable(true)
    }

    override fun showAppSettings(type: NotificationType, intent: Intent) {
        // The result comes back to onActivityResult under the same request code.
        startActivityForResult(intent, EVAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(
            throwable,
        )
    }

    // endregion
}
