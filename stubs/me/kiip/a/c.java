/*
 * Stand-in for the Kiip rewards SDK's fragment, under the obfuscated name the app uses
 * (me.kiip.a.c): a view-less support fragment that keeps the poptart it is asked to show.
 */
package me.kiip.a;

import android.support.v4.app.Fragment;

public class c extends Fragment {
    private f mPoptart;

    /** Shows the poptart; the stand-in keeps it, as it has nothing to draw. */
    public void a(f poptart) {
        mPoptart = poptart;
    }

    public f getShownPoptart() {
        return mPoptart;
    }
}
