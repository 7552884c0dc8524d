/*
 * Binds the taf_fragment_ticket_detail layout, holding a TicketBarcodeView, two ImageViews, two
 * LinearLayouts and ten TextViews. inflate builds the tree and passes its root to bind. bind
 * performs fifteen findViewById lookups in alphabetical id order and builds the binding only when
 * each returns a view. No nested bindings are used here, so every field is a direct view reference
 * from the same tree.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;
import de.torvero.ticketing.taf.ticket.view.ui.TicketBarcodeView;

public final class TafFragmentTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TicketBarcodeView barcode;

  @NonNull
  public final TextView codeWord;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView controlText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView error;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLevel;

  @NonNull
  public final ImageView tarifLogo;

  @NonNull
  public final TextView ticketId;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView validity;

  /**
   * Fields are final and assigned once; the constructor is private, so instances come only from
   * bind.
   */
  private TafFragmentTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TicketBarcodeView barcode, @NonNull TextView codeWord,
      @NonNull ImageView companyLogo, @NonNull LinearLayout controlLayout,
      @NonNull TextView controlText, @NonNull TextView description, @NonNull TextView error,
      @NonNull LinearLayout logoLayout, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView priceLevel, @NonNull ImageView tarifLogo, @NonNull TextView ticketId,
      @NonNull TextView timer, @NonNull TextView validity) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.codeWord = codeWord;
    this.companyLogo = companyLogo;
    this.controlLayout = controlLayout;
    this.controlText = controlText;
    this.description = description;
    this.error = error;
    this.logoLayout = logoLayout;
    this.name = name;
    this.price = price;
    this.priceLevel = priceLevel;
    this.tarifLogo = tarifLogo;
    this.ticketId = ticketId;
    this.timer = timer;
    this.validity = validity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed in by bind, the same object as the inflated or supplied root
    // view.
    return rootView;
  }

  @NonNull
  public static TafFragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TafFragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; bind needs that root, not parent, to
    // find the fifteen children.
    View root = inflater.inflate(R.layout.taf_fragment_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafFragmentTicketDetailBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.barcode;
      // Assigning from generic findViewById casts to TicketBarcodeView; a view with this id of
      // another class throws ClassCastException instead of yielding null.
      TicketBarcodeView barcode = rootView.findViewById(id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.codeWord;
      TextView codeWord = rootView.findViewById(id);
      if (codeWord == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = rootView.findViewById(id);
      if (companyLogo == null) {
        break missingId;
      }

      // controlLayout and controlText, like logoLayout and the two logos, are looked up
      // independently under the root; bind does not check that one lies inside the other.
      id = R.id.controlLayout;
      LinearLayout controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.controlText;
      TextView controlText = rootView.findViewById(id);
      if (controlText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLevel;
      TextView priceLevel = rootView.findViewById(id);
      if (priceLevel == null) {
        break missingId;
      }

      id = R.id.tarifLogo;
      ImageView tarifLogo = rootView.findViewById(id);
      if (tarifLogo == null) {
        break missingId;
      }

      id = R.id.ticketId;
      TextView ticketId = rootView.findViewById(id);
      if (ticketId == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = rootView.findViewById(id);
      if (validity == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many neighbours are TextViews,
      // so a swap still compiles and binds the wrong view to a field.
      return new TafFragmentTicketDetailBinding((LinearLayout) rootView, barcode, codeWord,
          companyLogo, controlLayout, controlText, description, error, logoLayout, name, price,
          priceLevel, tarifLogo, ticketId, timer, validity);
    }
    // Only the first missing id is reported: a layout lacking both price and timer yields a
    // message naming price, because the lookup breaks there before timer is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
