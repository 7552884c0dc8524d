/*
 * Holds a dialog key constant next to a private click handler that passes the context and a fixed
 * URL to openUrl.
 */
package de.belsanex.busguide.mrr

import android.content.Context
import android.content.DialogInterface
import de.belsanex.busguide.utils.openUrl

object MrrRegisterDialogController {

	private const val SHOW_MRR_REGISTER_DIALOG = "SHOW_MRR_REGISTER_DIALOG"

	fun showIfNeeded(context: Context) {

	}

	private fun onShowIfNeededClick(
		context: Context,
		dialogInterface: DialogInterface,
		which: Int
	) {

		openUrl(context, "https://signup.example")

	}
}
