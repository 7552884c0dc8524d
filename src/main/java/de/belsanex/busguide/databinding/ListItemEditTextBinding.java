/*
 * Binds list_item_edit_text, whose root is itself an EditText. bind performs no child lookup: the
 * root is cast once and stored as both the root and the editText field, so the two names refer to
 * the same view.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemEditTextBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText editText;

  private ListItemEditTextBinding(@NonNull EditText rootView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditTextBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what stops a null root from reaching the
    // holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not an EditText.
    EditText editText = (EditText) rootView;

    return new ListItemEditTextBinding((EditText) rootView, editText);
  }
}
