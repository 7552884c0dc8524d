/*
 * Binds the list_item_accessibility_header layout, whose root is itself a single TextView. inflate
 * builds it, and bind exposes that one view both as the root and as the header field, with no
 * child lookups.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemAccessibilityHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private ListItemAccessibilityHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccessibilityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccessibilityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_accessibility_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccessibilityHeaderBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException whose message is "rootView", before any cast is
    // tried.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // header and rootView are the same object. The cast throws ClassCastException if the layout
    // root is not a TextView.
    TextView header = (TextView) rootView;

    return new ListItemAccessibilityHeaderBinding((TextView) rootView, header);
  }
}
