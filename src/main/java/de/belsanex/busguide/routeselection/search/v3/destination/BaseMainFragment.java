/*
 * Hosts a stack of child fragments in the fragment_container_refactoring layout and decides what
 * the back key does: it pops the top child while at least two are stacked, otherwise it finishes
 * the hosting activity.
 */
package de.belsanex.busguide.routeselection.search.v3.destination;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.R;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseMainFragment extends SupportFragment {

    @Override
    public boolean onBackPressedSupport() {
        // Pop child fragments while more than one is stacked, otherwise close the activity
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
        } else {
            _mActivity.finish();
        }

        // Returning true marks every back press as handled, so no further back handling runs after
        // this method.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_container_refactoring, container, false);
    }

}
