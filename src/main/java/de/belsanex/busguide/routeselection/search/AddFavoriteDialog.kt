/*
 * Builds a dialog for naming a favourite station. A text field is inflated, bound and set as the
 * dialog view, and it is pre-filled with the station's full name. Save passes the field's current
 * text to callBack, while cancel only closes the dialog. show() opens the keyboard for the field
 * before displaying the dialog.
 */
package de.belsanex.busguide.routeselection.search

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutFavoriteNameDialogBinding
import de.belsanex.busguide.routeselection.model.Station

class AddFavoriteDialog(
    context: Context,
    station: Station,
    callBack: (String) -> Unit
) : AlertDialog.Builder(context) {

  private val binding: LayoutFavoriteNameDialogBinding
  
  init {
    val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_favorite_name_dialog, null)
    this.binding = LayoutFavoriteNameDialogBinding.bind(dialogView)
    setView(binding.root)

    init(context, station, callBack)
  }

  private fun init(context: Context, station: Station, callBack: (String) -> Unit) = with(binding) {
    setTitle(context.getString(R.string.dialog_favorite_title_set_favorite_name))
    // The receiver is named explicitly because the with(binding) block would otherwise resolve
    // names against the binding.
    this@AddFavoriteDialog.setPositiveButton(context.getString(R.string.dialog_favorite_save)) { _, _ ->
      callBack(editText.text.toString())
    }
    setNegativeButton(context.getString(R.string.dialog_favorite_cancel), null)
    if (station != null) {
      editText.setText(station.fullName)
    }
  }

  /**
   * Asks the input method to show the keyboard and moves focus to the name field, then lets the
   * builder create and display the dialog.
   */
  override fun show(): AlertDialog = with(binding) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    editText.requestFocus()
    super.show()
  }
}
