// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
// lookups and the fragment stack operations shared by SupportActivity and SupportFragment, on
// AndroidX fragment transactions. Written from the app's calls.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public final class SupportHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SupportHelper() {
    }

    /** The newest fragment of exactly this class in the manager, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        if (fragmentClass == null) return null;
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) return (T) fragments.get(i);
        }
        return null;
    }

    /** The shown fragment on top of the manager, the one that gets back presses first. */
    static SupportFragment activeFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) return (SupportFragment) f;
        }
        return null;
    }

    /** A child handles the back press first, then the fragment itself. */
    static boolean dispatchBackPressed(SupportFragment fragment) {
        SupportFragment child = activeFragment(fragment.getChildFragmentManager());
        return (child != null && dispatchBackPressed(child)) || fragment.onBackPressedSupport();
    }

    /** Puts the first fragment of a stack into the container; it is the stack's bottom entry. */
    static void loadRoot(FragmentManager fm, int containerId, Fragment fragment) {
        bindContainer(fragment, containerId);
        String tag = fragment.getClass().getName();
        commit(fm.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag));
    }

    /** Adds the fragments side by side (no back stack entry) and shows only the one at showPosition. */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, Fragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            bindContainer(fragments[i], containerId);
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) ft.hide(fragments[i]);
        }
        commit(ft);
    }

    /** The library keeps the container id in the fragment's arguments, so each fragment it loads has arguments. */
    private static void bindContainer(Fragment fragment, int containerId) {
        if (fragment.getArguments() == null) fragment.setArguments(new android.os.Bundle());
        fragment.getArguments().putInt("fragmentation_arg_container", containerId);
    }

    /** Shows one fragment and hides every other SupportFragment of the manager. */
    static void showHide(FragmentManager fm, Fragment show) {
        if (show == null) return;
        FragmentTransaction ft = fm.beginTransaction().show(show);
        for (Fragment f : fm.getFragments()) {
            if (f != show && f instanceof SupportFragment) ft.hide(f);
        }
        commit(ft);
    }

    /**
     * Adds the fragment on top of the stack in the container of "from", hiding what that container showed.
     * Like popTo it runs from the main thread's queue, so starts and pops keep the order they were asked in.
     */
    static void start(FragmentManager fm, int containerId, Fragment to) {
        bindContainer(to, containerId);
        MAIN.post(() -> {
            String tag = to.getClass().getName();
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                if (f.getId() == containerId && !f.isHidden()) ft.hide(f);
            }
            commit(ft.add(containerId, to, tag).addToBackStack(tag));
        });
    }

    /**
     * Pops the stack down to the newest entry of the class (and that entry too when inclusive),
     * then runs afterPop. It runs after the pending transactions, as the stack may still be loading.
     */
    static void popTo(FragmentManager fm, Class<?> fragmentClass, boolean inclusive, Runnable afterPop) {
        MAIN.post(() -> {
            if (fm.isDestroyed() || fm.isStateSaved()) return;
            if (fragmentClass != null) {
                try {
                    fm.popBackStackImmediate(fragmentClass.getName(), inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                } catch (IllegalStateException e) {
                    Fragmentation.getDefault().handle(e);
                    return;
                }
            }
            if (afterPop != null) afterPop.run();
        });
    }

    static void pop(FragmentManager fm) {
        try {
            fm.popBackStack();
        } catch (IllegalStateException e) {
            Fragmentation.getDefault().handle(e);
        }
    }

    static void commit(FragmentTransaction ft) {
        try {
            ft.commit();
        } catch (IllegalStateException e) {
            Fragmentation.getDefault().handle(e);
        }
    }
}
