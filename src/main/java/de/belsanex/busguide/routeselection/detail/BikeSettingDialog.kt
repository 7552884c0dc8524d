/*
 * Builds a single-choice dialog for the bike routing option, preselected from the flags that
 * RideSettingController currently holds. Tapping an item turns the chosen label back into two
 * booleans on the controller, then runs the callback, then closes the dialog.
 */
package de.belsanex.busguide.routeselection.detail

import android.content.Context
import androidx.appcompat.app.AlertDialog

import de.belsanex.busguide.R
import de.belsanex.busguide.setting.ride.RideSettingController

class BikeSettingDialog(context: Context,
                        rideSettingController: RideSettingController,
                        onSelectBikeSetting: () -> Unit) :
        AlertDialog.Builder(context) {

    init {
        init(context, rideSettingController, onSelectBikeSetting)
    }

    private fun init(context: Context, rideSettingController: RideSettingController, onSelectBikeSetting: () -> Unit) {
        // Preferring bike ways wins over avoiding main streets
        val avoidMainStreet = if (rideSettingController.isAvoidMainStreet()) 1 else 0
        // The index points into route_option_bike. Prefer-bikeway wins over avoid-main-street, so
        // with both flags true the index is 2, with only avoid-main-street it is 1, and with
        // neither it is 0.
        val checkedItem = if (rideSettingController.isPreferBikeway()) 2 else avoidMainStreet
        setTitle(R.string.title_bike_option)
        val items = context.resources.getStringArray(R.array.route_option_bike)
        // The chosen item is matched by its label text, not by its index. A label equal to neither
        // string sets both flags to false.
        setSingleChoiceItems(items, checkedItem) { dialog, which ->
            val selectedOption = items[which]
            // Option labels are resolved with the builder's own context
            rideSettingController.setBikeOption(
                    this.context.getString(R.string.title_setting_bike_option_avoid_main_street) == selectedOption,
                    this.context.getString(R.string.title_setting_bike_option_prefer_bike_way) == selectedOption
            )
            // Runs only after the controller has been updated, so the callback already sees the
            // new option.
            onSelectBikeSetting()
            dialog.dismiss()
        }
    }
}
