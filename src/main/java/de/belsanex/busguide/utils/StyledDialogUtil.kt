/*
 * Shows simple error and notice alert dialogs. Every overload does nothing when the context is
 * null. The String and resource overloads resolve their texts and end in displaySystemAlertDialog
 * with a String title. That method builds a cancelable dialog with one OK button and returns the
 * shown dialog so callers can dismiss it. Only the retry variant builds its own dialog.
 */
package de.belsanex.busguide.utils

import android.app.Dialog
import android.content.Context

import androidx.appcompat.app.AlertDialog

import de.belsanex.busguide.R

object StyledDialogUtil {

    fun displayErrorDialog(context: Context?, message: String?): Dialog? {
        return displaySystemAlertDialog(context, R.string.dialog_title_error, message)
    }

    fun displayErrorDialog(context: Context?, message: Int): Dialog? {
        return context?.let { displaySystemAlertDialog(it, R.string.dialog_title_error, it.getString(message)) }
    }

    /**
     * With retry it offers Close, which only dismisses, and Retry, which calls onRetry; without
     * retry there is a single OK. Nothing is returned, so the caller cannot dismiss this dialog.
     */
    fun displayErrorDialog(context: Context?, message: String, retry: Boolean, onRetry: () -> Unit) {
        context?.let {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.dialog_title_error)
                    .setMessage(message)
                    .setCancelable(true)
            if (retry) {
                builder.setNegativeButton(R.string.dialog_btn_close, null)
                        .setPositiveButton(R.string.dialog_btn_retry) { _, _ -> onRetry() }
            } else {
                builder.setPositiveButton(android.R.string.ok, null)
            }
            builder.show()
        }
    }

    fun displayNoticeDialog(context: Context?, message: String?): Dialog? {
        return displaySystemAlertDialog(context, R.string.dialog_title_notice, message)
    }

    fun displayNoticeDialog(context: Context?, message: Int): Dialog? {
        return context?.let { displaySystemAlertDialog(it, R.string.dialog_title_notice, it.getString(message)) }
    }

    fun displaySystemAlertDialog(context: Context?, title: String, message: String?): Dialog? {
        return context?.let {
            // A null message is shown as an empty string.
            AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message ?: "")
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
        }
    }

    /**
     * Resolves the title resource before delegating; an invalid id makes getString throw
     * Resources.NotFoundException.
     */
    fun displaySystemAlertDialog(context: Context?, title: Int, message: String?): Dialog? {
        context?.let {
            val titleString = context.getString(title)
            return displaySystemAlertDialog(context, titleString, message)
        }
        return null
    }
}
