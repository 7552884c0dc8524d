/*
 * Binds a mobil station list row: an availability TextView, an image and a title under a
 * LinearLayout root. Both inflate overloads create the row detached and hand it to bind. bind
 * looks the three children up in the order availability, image, title, and builds the binding only
 * after all succeed. The first missing id is named in a NullPointerException.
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

public final class ListItemMobilStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availability;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ListItemMobilStationBinding(@NonNull LinearLayout rootView, @NonNull TextView availability, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.availability = availability;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMobilStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMobilStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row parent-based layout params while returning the row
    // itself for bind; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.list_item_mobil_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMobilStationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the failed one. For
      // example, a layout missing image and title reports image.
      id = R.id.availability;
      TextView availability = rootView.findViewById(id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Roots that are not LinearLayouts make this cast throw ClassCastException.
      return new ListItemMobilStationBinding((LinearLayout) rootView, availability, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
