/*
 * Gives typed access to the map screen's toolbar views under an AppBarLayout root: two filter
 * buttons, an info button, left and right brand logos, a loading bar, the toolbar and its title.
 * The inflate overloads create a detached tree, attach it only on request, and pass the root to
 * bind. bind resolves the eight children in a fixed order and throws if any of them is absent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;
import de.belsanex.busguide.core.widgets.imageview.BrandLogoImageVIew;

public final class LayoutToolbarMapBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView filterButton;

  @NonNull
  public final AppCompatImageView filterButtonRight;

  @NonNull
  public final AppCompatImageView infoButton;

  @NonNull
  public final BrandLogoImageVIew logoLeft;

  @NonNull
  public final BrandLogoImageVIew logoRight;

  @NonNull
  public final AppCompatProgressBar progressLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so every
   * field is non-null once a binding exists.
   */
  private LayoutToolbarMapBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatImageView filterButton, @NonNull AppCompatImageView filterButtonRight,
      @NonNull AppCompatImageView infoButton, @NonNull BrandLogoImageVIew logoLeft,
      @NonNull BrandLogoImageVIew logoRight, @NonNull AppCompatProgressBar progressLoading,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterButtonRight = filterButtonRight;
    this.infoButton = infoButton;
    this.logoLeft = logoLeft;
    this.logoRight = logoRight;
    this.progressLoading = progressLoading;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params against, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the AppBarLayout itself; addView below
    // attaches it as a separate step.
    View root = inflater.inflate(R.layout.layout_toolbar_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarMapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, so when two views are missing the message names the
    // earlier one. For example, if both infoButton and toolbar are absent, id still holds
    // infoButton's ID at the break.
    missingId: {
      id = R.id.filterButton;
      AppCompatImageView filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterButtonRight;
      AppCompatImageView filterButtonRight = rootView.findViewById(id);
      if (filterButtonRight == null) {
        break missingId;
      }

      id = R.id.infoButton;
      AppCompatImageView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.logoLeft;
      BrandLogoImageVIew logoLeft = rootView.findViewById(id);
      if (logoLeft == null) {
        break missingId;
      }

      id = R.id.logoRight;
      BrandLogoImageVIew logoRight = rootView.findViewById(id);
      if (logoRight == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      AppCompatProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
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

      // Only an AppBarLayout root passes this cast; a root of any other type throws
      // ClassCastException, and only after all eight lookups have succeeded.
      return new LayoutToolbarMapBinding((AppBarLayout) rootView, filterButton, filterButtonRight,
          infoButton, logoLeft, logoRight, progressLoading, toolbar, toolbarTitle);
    }
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that catch missing-view errors must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
