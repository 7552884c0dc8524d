/*
 * Binds the layout_empty_view layout by inflating it directly into a required parent and then
 * locating its button and title inside that parent. getRoot returns the view given to bind, so
 * after inflate it is the parent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

import java.util.Objects;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  private LayoutEmptyViewBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent here, which is why bind searches the parent.
    inflater.inflate(R.layout.layout_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // If button is found but title is not, id remains R.id.title and the message names it.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding(rootView, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
