// Stand-in for a shrunk Play services remote-object handle interface.
package com.google.android.gms.e;

import android.os.IInterface;

public interface j extends IInterface {
}
