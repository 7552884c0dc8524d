/*
 * Shows a screen where the user turns push messages on or off and picks which lines to subscribe
 * to, acting as the view for MessagingSettingPresenter. onViewCreated injects dependencies, wires
 * the toolbar, list, pull-to-refresh and buttons, then attaches itself to the presenter. The
 * presenter reports back through showPushEnable, showSubscriptions, showLoading and the other View
 * methods. The switch only reaches the presenter while the system notification channel is enabled;
 * otherwise a dialog sends the user to system settings, and their return is handled in
 * onActivityResult under REQUEST_CODE.
 */
package de.belsanex.busguide.messaging

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentMessagingSettingBinding
import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.messaging.presenter.MessagingSettingPresenter
import de.belsanex.busguide.setting.app.push.channelInfo
import de.belsanex.busguide.setting.app.push.isNotificationChannelEnabled
import de.belsanex.busguide.utils.applicationSetting
import de.belsanex.busguide.utils.notificationSetting
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import javax.inject.Inject

class MessagingSettingFragment :
    BaseFragment<FragmentMessagingSettingBinding>(R.layout.fragment_messaging_setting), MessagingSettingPresenter.View {

    override val binding by viewBinding(FragmentMessagingSettingBinding::bind)

    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()
    private val listAdapter = MessagingSettingAdapter()

    private var dialog: AlertDialog? = null

    @Inject
    lateinit var presenter: MessagingSettingPresenter
    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    companion object {
        private const val REQUEST_CODE = 421
    }

    /**
     * On return from settings the channel state is read again instead of trusting resultCode. The
     * presenter is told only when the channel is now on, while the switch is always refreshed. For
     * example, if the user left the channel off, enable is false, the presenter is untouched and
     * the switch shows unchecked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            val enable = requireContext().isNotificationChannelEnabled(getString(R.string.default_notification_channel_id))
            if (enable) {
                presenter.setPushEnable(enable)
            }
            showPushEnable(enable)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dismisses any open dialog so it does not outlive this view, and releases both presenters
     * before the binding goes away.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        errorPresenter.destroy()
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        // Injection above must run before this point, since presenter and errorPresenter are
        // lateinit and are used by the listeners and attachView below.
        binding.toolbarLayout.bind(getString(R.string.button_settings), this)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }

        refreshLayoutExtension.bind(binding.swipeRefreshLayout) { presenter.reload() }

        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }

        // By the time this listener runs the switch has already toggled itself, so it.isChecked is
        // the state the user just chose.
        binding.setting.setOnClickListener {
            if (it is SwitchCompat) {
                if (requireContext().isNotificationChannelEnabled(getString(R.string.default_notification_channel_id))
                ) {
                    presenter.setPushEnable(it.isChecked)
                } else {
                    // The channel is off, so the toggle is not forwarded. The dialog cannot be
                    // cancelled, which forces a choice: yes opens settings, and no resets the
                    // switch and hides the list through showPushEnable(false).
                    dialog = MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.dialog_title_notice)
                        .setMessage(requireContext().channelInfo())
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_button_yes) { _, _ ->
                            // Fall back to the app settings if the notification settings can't be opened
                            try {
                                startActivityForResult(
                                    notificationSetting(requireContext()),
                                    REQUEST_CODE
                                )
                            } catch (t: Throwable) {
                                // Any failure to open the notification settings screen falls back
                                // to the app's settings screen, using the same request code so
                                // onActivityResult still re-checks the channel.
                                startActivityForResult(
                                    applicationSetting(requireContext()),
                                    REQUEST_CODE
                                )
                            }
                        }
                        .setNegativeButton(R.string.dialog_button_no) { dialog, _ ->
                            showPushEnable(false)
                            dialog?.dismiss()
                        }
                        .show()
                }
            }
        }

        // Sends the adapter's current selection; on success the presenter calls saveSucceed, which
        // leaves the screen.
        binding.save.setOnClickListener { presenter.update(listAdapter.selectedLines()) }

        binding.cancel.setOnClickListener { activity?.onBackPressed() }

        // Attached last so that every view and listener is ready before the presenter's first
        // callbacks arrive.
        presenter.attachView(this)
    }

    override fun saveSucceed() {
        activity?.onBackPressed()
    }

    override fun showError(error: Throwable) {
        errorPresenter.handleError(error)
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showPushEnable(enable: Boolean) {
        // The shown state requires both the presenter's value and an enabled channel. For example,
        // enable = true with the channel off gives an unchecked switch and hides the list and the
        // save and cancel buttons.
        val pushEnable = enable &&
                requireContext().isNotificationChannelEnabled(getString(R.string.default_notification_channel_id))
        binding.setting.isChecked = pushEnable
        binding.buttonLayout.isVisible = pushEnable
        binding.recyclerView.isVisible = pushEnable
    }

    override fun showSubscriptions(list: List<Line>) {
        listAdapter.init(list)
    }

    override fun showSwitchEnable(enable: Boolean) {
        binding.setting.isEnabled = enable
    }

    /**
     * Opens the login screen when the presenter reports that no user is logged in.
     */
    override fun showUserNotLoggedIn() {
        start(UserLoginFragment())
    }
}
