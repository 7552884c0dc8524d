/*
 * Binds the fragment_webview layout, exposing a loading container, the nested toolbar binding and
 * a WebView. inflate creates the tree, optionally attaches it, and passes its root to bind. bind
 * resolves the children in a fixed order and either constructs the holder or throws, naming the
 * first absent ID.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here loading is a FrameLayout, while other bindings use a progress-bar type for the same ID,
   * so the type assigned from findViewById must match this layout.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private FragmentWebviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout loading,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loading = loading;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only in the branch below, and passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound before webView is looked up, so a failure in the nested bind is
      // raised before webView is checked.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups succeed.
      return new FragmentWebviewBinding((LinearLayout) rootView, loading, binding_toolbarLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
