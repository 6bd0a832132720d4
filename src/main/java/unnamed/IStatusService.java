/*
 * Binder IPC contract for five read-only queries: a running flag plus token, app id, version and
 * package name strings. Stub is the service side. A subclass implements the five methods, and
 * onTransact dispatches each incoming transaction code to one of them and writes the result into
 * the reply. Proxy2 is the client side: each method writes an interface token, calls transact on
 * the remote binder with the matching code and reads the result back. asInterface chooses between
 * them, returning the local object for a same-process binder and a new Proxy2 otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * 服务端-客户端接口
 */
public interface IStatusService extends IInterface {
    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IStatusService {

        static {
            decodeString("", 39);
        }

        /**
         * Turns each pair of input characters into one byte, using each character's position in
         * the lookup string as a nibble, high nibble first. It then XORs the first byte with a
         * fixed constant and every later byte with the previous decoded byte and a key of 61 XOR
         * mode, so each output byte depends on all bytes before it. Halving the length drops an
         * odd trailing character. The bytes become a String in the named charset, and any
         * exception is printed and yields an empty result.
         */
        private static String decodeString(String miwen, int mode) {
            try {
                int mn = 0;
                int length = miwen.length() / 2;
                String hex = "";
                char[] c = miwen.toCharArray();
                byte[] b = new byte[length];
                int index;
                for (index = 0; index < length; index++) {
                    mn = (index << 1);
                    b[index] = (byte) ((hex.indexOf(c[mn]) << 0x4) | hex.indexOf(c[mn + 1]));
                }
                byte key = (byte) (61 ^ mode);
                b[mn = 0] = (byte) (b[mn] ^ 0xa);
                byte dec = b[mn];
                for (index = 1; index < length; index++) {
                    b[index] = (byte) (dec ^ b[index] ^ key);
                    dec = b[index];
                }
                return new String(b, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Cast an IBinder object into an IStatusService interface,
         * generating a proxy if needed.
         */
        public static IStatusService asInterface(android.os.IBinder obj) {
            // A null binder gives null. queryLocalInterface returns an object only when the binder
            // was created in this process, so same-process callers call the Stub implementation
            // directly with no marshalling. Otherwise every call goes through a Proxy2 round trip.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(decodeString("", 100));
            if (((iin != null) && (iin instanceof IStatusService))) {
                return ((IStatusService) iin);
            }
            return new IStatusService.Stub.Proxy2(obj);
        }

        /**
         * Always returns null, so the fallback branch in each Proxy2 method never runs.
         */
        public static IStatusService getDefaultImpl() {
            return null;
        }


        /**
         * The descriptor must match the token each Proxy2 method writes, because
         * Parcel.enforceInterface throws SecurityException on a mismatch. INTERFACE_TRANSACTION is
         * answered before any check by writing the descriptor back.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = decodeString("", 62);
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            java.lang.String result;
            // The literal cases 1 to 5 equal the TRANSACTION_ constants, since
            // IBinder.FIRST_CALL_TRANSACTION is 1. Reordering either side would pair a client call
            // with the wrong method.
            switch (code) {
                case 1:
                    data.enforceInterface(descriptor);
                    boolean isRunning = this.isRunning();
                    // writeNoException must come before the payload, because the proxy calls
                    // readException first to consume that header and then reads the value.
                    reply.writeNoException();
                    // A boolean travels as an int: 1 for true, 0 for false. The proxy treats any
                    // nonzero value as true.
                    reply.writeInt(((isRunning) ? (1) : (0)));
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    result = this.getToken();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    result = this.getAppId();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    result = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    result = this.getPackageName();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
            }
            // Unknown codes go to Binder's default handling, which returns false for codes it does
            // not know.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order: isRunning 1,
         * getToken 2, getAppId 3, getVersion 4, getPackageName 5.
         */
        static final int TRANSACTION_isRunning = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getToken = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getAppId = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getPackageName = (IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Client-side marshaller that holds only the remote binder; every method performs one
         * synchronous round trip.
         */
        public static final class Proxy2 implements IStatusService {
            private android.os.IBinder remote;

            /**
             * Same scheme as Stub.decodeString but with its own first-byte and key constants, so
             * the two give different output for the same input and mode.
             */
            private static String decodeString(String miwen, int mode) {
                try {
                    int mn = 0;
                    int length = miwen.length() / 2;
                    String hex = "";
                    char[] c = miwen.toCharArray();
                    byte[] b = new byte[length];
                    int index;
                    for (index = 0; index < length; index++) {
                        mn = (index << 1);
                        b[index] = (byte) ((hex.indexOf(c[mn]) << 0x4) | hex.indexOf(c[mn + 1]));
                    }
                    byte key = (byte) (0x2c ^ mode);
                    b[mn = 0] = (byte) (b[mn] ^ 0x75);
                    byte dec = b[mn];
                    for (index = 1; index < length; index++) {
                        b[index] = (byte) (dec ^ b[index] ^ key);
                        dec = b[index];
                    }
                    return new String(b, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public Proxy2(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            /**
             * Obtains two pooled Parcels, writes the interface token, and calls transact with
             * flags 0, so the caller blocks until the service replies. readException rethrows an
             * exception the service reported, and only then is the int read and mapped to a
             * boolean. The finally block recycles both Parcels even on an exception or early
             * return, so they must not be used afterwards.
             */
            @Override
            public boolean isRunning() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(decodeString("", 24));
                    boolean status = remote.transact(Stub.TRANSACTION_isRunning, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isRunning();
                    }
                    reply.readException();
                    result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Same round trip as isRunning but reads a String, which is null if the service wrote
             * null.
             */
            @Override
            public java.lang.String getToken() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String result;
                try {
                    data.writeInterfaceToken(decodeString("", 81));
                    boolean status = remote.transact(Stub.TRANSACTION_getToken, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getToken();
                    }
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Same sequence as getToken; only the transaction code and the key passed to
             * decodeString differ.
             */
            @Override
            public java.lang.String getAppId() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String result;
                try {
                    data.writeInterfaceToken(decodeString("", 119));
                    boolean status = remote.transact(Stub.TRANSACTION_getAppId, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAppId();
                    }
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Same sequence as getToken, using TRANSACTION_getVersion.
             */
            @Override
            public java.lang.String getVersion() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String result;
                try {
                    data.writeInterfaceToken(decodeString("", 64));
                    boolean status = remote.transact(Stub.TRANSACTION_getVersion, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Same sequence as getToken, using TRANSACTION_getPackageName, the fifth code.
             */
            @Override
            public java.lang.String getPackageName() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String result;
                try {
                    data.writeInterfaceToken(decodeString("", 45));
                    boolean status = remote.transact(Stub.TRANSACTION_getPackageName, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPackageName();
                    }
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

    /**
     * Through Proxy2, each of these methods throws RemoteException when the binder call fails, for
     * example after the service process has died.
     */
    public java.lang.String getPackageName() throws android.os.RemoteException;

    /**
     * Answered by transaction 1 and carried as an int in the reply.
     */
    public boolean isRunning() throws android.os.RemoteException;

    /**
     * get token
     */
    public java.lang.String getToken() throws android.os.RemoteException;

    /**
     * get appid
     */
    public java.lang.String getAppId() throws android.os.RemoteException;

    /**
     * Answered by transaction 4; the returned String may be null.
     */
    public java.lang.String getVersion() throws android.os.RemoteException;
}
