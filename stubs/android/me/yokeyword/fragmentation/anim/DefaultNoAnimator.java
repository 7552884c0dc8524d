// Stand-in for Fragmentation's me.yokeyword.fragmentation.anim.DefaultNoAnimator (library not served).
package me.yokeyword.fragmentation.anim;

public class DefaultNoAnimator extends FragmentAnimator {
}
