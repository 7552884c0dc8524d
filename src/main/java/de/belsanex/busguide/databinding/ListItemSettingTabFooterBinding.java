/*
 * Binds the list_item_setting_tab_footer layout into one holder, so callers get the add and
 * start-tab text views, the handle image and the reset button without repeated lookups. Unlike the
 * other bindings here, inflate always adds the inflated views into the given parent and then binds
 * that parent. The returned root is therefore the parent itself, not a new view. bind finds each
 * child by id in a fixed order and stops at the first one that is absent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

import java.util.Objects;

public final class ListItemSettingTabFooterBinding implements ViewBinding {
    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final TextView btnStartTab;

    @NonNull
    public final AppCompatImageView handle;

    @NonNull
    public final Button resetBtn;

    /**
     * Private, so instances come only from bind, which has already checked that every child view
     * was found.
     */
    private ListItemSettingTabFooterBinding(@NonNull View rootView, @NonNull TextView btnAdd,
                                            @NonNull TextView btnStartTab, @NonNull AppCompatImageView handle, @NonNull Button resetBtn) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnStartTab = btnStartTab;
        this.handle = handle;
        this.resetBtn = resetBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    private final View rootView;

    /**
     * Needs a non-null parent. The two-argument LayoutInflater.inflate adds the inflated content
     * into parent, and bind(parent) then searches from parent, so getRoot returns parent and its
     * lookups may reach any view parent already held.
     */
    @NonNull
    public static ListItemSettingTabFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                          @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.list_item_setting_tab_footer, parent);
        return bind(parent);
    }

    @NonNull
    public static ListItemSettingTabFooterBinding bind(@NonNull View rootView) {
        // Holds the id being looked up and is set again before each findViewById, so a break
        // leaves it naming the first missing view. For example, if btn_add is found but
        // btn_start_tab is not, id still equals R.id.btn_start_tab when the block is left.
        int id;
        missingId:
        {
            id = R.id.btn_add;
            TextView btnAdd = (TextView) rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_start_tab;
            TextView btnStartTab = (TextView) rootView.findViewById(id);
            if (btnStartTab == null) {
                break missingId;
            }

            id = R.id.handle;
            AppCompatImageView handle = (AppCompatImageView) rootView.findViewById(id);
            if (handle == null) {
                break missingId;
            }

            id = R.id.resetBtn;
            Button resetBtn = (Button) rootView.findViewById(id);
            if (resetBtn == null) {
                break missingId;
            }

            return new ListItemSettingTabFooterBinding(rootView, btnAdd, btnStartTab, handle, resetBtn);
        }
        // getResourceName turns the numeric id into its readable resource name, so the exception
        // message names the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
