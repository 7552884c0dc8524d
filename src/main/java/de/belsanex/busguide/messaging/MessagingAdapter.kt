/*
 * Shows a chat as a RecyclerView list with two kinds of rows: messages the user sent, and other
 * messages, which carry a reply button. setChat wraps each Message in a ViewModel by its user
 * flag, and submitList lets ListAdapter diff the new list against the old with DiffCallback.
 * getItemViewType returns a layout resource id and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder then binds a row only when the binding and item types agree.
 */
package de.belsanex.busguide.messaging

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemChatMessageBinding
import de.belsanex.busguide.databinding.ListItemChatUserMessageBinding
import de.belsanex.busguide.messaging.domain.model.Message
import de.belsanex.busguide.messaging.domain.model.isBroadcast
import de.belsanex.busguide.utils.germanyTimeZone
import de.belsanex.busguide.utils.inflate
import java.text.SimpleDateFormat
import java.util.Locale

class MessagingAdapter(
    val reply: (Message) -> Unit = { }
) : ListAdapter<MessagingAdapter.ViewModel, MessagingAdapter.ViewHolder>(MessagingAdapter.DiffCallback()) {

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        /**
         * Rows count as the same item when they are the same kind and hold equal messages. A
         * MessageItem whose enabled flag changed is therefore the same item with changed contents.
         */
        override fun areItemsTheSame(
            old: ViewModel, model: ViewModel
        ): Boolean {
            return when {
                old is ViewModel.UserMessage && model is ViewModel.UserMessage ->
                    old.message == model.message
                old is ViewModel.MessageItem && model is ViewModel.MessageItem ->
                    old.message == model.message
                else -> old == model
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            old: ViewModel, model: ViewModel
        ): Boolean = old == model

        // A non-null payload lets a changed row keep its view holder
        override fun getChangePayload(
            old: ViewModel, model: ViewModel
        ) {
        }
    }

    sealed class ViewModel {
        data class UserMessage(val message: Message) : ViewModel()
        data class MessageItem(
            val enabled: Boolean,
            val message: Message
        ) : ViewModel()
    }

    inner class ViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val format: SimpleDateFormat = germanyTimeZone("d.MMM, HH:mm", Locale.GERMANY)

    // The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
    override fun getItemViewType(
        position: Int
    ): Int = when (getItem(position)) {
        is ViewModel.UserMessage -> R.layout.list_item_chat_user_message
        is ViewModel.MessageItem -> R.layout.list_item_chat_message
    }

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int
    ) {
        val binding = holder.binding
        val item = getItem(position)
        // Pairs that do not match bind nothing; both types come from the same item, so they agree.
        when {
            binding is ListItemChatUserMessageBinding && item is ViewModel.UserMessage ->
                bindSender(binding, item)
            binding is ListItemChatMessageBinding && item is ViewModel.MessageItem ->
                bindMessageItem(binding, item)
        }
    }

    private fun bindMessageItem(
        binding: ListItemChatMessageBinding,
        item: ViewModel.MessageItem
    ) {
        binding.message.text = item.message.body
        binding.title.text = item.message.topic
        // The title is hidden when the topic is null or empty, or when the message is a broadcast.
        binding.title.isGone = item.message.topic.isNullOrEmpty()
                || item.message.isBroadcast()

        // Both branches set visibility because a recycled holder keeps whatever the previous row
        // left.
        item.message.created.let { date ->
            if (date == null) {
                binding.date.isGone = true
            } else {
                binding.date.isGone = false
                binding.date.text = format.format(date)
            }
        }

        // Hands the row's message to the reply callback, which does nothing by default.
        binding.reply.setOnClickListener { reply(item.message) }
    }

    private fun bindSender(
        binding: ListItemChatUserMessageBinding,
        item: ViewModel.UserMessage
    ) {
        binding.sender.text = item.message.body

        item.message.created.let { date ->
            if (date == null) {
                binding.senderDate.isGone = true
            } else {
                binding.senderDate.isGone = false
                binding.senderDate.text = format.format(date)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) =
        if (viewType == R.layout.list_item_chat_user_message) {
            ViewHolder(
                ListItemChatUserMessageBinding.bind(parent.inflate(viewType))
            )
        } else {
            ViewHolder(
                ListItemChatMessageBinding.bind(parent.inflate(viewType))
            )
        }

    // Keeps the list order; for example, a message with user true becomes UserMessage, and any
    // other becomes MessageItem carrying enabled.
    fun setChat(
        enabled: Boolean,
        list: List<Message>
    ) = submitList(list.map {
        if (it.user) ViewModel.UserMessage(it)
        else ViewModel.MessageItem(enabled, it)
    })
}
