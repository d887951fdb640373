/*
 * Stand-in for the view-animation library's list of techniques, which the app's code names
 * com.podcopic.animationlib.library.a_2 and no registry here serves: the slides the app plays on its action bar.
 */
package com.podcopic.animationlib.library;

public enum a_2 {
    /** Slides the view up out of sight and fades it out. */
    SlideOutUp,
    /** Slides the view down from above into its place and fades it in. */
    SlideInDown
}
