/*
 * Binds the taf_conditions layout, which holds three AppCompatCheckBox, three LinearLayout and
 * three TextView references. bind walks the nine ids in alphabetical order and stops at the first
 * one findViewById cannot resolve. Only when all nine are present does it build the binding. The
 * same bind is also reached from TafFragmentUserRegisterBinding, which applies it to its included
 * conditionsLayout view rather than to an inflated layout root.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class TafConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox acceptBikeBoxTerms;

  @NonNull
  public final AppCompatCheckBox acceptTerms;

  @NonNull
  public final LinearLayout bikeBoxTermsLayout;

  @NonNull
  public final TextView bikeBoxTermsLink;

  @NonNull
  public final AppCompatCheckBox privacyStatement;

  @NonNull
  public final LinearLayout privacyStatementLayout;

  @NonNull
  public final TextView privacyStatementLink;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView termsLink;

  private TafConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox acceptBikeBoxTerms, @NonNull AppCompatCheckBox acceptTerms,
      @NonNull LinearLayout bikeBoxTermsLayout, @NonNull TextView bikeBoxTermsLink,
      @NonNull AppCompatCheckBox privacyStatement, @NonNull LinearLayout privacyStatementLayout,
      @NonNull TextView privacyStatementLink, @NonNull LinearLayout termsLayout,
      @NonNull TextView termsLink) {
    this.rootView = rootView;
    this.acceptBikeBoxTerms = acceptBikeBoxTerms;
    this.acceptTerms = acceptTerms;
    this.bikeBoxTermsLayout = bikeBoxTermsLayout;
    this.bikeBoxTermsLink = bikeBoxTermsLink;
    this.privacyStatement = privacyStatement;
    this.privacyStatementLayout = privacyStatementLayout;
    this.privacyStatementLink = privacyStatementLink;
    this.termsLayout = termsLayout;
    this.termsLink = termsLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TafConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TafConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated layout rather than parent, while
    // parent still supplies layout params; addView below does the attaching when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.taf_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafConditionsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.acceptBikeBoxTerms;
      // findViewById is generic, so a view found under this id but of a class other than
      // AppCompatCheckBox fails with ClassCastException here instead of reaching the null check.
      AppCompatCheckBox acceptBikeBoxTerms = rootView.findViewById(id);
      if (acceptBikeBoxTerms == null) {
        break missingId;
      }

      id = R.id.acceptTerms;
      AppCompatCheckBox acceptTerms = rootView.findViewById(id);
      if (acceptTerms == null) {
        break missingId;
      }

      id = R.id.bikeBoxTermsLayout;
      LinearLayout bikeBoxTermsLayout = rootView.findViewById(id);
      if (bikeBoxTermsLayout == null) {
        break missingId;
      }

      id = R.id.bikeBoxTermsLink;
      TextView bikeBoxTermsLink = rootView.findViewById(id);
      if (bikeBoxTermsLink == null) {
        break missingId;
      }

      id = R.id.privacyStatement;
      AppCompatCheckBox privacyStatement = rootView.findViewById(id);
      if (privacyStatement == null) {
        break missingId;
      }

      id = R.id.privacyStatementLayout;
      LinearLayout privacyStatementLayout = rootView.findViewById(id);
      if (privacyStatementLayout == null) {
        break missingId;
      }

      id = R.id.privacyStatementLink;
      TextView privacyStatementLink = rootView.findViewById(id);
      if (privacyStatementLink == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = rootView.findViewById(id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsLink;
      TextView termsLink = rootView.findViewById(id);
      if (termsLink == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; a bind call on a view of
      // another class throws ClassCastException only after all nine lookups succeed.
      return new TafConditionsBinding((LinearLayout) rootView, acceptBikeBoxTerms, acceptTerms,
          bikeBoxTermsLayout, bikeBoxTermsLink, privacyStatement, privacyStatementLayout,
          privacyStatementLink, termsLayout, termsLink);
    }
    // Reached only via break; id still holds the failing lookup, so a layout lacking both
    // termsLayout and termsLink reports termsLayout, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
