// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
// an activity that hosts stacks of SupportFragments and routes back presses through them. Written
// from the app's calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    /** The transition for this activity's fragments; the stand-in runs them without animation. */
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragmentation's own default is a vertical slide animator (DefaultVerticalAnimator), but
        // this stub returns one without animation.
        return new DefaultNoAnimator();
    }

    /** The shown fragments (deepest child first) get the back press before the activity. */
    @Override
    public void onBackPressed() {
        SupportFragment active = SupportHelper.activeFragment(getSupportFragmentManager());
        if (active != null && SupportHelper.dispatchBackPressed(active)) return;
        onBackPressedSupport();
    }

    /** Nothing handled the back press: pop the activity's stack, or close at its root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            SupportHelper.pop(getSupportFragmentManager());
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportHelper.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        SupportHelper.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Opens the fragment on top of the shown one, in its container; with none shown yet it goes
     * into the activity's content view.
     */
    public void start(SupportFragment toFragment) {
        SupportFragment top = SupportHelper.activeFragment(getSupportFragmentManager());
        SupportHelper.start(getSupportFragmentManager(), top != null ? top.getId() : android.R.id.content, toFragment);
    }

    /** Shows the fragment and hides the activity's other SupportFragments. */
    public void showHideFragment(SupportFragment showFragment) {
        SupportHelper.showHide(getSupportFragmentManager(), showFragment);
    }
}
