/*
 * Binds the mrr_register screen layout, a LinearLayout root holding cancel and register text
 * views, a term text view, a checkbox, a progress bar from the app's core.widgets package, a
 * WebView and an included toolbar. Unlike the plain view fields, the toolbar is exposed as its own
 * LayoutToolbarBinding, built by handing the found toolbar view to that class's bind. inflate
 * loads the layout and defers to bind. bind checks ids in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException with that id's resource name.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;

public final class MrrRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * loading has the type AppCompatProgressBar from de.belsanex.busguide.core.widgets, as the
   * import shows, not an androidx widget.
   */
  @NonNull
  public final AppCompatProgressBar loading;

  @NonNull
  public final TextView mrrTerm;

  @NonNull
  public final TextView register;

  /**
   * toolbarLayout holds a nested binding rather than a view, so the toolbar's children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private MrrRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatProgressBar loading,
      @NonNull TextView mrrTerm, @NonNull TextView register,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkBox = checkBox;
    this.loading = loading;
    this.mrrTerm = mrrTerm;
    this.register = register;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrrRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrrRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mrr_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrrRegisterBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mrrTerm;
      TextView mrrTerm = rootView.findViewById(id);
      if (mrrTerm == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      // The toolbar is first looked up as a plain View, so a missing include is reported here by
      // its id before any nested binding is attempted.
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the webView lookup, so anything it does with the toolbar's
      // children happens first and webView is checked only afterwards.
      LayoutToolbarBinding toolbarLayoutBinding = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The constructor stores the nested toolbar binding, not the raw toolbar view found above.
      return new MrrRegisterBinding((LinearLayout) rootView, cancel, checkBox, loading, mrrTerm,
          register, toolbarLayoutBinding, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
