/*
 * Wraps the list_item_bike_box_gallery layout, whose root is a single ImageView that serves as
 * both root and image. Instances come from either inflate overload or from bind on an existing
 * view.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemBikeBoxGalleryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ListItemBikeBoxGalleryBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBikeBoxGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBikeBoxGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false sets the parent's layout params on the root while
    // returning the root itself. The explicit addView attaches it. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_bike_box_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBikeBoxGalleryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast with no id lookup, so a root that is not an ImageView throws
    // ClassCastException. image and getRoot() are the same object.
    ImageView image = (ImageView) rootView;

    return new ListItemBikeBoxGalleryBinding((ImageView) rootView, image);
  }
}
