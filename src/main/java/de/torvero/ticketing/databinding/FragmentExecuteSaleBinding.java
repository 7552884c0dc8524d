/*
 * Holds the views of fragment_execute_sale found once by bind. PrepareSaleFragment obtains it
 * through viewBinding(FragmentExecuteSaleBinding::bind) and uses it for its list, progress bar,
 * buy button and toolbar. inflate and bind share one path, and bind throws on the first view it
 * cannot find.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import de.torvero.ticketing.R;

/**
 * Typed references for fragment_execute_sale: the toolbar, a progress bar, the list and the sale footer.
 */
public final class FragmentExecuteSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterSaleBinding footerLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * A ContentLoadingProgressBar: PrepareSaleFragment's show and hide calls may take effect after a
   * short delay, so brief loads do not flash it.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private FragmentExecuteSaleBinding(@NonNull LinearLayout rootView, @NonNull FooterSaleBinding footerLayout, @NonNull RecyclerView list, @NonNull ContentLoadingProgressBar progressBar, @NonNull ToolBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.list = list;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExecuteSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExecuteSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_execute_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExecuteSaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so the error names the first missing view among footerLayout,
    // list, progressBar and toolbarLayout.
    missingId: {
      id = R.id.footerLayout;
      View footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }
      // Binding the included footer here is what gives PrepareSaleFragment its footerLayout.buy.
      FooterSaleBinding binding_footerLayout = FooterSaleBinding.bind(footerLayout);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      // The root is only cast, not looked up; a root of another type throws ClassCastException.
      return new FragmentExecuteSaleBinding((LinearLayout) rootView, binding_footerLayout, list, progressBar, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
