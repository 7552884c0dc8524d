/*
 * Binds the settings layout and gives callers direct field access to its children. The children
 * are two section text views, several LinearLayout rows each listed next to a SwitchCompat with a
 * similar name, a progress view and a nested toolbar binding. `inflate` builds the tree from the
 * layout resource and calls `bind`. `bind` checks the 18 required ids in alphabetical order of
 * their names and wraps the toolbar sub-tree in its own binding. It then passes all of them, with
 * the LinearLayout root, to the private constructor. If any id is missing, `bind` throws naming
 * the first one, so a built binding has no null fields.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two AppCompatTextView fields; the other is rideSetting.
   */
  @NonNull
  public final AppCompatTextView appSetting;

  /**
   * Each LinearLayout row here is declared next to a SwitchCompat with a similar name, such as
   * fabricSwitch, but this class only stores both views and ties them together in no way.
   */
  @NonNull
  public final LinearLayout fabricLayout;

  @NonNull
  public final SwitchCompat fabricSwitch;

  @NonNull
  public final LinearLayout favoriteDestination;

  @NonNull
  public final SwitchCompat favoriteDestinationSw;

  /**
   * Typed as the app's own AppCompatProgressBar, not a platform progress bar, so callers get that
   * widget's API.
   */
  @NonNull
  public final AppCompatProgressBar loading;

  /**
   * pushLayout and selectLineBtn are LinearLayout fields with no matching SwitchCompat among the
   * fields.
   */
  @NonNull
  public final LinearLayout pushLayout;

  @NonNull
  public final AppCompatTextView rideSetting;

  @NonNull
  public final LinearLayout selectLineBtn;

  @NonNull
  public final LinearLayout specialTrafficInformation;

  @NonNull
  public final SwitchCompat specialTrafficInformationSwitch;

  /**
   * A nested binding, built inside `bind` from the view under the toolbarLayout id.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout trafficDisruption;

  @NonNull
  public final LinearLayout trafficDisruptionEvag;

  @NonNull
  public final SwitchCompat trafficDisruptionSw;

  @NonNull
  public final SwitchCompat trafficDisruptionSwEvag;

  @NonNull
  public final LinearLayout trafficReport;

  @NonNull
  public final SwitchCompat trafficReportSw;

  /**
   * Parameters follow the field order, which is also the order of the lookups in `bind`. Many
   * neighbouring parameters share a type (LinearLayout or SwitchCompat), so the compiler cannot
   * tell if two of them are swapped; keep this list, the assignments and the call in `bind`
   * aligned.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appSetting, @NonNull LinearLayout fabricLayout,
      @NonNull SwitchCompat fabricSwitch, @NonNull LinearLayout favoriteDestination,
      @NonNull SwitchCompat favoriteDestinationSw, @NonNull AppCompatProgressBar loading,
      @NonNull LinearLayout pushLayout, @NonNull AppCompatTextView rideSetting,
      @NonNull LinearLayout selectLineBtn, @NonNull LinearLayout specialTrafficInformation,
      @NonNull SwitchCompat specialTrafficInformationSwitch,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull LinearLayout trafficDisruption,
      @NonNull LinearLayout trafficDisruptionEvag, @NonNull SwitchCompat trafficDisruptionSw,
      @NonNull SwitchCompat trafficDisruptionSwEvag, @NonNull LinearLayout trafficReport,
      @NonNull SwitchCompat trafficReportSw) {
    this.rootView = rootView;
    this.appSetting = appSetting;
    this.fabricLayout = fabricLayout;
    this.fabricSwitch = fabricSwitch;
    this.favoriteDestination = favoriteDestination;
    this.favoriteDestinationSw = favoriteDestinationSw;
    this.loading = loading;
    this.pushLayout = pushLayout;
    this.rideSetting = rideSetting;
    this.selectLineBtn = selectLineBtn;
    this.specialTrafficInformation = specialTrafficInformation;
    this.specialTrafficInformationSwitch = specialTrafficInformationSwitch;
    this.toolbarLayout = toolbarLayout;
    this.trafficDisruption = trafficDisruption;
    this.trafficDisruptionEvag = trafficDisruptionEvag;
    this.trafficDisruptionSw = trafficDisruptionSw;
    this.trafficDisruptionSwEvag = trafficDisruptionSwEvag;
    this.trafficReport = trafficReport;
    this.trafficReportSw = trafficReportSw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to `addView`, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eighteen lookups follow, in alphabetical order of id name; adding a view means adding a
    // lookup here, a field, a constructor parameter and an argument in the final call.
    missingId: {
      id = R.id.appSetting;
      AppCompatTextView appSetting = rootView.findViewById(id);
      if (appSetting == null) {
        break missingId;
      }

      id = R.id.fabricLayout;
      LinearLayout fabricLayout = rootView.findViewById(id);
      if (fabricLayout == null) {
        break missingId;
      }

      id = R.id.fabricSwitch;
      SwitchCompat fabricSwitch = rootView.findViewById(id);
      if (fabricSwitch == null) {
        break missingId;
      }

      id = R.id.favoriteDestination;
      LinearLayout favoriteDestination = rootView.findViewById(id);
      if (favoriteDestination == null) {
        break missingId;
      }

      id = R.id.favoriteDestinationSw;
      SwitchCompat favoriteDestinationSw = rootView.findViewById(id);
      if (favoriteDestinationSw == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pushLayout;
      LinearLayout pushLayout = rootView.findViewById(id);
      if (pushLayout == null) {
        break missingId;
      }

      id = R.id.rideSetting;
      AppCompatTextView rideSetting = rootView.findViewById(id);
      if (rideSetting == null) {
        break missingId;
      }

      id = R.id.selectLineBtn;
      LinearLayout selectLineBtn = rootView.findViewById(id);
      if (selectLineBtn == null) {
        break missingId;
      }

      id = R.id.specialTrafficInformation;
      LinearLayout specialTrafficInformation = rootView.findViewById(id);
      if (specialTrafficInformation == null) {
        break missingId;
      }

      id = R.id.specialTrafficInformationSwitch;
      SwitchCompat specialTrafficInformationSwitch = rootView.findViewById(id);
      if (specialTrafficInformationSwitch == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar binding is built in the middle of the sequence, once its view is found; if a
      // later lookup fails, it is dropped with everything else, since nothing holds it yet.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.trafficDisruption;
      LinearLayout trafficDisruption = rootView.findViewById(id);
      if (trafficDisruption == null) {
        break missingId;
      }

      id = R.id.trafficDisruptionEvag;
      LinearLayout trafficDisruptionEvag = rootView.findViewById(id);
      if (trafficDisruptionEvag == null) {
        break missingId;
      }

      id = R.id.trafficDisruptionSw;
      SwitchCompat trafficDisruptionSw = rootView.findViewById(id);
      if (trafficDisruptionSw == null) {
        break missingId;
      }

      id = R.id.trafficDisruptionSwEvag;
      SwitchCompat trafficDisruptionSwEvag = rootView.findViewById(id);
      if (trafficDisruptionSwEvag == null) {
        break missingId;
      }

      id = R.id.trafficReport;
      LinearLayout trafficReport = rootView.findViewById(id);
      if (trafficReport == null) {
        break missingId;
      }

      id = R.id.trafficReportSw;
      SwitchCompat trafficReportSw = rootView.findViewById(id);
      if (trafficReportSw == null) {
        break missingId;
      }

      // Nineteen arguments go in, the root plus the 18 children, matching the constructor's
      // parameter order. The cast throws a ClassCastException if the root is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, appSetting, fabricLayout,
          fabricSwitch, favoriteDestination, favoriteDestinationSw, loading, pushLayout, rideSetting,
          selectLineBtn, specialTrafficInformation, specialTrafficInformationSwitch,
          binding_toolbarLayout, trafficDisruption, trafficDisruptionEvag, trafficDisruptionSw,
          trafficDisruptionSwEvag, trafficReport, trafficReportSw);
    }
    // Example: if every view up to trafficDisruptionSwEvag is found but trafficReport is not, id
    // still holds R.id.trafficReport, and that name is reported even if trafficReportSw is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
