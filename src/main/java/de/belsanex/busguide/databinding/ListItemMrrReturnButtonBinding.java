/*
 * Wraps list_item_mrr_return_button, a LinearLayout with one child Button whose ID is
 * returnButton, and exposes that button as a field. inflate creates the view unattached,
 * optionally adds it to parent, and calls bind. bind looks the button up once and throws if it is
 * absent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemMrrReturnButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button returnButton;

  private ListItemMrrReturnButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button returnButton) {
    this.rootView = rootView;
    this.returnButton = returnButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMrrReturnButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMrrReturnButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mrr_return_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMrrReturnButtonBinding bind(@NonNull View rootView) {
    Button returnButton = rootView.findViewById(R.id.returnButton);
    // With only one required child there is no labelled block; the missing ID is named straight
    // away through getResourceName.
    if (returnButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.returnButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ListItemMrrReturnButtonBinding((LinearLayout) rootView, returnButton);
  }
}
