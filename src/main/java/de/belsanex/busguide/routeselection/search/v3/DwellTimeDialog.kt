/*
 * Builds a single-choice dialog offering dwell times in steps of five and passes the tapped value
 * to a callback; call listener before show, which also keeps the soft keyboard hidden.
 */
package de.belsanex.busguide.routeselection.search.v3

import android.content.Context
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import de.belsanex.busguide.R

class DwellTimeDialog(context: Context) : AlertDialog.Builder(context) {

    fun listener(listener: (Int) -> Unit, dwellTime: Int): AlertDialog.Builder = apply {
        val count = 20
        // Index 0 is the zero entry and index i shows i*5, so the 20 items cover 0 to 95.
        var list = arrayOf<String>().plus(context.getString(R.string.dwell_time_null))
        for (i in 1 until count) {
            list = list.plus(context.getString(R.string.dwell_time_format, i * DIFF))
        }
        setSingleChoiceItems(
            list,
            Math.abs(dwellTime / DIFF)
        ) { dialog, i ->
            listener(i * DIFF)
            dialog.dismiss()
        }
        setTitle(R.string.dialog_title_dwell_time_dialog)
        setPositiveButton(R.string.button_ok, null)
        setNegativeButton(R.string.button_cancel, null)
    }

    override fun show(): AlertDialog {
        val dialog = super.show()
        dialog.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        return dialog
    }

    companion object {
        private const val DIFF = 5
    }
}
