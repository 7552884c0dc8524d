/*
 * Wraps the list_item_version layout, a LinearLayout root holding two AppCompatTextView children,
 * in an object that exposes those children as fields. Callers either use an inflate overload,
 * which always ends by calling bind, or pass an already inflated view straight to bind. bind finds
 * each child by id and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding never holds a null view.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView routingVersion;

  @NonNull
  public final AppCompatTextView title;

  private ListItemVersionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView routingVersion, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.routingVersion = routingVersion;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can take layout parameters from it
    // without adding the view; attaching happens on the next step, so attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.list_item_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVersionBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    // If routingVersion is found but title is not, id holds R.id.title when the break leaves the
    // block, so the message names title rather than routingVersion.
    missingId: {
      id = R.id.routingVersion;
      AppCompatTextView routingVersion = rootView.findViewById(id);
      if (routingVersion == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ListItemVersionBinding((LinearLayout) rootView, routingVersion, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
