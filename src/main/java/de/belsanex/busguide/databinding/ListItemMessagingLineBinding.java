/*
 * The inflate overloads build the row detached and route it through bind, which resolves the
 * enable ImageView and then the title TextView by id. A binding is returned only when both exist,
 * and the first absent one is named in a NullPointerException.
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
 * Binding for list_item_messaging_line: a line title and the check shown while it is subscribed.
 */
public final class ListItemMessagingLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView enable;

  @NonNull
  public final TextView title;

  private ListItemMessagingLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView enable, @NonNull TextView title) {
    this.rootView = rootView;
    this.enable = enable;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessagingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessagingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but false makes the inflater return the row itself;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.list_item_messaging_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessagingLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // enable is looked up first, so a layout missing both views reports enable.
      id = R.id.enable;
      ImageView enable = rootView.findViewById(id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ListItemMessagingLineBinding((LinearLayout) rootView, enable, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
