// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
// a fragment that is one entry of a stack of fragments in its container, with the members this app
// calls (start, pop, popTo, child stacks, visibility and back callbacks). Written from the app's calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class SupportFragment extends Fragment {

    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    protected FragmentActivity _mActivity;

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && parentVisible()) dispatchVisible(true);
    }

    @Override
    public void onPause() {
        dispatchVisible(false);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) dispatchVisible(!hidden && parentVisible());
    }

    @Override
    public void onDestroyView() {
        // A new view gets its own lazy initialisation.
        lazyInitDone = false;
        super.onDestroyView();
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).supportVisible;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        // The shown children follow their parent.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                ((SupportFragment) child).dispatchVisible(visible);
            }
        }
    }

    /** Called once, the first time the fragment's view is visible to the user. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** The fragment became visible: resumed, not hidden, and its parent visible. */
    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Return true when the back press is handled here; false hands it on to the parent or activity. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** The fragment below this one in the same container, or null for the stack's root. */
    public SupportFragment getPreFragment() {
        if (!isAdded()) return null;
        List<Fragment> fragments = getParentFragmentManager().getFragments();
        for (int i = fragments.indexOf(this) - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.getId() == getId()) return (SupportFragment) f;
        }
        return null;
    }

    /** Opens the fragment on top of this one, in this fragment's container. */
    public void start(SupportFragment toFragment) {
        SupportHelper.start(getParentFragmentManager(), getId(), toFragment);
    }

    public void pop() {
        SupportHelper.pop(getParentFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        SupportHelper.popTo(getParentFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportHelper.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public void popChild() {
        SupportHelper.pop(getChildFragmentManager());
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popToChild(targetFragmentClass, includeTargetFragment, null);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        SupportHelper.popTo(getChildFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public <T extends Fragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    /**
     * A result goes to a fragment that was started for one; nothing in this app is
     * (startForResult is never called), so there is no receiver and the result is dropped.
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
    }
}
