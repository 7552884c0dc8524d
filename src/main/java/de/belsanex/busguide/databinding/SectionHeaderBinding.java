/*
 * Wraps the section header layout, whose root is a TextView exposed both as the root and as
 * header. Both inflate overloads build the view from the layout and pass it to bind, which checks
 * the root for null and casts it without any child lookup.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SectionHeaderBinding implements ViewBinding {
  @NotNull
  private final TextView rootView;

  @NotNull
  public final TextView header;

  private SectionHeaderBinding(@NotNull TextView rootView, @NotNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NotNull
  public TextView getRoot() {
    return rootView;
  }

  @NotNull
  public static SectionHeaderBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SectionHeaderBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached by addView afterwards if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SectionHeaderBinding bind(@NotNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // header and the root are the same object; a root of another view type fails this cast with a
    // ClassCastException.
    TextView header = (TextView) rootView;

    return new SectionHeaderBinding((TextView) rootView, header);
  }
}
