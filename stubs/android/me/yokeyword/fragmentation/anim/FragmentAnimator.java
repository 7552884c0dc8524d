// Stand-in for Fragmentation's me.yokeyword.fragmentation.anim.FragmentAnimator (library not served):
// the transition an activity asks for; this stand-in's transactions run without animations.
package me.yokeyword.fragmentation.anim;

/**
 * Carries no enter, exit, popEnter or popExit animation ids in this stub, unlike the library's
 * FragmentAnimator, which holds all four.
 */
public class FragmentAnimator {
}
