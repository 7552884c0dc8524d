/*
 * Binds a layout whose root LinearLayout holds two ImageButtons, essen and muelheim. The inflate
 * overloads build it from the layout and hand the root to bind, which finds both buttons by ID. If
 * either is absent, bind throws a NullPointerException naming the missing ID instead of returning
 * a binding.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectConfigBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final ImageButton essen;

  @NotNull
  public final ImageButton muelheim;

  private SelectConfigBinding(@NotNull LinearLayout rootView, @NotNull ImageButton essen,
      @NotNull ImageButton muelheim) {
    this.rootView = rootView;
    this.essen = essen;
    this.muelheim = muelheim;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static SelectConfigBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SelectConfigBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the layout params; addView attaches the
    // view when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.select_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SelectConfigBinding bind(@NotNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it pointing at the missing
    // button. For example, if essen is found but muelheim is not, the error names R.id.muelheim.
    missingId: {
      id = R.id.essen;
      ImageButton essen = rootView.findViewById(id);
      if (essen == null) {
        break missingId;
      }
      id = R.id.muelheim;
      ImageButton muelheim = rootView.findViewById(id);
      if (muelheim == null) {
        break missingId;
      }
      // Both buttons were found; the root must be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new SelectConfigBinding((LinearLayout) rootView, essen, muelheim);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message and
    // throws Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
