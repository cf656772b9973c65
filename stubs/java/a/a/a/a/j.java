// Stand-in for the shrunk support library FragmentActivity: a plain Activity with a fragment manager.
package a.a.a.a;

import android.app.Activity;

public class j extends Activity {
    private m manager;

    /** Returns the fragment manager for this activity. */
    public m e() {
        if (manager == null) {
            manager = new m(getFragmentManager());
        }
        return manager;
    }
}
