/*
 * Binds a map layer row: an ImageView plus a CheckedTextView named name, under a LinearLayout
 * root. The inflate overloads create the row detached and give it to bind. bind looks up image and
 * then name, and constructs the binding only once both are present.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemMapLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CheckedTextView name;

  private ListItemMapLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull CheckedTextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMapLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMapLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the row as the return value while still taking layout params from
    // parent; addView then attaches it if asked.
    View root = inflater.inflate(R.layout.list_item_map_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMapLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      // A view with this id that is not a CheckedTextView makes the generic findViewById
      // assignment throw ClassCastException.
      CheckedTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ListItemMapLayerBinding((LinearLayout) rootView, image, name);
    }
    // Reached only by break; id then names image or name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
