/*
 * Binder interface for a remote identifier service. asInterface returns the in-process
 * implementation when the binder is local, and otherwise wraps the binder in Proxy.
 * Proxy.getIdentifier marshals three strings into a Parcel, calls transaction code 1 on the remote
 * binder and reads back a single string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    abstract class Stub extends Binder implements OpenIdService {


        public static OpenIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The descriptor must match the token written in getIdentifier and the one the service
            // expects; otherwise the local lookup misses and the service side rejects the call.
            IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iin != null && iin instanceof OpenIdService) {
                return (OpenIdService) iin;
            }
            return new OpenIdService.Stub.Proxy(obj);
        }

        public static class Proxy implements OpenIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getIdentifier(String packageName, String signature, String extra) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(signature);
                    data.writeString(extra);
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before reading
                    // the result, so the string read must come in the order the service writes it.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
