/*
 * Binds the heag_list_item_highlight_payment layout, a CardView holding an image and title and
 * subtitle texts. inflate produces the view tree, and bind looks up image, subtitle and title in
 * that order. bind returns the binding only if all three exist and otherwise throws
 * NullPointerException with the missing id's name.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class HeagListItemHighlightPaymentBinding implements ViewBinding {
  /**
   * The layout's top CardView, returned by getRoot. bind casts the given root to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private HeagListItemHighlightPaymentBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeagListItemHighlightPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagListItemHighlightPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind gets the card itself. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.heag_list_item_highlight_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagListItemHighlightPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // id is assigned before each lookup, so a break leaves the missing id in it. With both
    // subtitle and title absent, subtitle is reported.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView, or ClassCastException follows.
      return new HeagListItemHighlightPaymentBinding((CardView) rootView, image, subtitle, title);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
