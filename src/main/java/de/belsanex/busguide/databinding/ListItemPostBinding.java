/*
 * Inflates the post list item layout and exposes its progress bar and button as typed fields. The
 * one-argument inflate forwards with no parent and no attaching, and the three-argument one
 * inflates and optionally attaches. Both hand the root to bind, which resolves the children.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;

public final class ListItemPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatProgressBar loading;

  @NonNull
  public final Button post;

  private ListItemPostBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatProgressBar loading, @NonNull Button post) {
    this.rootView = rootView;
    this.loading = loading;
    this.post = post;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPostBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order loading, then post. The first null breaks out of the
    // labelled block with id still set to that child, and the exception names that ID's resource.
    missingId: {
      id = R.id.loading;
      AppCompatProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.post;
      Button post = rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when both
      // children were found.
      return new ListItemPostBinding((LinearLayout) rootView, loading, post);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
