/*
 * Builds the fragment_info layout and returns one object holding its LinearLayout root, the nested
 * toolbar binding and the WebView. Both inflate overloads end in bind. bind looks up each required
 * child by ID in a fixed order and throws as soon as one is absent, so a returned instance never
 * holds a null view.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.torvero.ticketing.R;

/**
 * Typed references for fragment_info: the toolbar with progress and the web view showing the content.
 */
public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a View but the binding made from the included toolbar view, so the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull ToolBarWithProgressBinding toolbarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout parameters
    // from that parent without adding it. Attaching happens on the next line, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so breaking out of this block leaves the missing
    // view's ID there for the message below.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentInfoBinding((LinearLayout) rootView, binding_toolbarLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
