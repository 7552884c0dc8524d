/*
 * Binds the fragment_tier_scooter_voucher layout, exposing two text actions, a WebView, a progress
 * bar and the nested toolbar binding. inflate creates the tree, optionally attaches it to a
 * parent, and passes its root to bind. bind checks each required child in declaration order and
 * throws on the first one that is absent. A successful bind yields an immutable holder whose
 * getRoot returns the LinearLayout root.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;

public final class FragmentTierScooterVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final WebView descriptionText;

  @NonNull
  public final AppCompatProgressBar loading;

  @NonNull
  public final TextView retrieveCode;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentTierScooterVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull WebView descriptionText,
      @NonNull AppCompatProgressBar loading, @NonNull TextView retrieveCode,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.descriptionText = descriptionText;
    this.loading = loading;
    this.retrieveCode = retrieveCode;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTierScooterVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTierScooterVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned root is the layout's own view; addView
    // below performs the optional attachment and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tier_scooter_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTierScooterVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // For example, with cancel and descriptionText present and loading missing, id stays
    // R.id.loading at the break, and retrieveCode and toolbarLayout are not searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      WebView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.loading;
      // findViewById searches rootView and its descendants and casts the first match to the
      // assigned type, so a view of another class under this ID would fail with
      // ClassCastException.
      AppCompatProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retrieveCode;
      TextView retrieveCode = rootView.findViewById(id);
      if (retrieveCode == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new FragmentTierScooterVoucherBinding((LinearLayout) rootView, cancel, descriptionText,
          loading, retrieveCode, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
