/*
 * Holds typed references to the views of the fragment_payment_coupon layout so callers skip their
 * own lookups. inflate builds the view tree and passes it to bind, which looks up seven ids in
 * order and creates the instance only if all of them exist. Six are taken directly as concrete
 * widget types, and the toolbar is wrapped in a ToolBarBinding by that class's own bind. The first
 * missing id aborts the whole bind with a NullPointerException that names it.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;
import de.torvero.ticketing.kit.core.widget.LoadingButton;
import de.torvero.ticketing.taf.payment.view.ui.Base64ImageView;

public final class FragmentPaymentCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton buy;

  @NonNull
  public final AppCompatEditText coupon;

  @NonNull
  public final Base64ImageView imageView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout payment;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private FragmentPaymentCouponBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton buy,
      @NonNull AppCompatEditText coupon, @NonNull Base64ImageView imageView,
      @NonNull RecyclerView list, @NonNull FrameLayout payment, @NonNull TextView paymentTitle,
      @NonNull ToolBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buy = buy;
    this.coupon = coupon;
    this.imageView = imageView;
    this.list = list;
    this.payment = payment;
    this.paymentTitle = paymentTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root itself; attaching, when
    // asked for, is done just below.
    View root = inflater.inflate(R.layout.fragment_payment_coupon, parent, false);
    // addView is called on parent here, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCouponBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.buy;
      // findViewById casts to the declared type, so a view with this id that is not a
      // LoadingButton throws ClassCastException here instead of reaching the null check.
      LoadingButton buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.coupon;
      AppCompatEditText coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.imageView;
      Base64ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.payment;
      FrameLayout payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = rootView.findViewById(id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Only the toolbar is an included layout; if its own inner views are missing,
      // ToolBarBinding.bind throws with its own message.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      return new FragmentPaymentCouponBinding((LinearLayout) rootView, buy, coupon, imageView, list,
          payment, paymentTitle, binding_toolbarLayout);
    }
    // For example, if buy and coupon are found but imageView is absent, id still holds
    // R.id.imageView and the message is the fixed prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
