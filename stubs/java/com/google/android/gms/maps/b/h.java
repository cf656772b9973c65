// Stand-in for a shrunk Play services maps internal binder interface, used only as a type.
package com.google.android.gms.maps.b;

import android.os.IInterface;

public interface h extends IInterface {
}
