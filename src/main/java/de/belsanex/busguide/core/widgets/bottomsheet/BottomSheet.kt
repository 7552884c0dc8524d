/*
 * Shows a Material bottom sheet dialog whose list has a title row followed by one row per string.
 * Tapping a row closes the dialog and passes that row's text to the caller's listener. The
 * single-item constructor wraps its string in a one-element list.
 */
package de.belsanex.busguide.core.widgets.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.BottomSheetDialogBinding

class BottomSheet(context: Context, title: String, items: List<String>, listener: (String) -> Unit) :
    BottomSheetDialog(context) {

    constructor(context: Context, title: String, item: String, listener: (String) -> Unit)
            : this(context, title, listOf(item), listener)

    private val binding = BottomSheetDialogBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.bottom_sheet_dialog,
            null,
            false
        )
    )

    init {
        setContentView(binding.root)

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BottomSheetAdapter(title, items.toList()) {
                // Dismissal happens before the callback, so the sheet is already closing even if
                // the listener throws.
                dismiss()
                listener(it)
            }
        }
    }
}
