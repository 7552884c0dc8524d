/*
 * Wraps a layout whose root view is a TabSettingFooter, exposed both as the root and as footer.
 * Both inflate overloads build that view from the layout and pass it to bind, which checks it for
 * null and casts it without looking up any child.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.setting.app.tab.TabSettingFooter;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabSettingFooterBinding implements ViewBinding {
  @NotNull
  private final TabSettingFooter rootView;

  @NotNull
  public final TabSettingFooter footer;

  private TabSettingFooterBinding(@NotNull TabSettingFooter rootView,
      @NotNull TabSettingFooter footer) {
    this.rootView = rootView;
    this.footer = footer;
  }

  @Override
  @NotNull
  public TabSettingFooter getRoot() {
    return rootView;
  }

  @NotNull
  public static TabSettingFooterBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static TabSettingFooterBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView attaches the root
    // when attachToParent is true, and a parent must then be given.
    View root = inflater.inflate(R.layout.tab_setting_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static TabSettingFooterBinding bind(@NotNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // footer and the root are the same instance; a root of any other type fails this cast with a
    // ClassCastException.
    TabSettingFooter footer = (TabSettingFooter) rootView;

    return new TabSettingFooterBinding((TabSettingFooter) rootView, footer);
  }
}
