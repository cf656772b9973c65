// Stand-in for the shrunk support library FragmentManager: wraps the platform FragmentManager.
package a.a.a.a;

import android.app.Fragment;
import android.app.FragmentManager;

public class m {
    private final FragmentManager fm;

    public m(FragmentManager fm) {
        this.fm = fm;
    }

    /** Finds a fragment by its view id. */
    public Fragment a(int id) {
        return fm.findFragmentById(id);
    }
}
