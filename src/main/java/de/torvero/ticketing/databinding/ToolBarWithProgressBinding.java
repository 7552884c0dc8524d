/*
 * Binds an app bar layout that adds a loading indicator and a separate title text to the toolbar.
 * The AppBarLayout root is cast to serve as appBarLayout. The progress bar, toolbar and title text
 * are then looked up by ID in that order, and the first one missing is named in a
 * NullPointerException. inflate builds the layout and can attach it, then defers to bind.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.torvero.ticketing.R;

public final class ToolBarWithProgressBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The root itself, exposed as a public field next to the private rootView.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A progress bar kept in the toolbar area, separate from the Toolbar's own title.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Title text held as its own view rather than set through the Toolbar.
   */
  @NonNull
  public final TextView toolbarTitle;

  private ToolBarWithProgressBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the AppBarLayout root. Attaching happens by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarWithProgressBinding bind(@NonNull View rootView) {
    // Trace: if the layout had no toolbarTitle, the progress bar and toolbar lookups would succeed
    // and id would be left at R.id.toolbarTitle. The break would jump past the constructor and the
    // message would name that ID.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type raises ClassCastException even if every child
      // exists.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolBarWithProgressBinding((AppBarLayout) rootView, appBarLayout, loadingProgressBar,
          toolbar, toolbarTitle);
    }
    // Reached only through a break, never after a successful construction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
