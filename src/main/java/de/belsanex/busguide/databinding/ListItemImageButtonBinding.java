/*
 * Binds a row pairing an ImageView with a TextView named button under a LinearLayout root. The
 * inflate overloads produce the row without attaching it and pass it to bind. bind resolves image,
 * then button, by id and throws naming the first missing one.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.belsanex.busguide.R;

/**
 * View binding for R.layout.list_item_image_button.
 */
public final class ListItemImageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView button;

  private ListItemImageButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView button) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching during inflation would make the inflater return the parent. So it inflates
    // detached and adds the row itself, which gives bind the row root.
    View root = inflater.inflate(R.layout.list_item_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, which is what the failure message
      // reports after a break.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // The cast demands a LinearLayout root and throws ClassCastException otherwise.
      return new ListItemImageButtonBinding((LinearLayout) rootView, image, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
