/*
 * Wraps the list_item_zone layout, a single TextView root that serves as the root and as the title
 * field. inflate inflates it, optionally adds it to a parent, and calls bind, which only checks
 * for null and casts because there is no child to look up.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemZoneBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ListItemZoneBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the TextView itself, rather than the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.list_item_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemZoneBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is reported here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title is the root view, so the layout's root must be a TextView or the cast throws.
    TextView title = (TextView) rootView;

    return new ListItemZoneBinding((TextView) rootView, title);
  }
}
