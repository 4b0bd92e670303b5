// Stand-in for the Google Mobile Ads SDK (obfuscated native ad loader); not the real SDK.
// A load never fills: the event listener, when one is set, hears the no-fill code.
package h1;

import android.content.Context;
import android.os.RemoteException;

import m2.z12;

public class c_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final z12 loader;

    public c_2(Context context, z12 loader) throws RemoteException {
        this.loader = loader;
    }

    public void a(d_2 request) {
        if (loader.events != null) {
            loader.events.a.a(ERROR_CODE_NO_FILL);
        }
    }
}
