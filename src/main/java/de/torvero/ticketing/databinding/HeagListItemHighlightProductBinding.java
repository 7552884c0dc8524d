/*
 * Follows the same card pattern as the payment highlight item but without an image. The binding
 * holds the heag_list_item_highlight_product layout's CardView root plus subtitle and title
 * TextViews. bind checks subtitle, then title, and throws NullPointerException naming the first
 * one missing.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class HeagListItemHighlightProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private HeagListItemHighlightProductBinding(@NonNull CardView rootView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeagListItemHighlightProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card's XML layout parameters are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagListItemHighlightProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here so the card root, not the parent, is returned for
    // bind.
    View root = inflater.inflate(R.layout.heag_list_item_highlight_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagListItemHighlightProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // If subtitle is missing the block exits at once, so title is never looked up and only
    // subtitle is named.
    missingId: {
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

      // Reached only when both views exist. The root must be a CardView for the cast to succeed.
      return new HeagListItemHighlightProductBinding((CardView) rootView, subtitle, title);
    }
    // Resolves the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
