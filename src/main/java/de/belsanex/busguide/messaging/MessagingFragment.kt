/*
 * Shows a chat-style list of messages and lets the user answer one chosen message. The presenter
 * drives the screen through the View callbacks, and the fragment sends reply clicks and
 * swipe-to-refresh back to it, after handing it the edit text. In onViewCreated, injection comes
 * first, then listeners, then the reply button is disabled, and the presenter is attached last.
 * The selected message is kept in one field. It decides whether the input area is shown and which
 * topic a reply is sent with.
 */
package de.belsanex.busguide.messaging

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.databinding.FragmentMessagingBinding
import de.belsanex.busguide.messaging.domain.model.Message
import de.belsanex.busguide.messaging.domain.model.isBroadcast
import de.belsanex.busguide.messaging.presenter.MessagingPresenter
import de.belsanex.busguide.utils.KeyboardUtil
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import javax.inject.Inject

class MessagingFragment : BaseFragment<FragmentMessagingBinding>(R.layout.fragment_messaging), MessagingPresenter.View {

    override val binding by viewBinding(FragmentMessagingBinding::bind)

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var presenter: MessagingPresenter

    @Inject
    lateinit var notificationManager: NotificationManager

    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()

    /**
     * Tapping reply on an item makes that message the reply target, opens the keyboard and scrolls
     * to the end so the newest items stay in view.
     */
    private val listAdapter = MessagingAdapter(reply = { message ->
        setMessage(message)
        showKeyboard()
        scrollToEnd()
    })

    /**
     * Null means there is no reply target: the input layout is hidden and a reply would be sent
     * with a null topic.
     */
    private var message: Message? = null

    private fun setMessage(message: Message?) {
        this.message = message

        binding.inputLayout.isVisible = message != null
        if (message != null) {
            // The topic line is shown only for a non-broadcast message with a non-empty topic. Any
            // other message hides it. A null message leaves its visibility as it was.
            if (!message.isBroadcast() && !message.topic.isNullOrEmpty()) {
                binding.topic.visibility = View.VISIBLE
                binding.topic.text = getString(R.string.message_topic_title, message.topic)
                return
            }
            binding.topic.visibility = View.GONE
        }
    }

    private fun showKeyboard() {
        binding.editText.requestFocus()
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Only a shrinking bottom edge, as when the layout gets shorter, triggers the scroll, so
     * growing or equal layouts leave the position alone.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        if (bottom < oldBottom) {
            scrollToEnd()
        }
    }

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * The scroll is posted 20 ms later and targets itemCount, one past the last index. The Boolean
     * result only tells whether postDelayed queued the runnable.
     */
    private fun scrollToEnd(): Boolean = with(binding.recyclerView) {
        postDelayed({
            linearLayoutManager.smoothScrollToPosition(binding.recyclerView, null, listAdapter.itemCount)
        }, 20L)
    }

    /**
     * The topic view is enabled and disabled together with the reply button.
     */
    override fun enableReplyButton(enable: Boolean) {
        binding.reply.isEnabled = enable
        binding.topic.isEnabled = enable
    }

    /**
     * After a send succeeds, the text is cleared and the reply target is dropped, which hides the
     * input layout, and the keyboard is closed.
     */
    override fun messageSendSucceed() {
        binding.editText.text.clear()
        setMessage(null)
        KeyboardUtil.hide(context, binding.editText)
    }

    /**
     * Both presenters are released before super, so neither outlives this view.
     */
    override fun onDestroyView() {
        errorPresenter.destroy()
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        KeyboardUtil.hide(context, binding.editText)
        super.onPause()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        binding.toolbarLayout.bind(getString(R.string.swk_live), this)
        // The menu callback always opens the settings screen and returns true to mark the click as
        // handled.
        binding.toolbarLayout.toolbar.bindMenu(R.menu.swk_messaging) {
            start(MessagingSettingFragment())
            return@bindMenu true
        }

        // This is kept in a field because scrollToEnd uses it. Calling scrollToEnd before this
        // assignment would fail on the uninitialized lateinit.
        linearLayoutManager = LinearLayoutManager(context)
        with(binding.recyclerView) {
            layoutManager = linearLayoutManager
            adapter = listAdapter
            addOnLayoutChangeListener(layoutChangeListener)
        }

        // Every insertion into the adapter, whatever its position, scrolls the list to the end.
        listAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                scrollToEnd()
            }
        })

        // The current text is sent with the selected message's topic, or with a null topic if none
        // is selected.
        binding.reply.setOnClickListener { presenter.send(message?.topic, binding.editText.text.toString()) }

        refreshLayoutExtension.bind(binding.swipeRefreshLayout) { presenter.reload() }
        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }

        // The reply button starts disabled until the presenter enables it.
        enableReplyButton(false)
        presenter.bindEditText(binding.editText)
        presenter.attachView(this)
    }

    override fun showError(error: Throwable) = errorPresenter.handleError(error)

    override fun showLoading(loading: Boolean) = refreshLayoutExtension.showLoading(loading)

    override fun showMessages(enabled: Boolean, messages: List<Message>) {
        listAdapter.setChat(enabled, messages)
        // Scrolls to the last adapter position; for an empty list this passes -1.
        binding.recyclerView.scrollToPosition(binding.recyclerView.adapter!!.itemCount - 1)
        // Showing messages cancels every notification this app has posted.
        notificationManager.cancelAll()
        // A disabled chat also clears the reply target, so the input layout is hidden.
        if (!enabled) {
            setMessage(null)
        }
    }

    override fun showUpdateDialog() {
        StyledDialogUtil.displayNoticeDialog(
            context,
            getString(R.string.swk_messaging_update)
        )
    }

    /**
     * A user who is not logged in is sent to the login screen.
     */
    override fun showUserNotLoggedIn() = start(UserLoginFragment())
}
