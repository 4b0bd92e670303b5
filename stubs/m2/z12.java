// Stand-in for the Google Mobile Ads SDK (obfuscated native ad loader builder); not the real SDK.
package m2;

import android.content.Context;
import android.os.RemoteException;

public class z12 {
    public final Context context;
    public final String adUnitId;
    public m3_2 loadedListener;
    public w0_2 options;
    public v02 events;

    public z12(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void a(m3_2 loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    public void a(w0_2 options) throws RemoteException {
        this.options = options;
    }

    public void a(v02 events) throws RemoteException {
        this.events = events;
    }

    /** Builds the loader. */
    public z12 h0() throws RemoteException {
        return this;
    }
}
