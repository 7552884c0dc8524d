/*
 * Binds the payment layout: an included toolbar with progress and a WebView under a LinearLayout
 * root. inflate produces the root and calls bind. bind resolves the toolbar first, wraps it in
 * ToolBarWithProgressBinding, then finds the WebView. The binding is constructed only when both
 * exist; otherwise a NullPointerException names the missing id.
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

public final class HeagFragmentPaymentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private HeagFragmentPaymentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ToolBarWithProgressBinding toolbarLayout, @NonNull WebView webView) {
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
  public static HeagFragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagFragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.heag_fragment_payment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagFragmentPaymentWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapped before the WebView lookup, so anything the nested bind throws is raised even when
      // the WebView is present.
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new HeagFragmentPaymentWebviewBinding((LinearLayout) rootView, binding_toolbarLayout,
          webView);
    }
    // id still holds the lookup that returned null, either toolbarLayout or webView, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
