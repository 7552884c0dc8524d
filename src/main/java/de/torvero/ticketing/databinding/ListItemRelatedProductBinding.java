/*
 * Wraps a related product row so callers fill title and subtitle directly. Both inflate overloads
 * finish in bind, which returns a binding only when both children exist and otherwise throws a
 * NullPointerException with the missing child's resource name.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

/**
 * A related product row: its name and subtitle.
 */
public final class ListItemRelatedProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ListItemRelatedProductBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRelatedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRelatedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes the layout parameters; the explicit addView
    // below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_related_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRelatedProductBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing child: a row without
    // subtitle reports R.id.subtitle's resource name.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else this cast throws ClassCastException.
      return new ListItemRelatedProductBinding((LinearLayout) rootView, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
