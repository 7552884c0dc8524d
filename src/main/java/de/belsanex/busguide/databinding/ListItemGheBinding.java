/*
 * Inflating and binding share one path: both inflate overloads hand the unattached root to bind,
 * which resolves title by id and casts the root to LinearLayout.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import de.belsanex.busguide.R;

/**
 * Holds the views of the list_item_ghe layout: one row with a title.
 */
public final class ListItemGheBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  private ListItemGheBinding(LinearLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemGheBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemGheBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; the false flag keeps the return value
    // the row itself, and the optional attach happens below.
    View root = inflater.inflate(R.layout.list_item_ghe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemGheBinding bind(View rootView) {
    // The first view that is missing names its id in the exception below.
    int id;
    // The labeled block exits by break on a failed lookup. That skips the constructor and falls
    // through to the throw, with id still holding the failed resource.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ListItemGheBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
