/*
 * Binds the dialog_mrr_search layout: a LinearLayout root holding an AppCompatEditText and a
 * TextView title. inflate creates the tree, attaches it to a parent only on request, and passes
 * the root to bind. bind finds editText first, then title, and throws naming the first one
 * missing.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class DialogMrrSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView title;

  private DialogMrrSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull TextView title) {
    this.rootView = rootView;
    this.editText = editText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMrrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMrrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent provide layout parameters without adding the view; a true
    // attachToParent with a null parent fails when addView is called.
    View root = inflater.inflate(R.layout.dialog_mrr_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMrrSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Order decides the error: if both views are missing, only editText is named, because the
      // search stops at the first failure.
      id = R.id.editText;
      AppCompatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported as ClassCastException only
      // after both children were found.
      return new DialogMrrSearchBinding((LinearLayout) rootView, editText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
