/*
 * Builds an alert dialog that asks for a bike number using the dialog_mrr_search layout. The
 * positive button checks the entered text and hands it to the Listener, or reports a format error
 * instead. The caller still has to create and show the built dialog.
 */
package de.belsanex.busguide.mrr

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.DialogMrrSearchBinding

class MrrSearchDialog(context: Context, listener: Listener) : AlertDialog.Builder(context) {

    private val binding = DialogMrrSearchBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.dialog_mrr_search, null)
    )

    init {
        setView(binding.root)
        init(listener)
    }

    private fun init(listener: Listener) {
        setTitle(R.string.search)
        setPositiveButton(R.string.book) { dialog, which ->
            val number = binding.editText.text.toString()
            // Input shorter than five characters is rejected; for example "1234" triggers
            // showNumberFormatError while "12345" is passed on.
            if (TextUtils.isEmpty(number) || number.length < 5) {
                listener.showNumberFormatError()
                return@setPositiveButton
            }
            listener.onEnterBikeNumber(number)
        }
        setNegativeButton(R.string.button_cancel, null)
    }

    interface Listener {

        fun showNumberFormatError()

        fun onEnterBikeNumber(number: String)
    }
}
