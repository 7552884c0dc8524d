/*
 * Builds an alert dialog for returning a bike, reusing the search dialog's layout but relabelling
 * it to ask for a station number. The positive button passes any non-empty text to the Listener
 * and otherwise reports a format error. The caller still has to create and show the built dialog.
 */
package de.belsanex.busguide.mrr

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.DialogMrrSearchBinding

class ReturnBikeDialog(context: Context, listener: Listener) : AlertDialog.Builder(context) {

    private val binding = DialogMrrSearchBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.dialog_mrr_search, null)
    )

    init {
        setView(binding.root)
        init(listener)
    }

    private fun init(listener: Listener) {
        setTitle(R.string.return_bike)
        // The shared layout's label is overwritten here, so the same view serves a different
        // prompt.
        binding.title.setText(R.string.enter_station_number)
        setPositiveButton(R.string.return_bike) { dialog, which ->
            binding.editText.text.toString().let {
                // Only emptiness is checked; any text, such as "7" or letters, reaches
                // onEnterStationNumber.
                if (TextUtils.isEmpty(it)	 || it.length == 0) {
                    listener.showNumberFormatError()
                    return@setPositiveButton
                }
                listener.onEnterStationNumber(it)
            }
        }
        setNegativeButton(R.string.button_cancel, null)
    }

    interface Listener {
        fun onEnterStationNumber(stationId: String)

        fun showNumberFormatError()
    }
}
