/*
 * Binds list_item_filter_select_all, a LinearLayout row with a single required AppCompatImageView.
 * Both inflate overloads create the row and call bind. bind looks the image up under the id
 * img_check and builds the holder only if it is found; otherwise it throws a NullPointerException
 * naming that id.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemFilterSelectAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgCheck;

  private ListItemFilterSelectAllBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgCheck) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFilterSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFilterSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row itself; the optional attach step below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_filter_select_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFilterSelectAllBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      // The resource id is img_check while the field is imgCheck, so a search for the id must use
      // the underscore form.
      id = R.id.img_check;
      AppCompatImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ListItemFilterSelectAllBinding((LinearLayout) rootView, imgCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
