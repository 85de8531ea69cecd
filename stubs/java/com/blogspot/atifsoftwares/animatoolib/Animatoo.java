// Stand-in for the Animatoo transition library (not served by Maven Central): the shrink transition only,
// with its animations in stubs/res/anim.
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {
    /** Gives the activity that context has just started the shrink transition. */
    public static void animateShrink(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.animate_shrink_enter, R.anim.animate_shrink_exit);
    }
}
