/*
 * Holds typed references to the seven views of the footer_sale layout: the amount, discount and
 * original amount text views, the linear layout around each, and a LoadingButton for buying. bind
 * checks the ids in declaration order and returns a binding only when every lookup succeeds, so
 * each public field is non-null. FragmentBasketBinding uses this bind for its included footer.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;
import de.torvero.ticketing.kit.core.widget.LoadingButton;

/**
 * Diese Klasse assoziiert die Views aus res/layout/footer_sale.xml mit ihren Namen und Typen.
 */
public final class FooterSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final LoadingButton buy;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView originalAmount;

  @NonNull
  public final LinearLayout originalAmountLayout;

  private FooterSaleBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout amountLayout, @NonNull LoadingButton buy, @NonNull TextView discount,
      @NonNull LinearLayout discountLayout, @NonNull TextView originalAmount,
      @NonNull LinearLayout originalAmountLayout) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.buy = buy;
    this.discount = discount;
    this.discountLayout = discountLayout;
    this.originalAmount = originalAmount;
    this.originalAmountLayout = originalAmountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root's XML attributes, and
    // the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater; when it is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.footer_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSaleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A null lookup breaks out of this block and skips the constructor, so id is the first id in
    // check order that was not found. For example, if both buy and discount are missing, only buy
    // is reported.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.buy;
      LoadingButton buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.originalAmount;
      TextView originalAmount = rootView.findViewById(id);
      if (originalAmount == null) {
        break missingId;
      }

      id = R.id.originalAmountLayout;
      LinearLayout originalAmountLayout = rootView.findViewById(id);
      if (originalAmountLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FooterSaleBinding((LinearLayout) rootView, amount, amountLayout, buy, discount,
          discountLayout, originalAmount, originalAmountLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
