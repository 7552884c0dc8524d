/*
 * Binds the info window layout and keeps references to its headline, title and snippet texts, an
 * icon and an info button. It follows the same sequence as the other bindings here: inflate,
 * optionally attach, then bind, which throws on the first missing id.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class LayoutInfoWindowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView headline;

  public final ImageView icon;

  /**
   * R.id.infoButton is also used by the station selection header, where it is a LinearLayout. Here
   * the lookup expects an AppCompatImageView, so the view in this layout must be of that type or
   * the assignment fails with a ClassCastException.
   */
  public final AppCompatImageView infoButton;

  public final TextView snippet;

  public final TextView title;

  private LayoutInfoWindowBinding(LinearLayout rootView, TextView headline,
      ImageView icon, AppCompatImageView infoButton, TextView snippet,
      TextView title) {
    this.rootView = rootView;
    this.headline = headline;
    this.icon = icon;
    this.infoButton = infoButton;
    this.snippet = snippet;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutInfoWindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutInfoWindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params at this point; attaching is a separate,
    // conditional step.
    View root = inflater.inflate(R.layout.layout_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutInfoWindowBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is headline, icon, infoButton, snippet, title. With the icon missing, the
    // exception names icon even if title is also absent.
    missingId: {
      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.infoButton;
      AppCompatImageView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.snippet;
      TextView snippet = rootView.findViewById(id);
      if (snippet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutInfoWindowBinding((LinearLayout) rootView, headline, icon, infoButton,
          snippet, title);
    }
    // getResourceName resolves the id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
