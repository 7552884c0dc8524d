/*
 * Inflates the photo list item layout and holds typed references to its delete text and its image.
 * Both inflate overloads end in bind, which finds every required child before the private
 * constructor runs, so a built instance holds no null view.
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

public final class ListItemPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView imageView;

  private ListItemPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added below only when
    // attachToParent is true, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPhotoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first missing child. With delete
    // found but imageView absent, the message carries the resource name of R.id.imageView.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new ListItemPhotoBinding((LinearLayout) rootView, delete, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
