/*
 * Hides the soft keyboard attached to a view's window. A null context or a null view makes it a
 * no-op.
 */
package de.belsanex.busguide.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {

  fun hide(context: Context?, view: View?) {
    context ?: return

    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // A flags value of 0 hides the keyboard regardless of how it was shown.
    view?.run { inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0) }
  }
}
