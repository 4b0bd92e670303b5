// Stand-in for the Google Mobile Ads SDK (obfuscated native ad loader builder); not the real SDK.
package m2;

import android.os.RemoteException;

public class z12 {
    public v02 events;

    public void a(m3_2 loadedListener) throws RemoteException {
    }

    public void a(w0_2 options) throws RemoteException {
    }

    public void a(v02 events) throws RemoteException {
        this.events = events;
    }

    /** Builds the loader. */
    public z12 h0() throws RemoteException {
        return this;
    }
}
