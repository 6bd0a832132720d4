/*
 * Declares a six-method string query service carried over Android Binder, in the shape of an AIDL
 * interface. Stub is the receiving side: onTransact checks the interface token, reads a string
 * argument where there is one, calls the matching abstract method and writes a no-exception marker
 * plus the result. Proxy2 is the sending side: each method writes a token and its arguments into a
 * Parcel, calls transact with a code that must match a case in onTransact, and reads the reply
 * back. asInterface chooses between a same-process implementation and a new Proxy2.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStringService extends IInterface {

    public static abstract class Stub extends Binder implements RemoteStringService {
        static {
            decodeString("", 108);
        }

        /**
         * Returns null here, so the proxies' fallback on a false transact result is never used and
         * they go on to read the reply.
         */
        public static RemoteStringService getDefaultImpl() {
            return null;
        }

        /**
         * queryLocalInterface returns the object itself when the binder lives in this process, so
         * calls skip parceling. A remote binder is wrapped in a new Proxy2 on each call.
         */
        public static RemoteStringService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decodeString("", 76));
            if (iin != null && iin instanceof RemoteStringService) {
                return (RemoteStringService) iin;
            }
            return new Proxy2(obj);
        }

        /**
         * Turns each pair of characters into one byte, using their positions in a lookup string as
         * high and low nibbles. It then undoes a chained XOR and builds a String with the named
         * charset.
         */
        private static String decodeString(String s, int decryptKey) {
            try {
                int n = s.length();
                int byteLength = n / 2;
                char[] chars = s.toCharArray();
                byte[] data = new byte[byteLength];
                for (int i = 0; i < byteLength; i++) {
                    byte high = (byte) ("".indexOf(chars[i * 2]) << 4);
                    byte low = (byte) "".indexOf(chars[i * 2 + 1]);
                    data[i] = (byte) (high | low);
                }

                // Example: decryptKey 108 is 0x6C, and 0x6C ^ 0x32 gives 0x5E, so each later byte
                // is XORed with 0x5E.
                byte key = (byte) (decryptKey ^ 0x32);
                data[0] = (byte) (data[0] ^ 0x71);
                byte prev = data[0];
                // Each output byte is the previous output XOR the current encoded byte XOR key. So
                // out1 = out0 ^ e1 ^ key and out2 = out1 ^ e2 ^ key, and changing one encoded byte
                // alters every later character.
                for (int i = 1; i < byteLength; i++) {
                    byte current = data[i];
                    prev = (byte) (prev ^ current ^ key);
                    data[i] = prev;
                }
                return new String(data, "");
            } catch (Exception e) {
                // Any exception, such as an index out of range or an unsupported charset name, is
                // printed and turned into an empty result instead of propagating.
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Codes 1 to 6 map to queryUserInfo, queryAppConfig, queryAdConfig, queryStatus,
         * isAvailable and getVersion, matching the codes Proxy2 sends. enforceInterface throws
         * SecurityException when the caller's token differs from descriptor.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeString("", 82);
            switch (code) {
                case 1:
                    data.enforceInterface(descriptor);
                    String _arg0_1 = data.readString();
                    String _result_1 = this.queryUserInfo(_arg0_1);
                    reply.writeNoException();
                    reply.writeString(_result_1);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    String _arg0_2 = data.readString();
                    String _result_2 = this.queryAppConfig(_arg0_2);
                    reply.writeNoException();
                    reply.writeString(_result_2);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    String _arg0_3 = data.readString();
                    String _result_3 = this.queryAdConfig(_arg0_3);
                    reply.writeNoException();
                    reply.writeString(_result_3);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    String _arg0_4 = data.readString();
                    String _result_4 = this.queryStatus(_arg0_4);
                    reply.writeNoException();
                    reply.writeString(_result_4);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    boolean _result_5 = this.isAvailable();
                    reply.writeNoException();
                    // A boolean travels as an int: 1 for true, 0 for false, which isAvailable in
                    // Proxy2 reads back.
                    reply.writeInt(_result_5 ? 1 : 0);
                    return true;
                case 6:
                    data.enforceInterface(descriptor);
                    String _result_6 = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(_result_6);
                    return true;
                // The framework's interface query is answered with the descriptor alone. It needs
                // no token check.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                // Unknown codes go to Binder's default handling, which returns false for codes it
                // does not recognise.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class Proxy2 implements RemoteStringService {
            /**
             * The binder every transact goes through. asBinder also returns it.
             */
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            /**
             * Same decoding as Stub.decodeString but with different constants. Example: decryptKey
             * 21 is 0x15, and 0x15 ^ 0x42 gives 0x57 as the chaining key, while the first byte is
             * XORed with 0x53.
             */
            private static String decodeString(String s, int decryptKey) {
                try {
                    int n = s.length();
                    int byteLength = n / 2;
                    char[] chars = s.toCharArray();
                    byte[] data = new byte[byteLength];
                    for (int i = 0; i < byteLength; i++) {
                        byte high = (byte) ("".indexOf(chars[i * 2]) << 4);
                        byte low = (byte) "".indexOf(chars[i * 2 + 1]);
                        data[i] = (byte) (high | low);
                    }

                    byte key = (byte) (decryptKey ^ 0x42);
                    data[0] = (byte) (data[0] ^ 0x53);
                    byte prev = data[0];
                    for (int i = 1; i < byteLength; i++) {
                        byte current = data[i];
                        prev = (byte) (prev ^ current ^ key);
                        data[i] = prev;
                    }
                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            /**
             * Sends code 4 with one string and blocks until the stub replies. The other five
             * methods follow the same write, transact, read and recycle steps.
             */
            @Override
            public final String queryStatus(String arg0) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 21));
                    _data.writeString(arg0);
                    // Flags 0 make this a two-way call that waits for the reply Parcel to be
                    // filled.
                    boolean _status = remote.transact(4, _data, _reply, 0);
                    if (!_status && RemoteStringService.Stub.getDefaultImpl() != null) {
                        return RemoteStringService.Stub.getDefaultImpl().queryStatus(arg0);
                    }
                    // Rethrows an exception the stub wrote in place of writeNoException. Only
                    // after that is the string result read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryAppConfig(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 84));
                    _data.writeString(key);
                    boolean _status = remote.transact(2, _data, _reply, 0);
                    if (!_status && RemoteStringService.Stub.getDefaultImpl() != null) {
                        return RemoteStringService.Stub.getDefaultImpl().queryAppConfig(key);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryUserInfo(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 69));
                    _data.writeString(key);
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if (!_status && RemoteStringService.Stub.getDefaultImpl() != null) {
                        return RemoteStringService.Stub.getDefaultImpl().queryUserInfo(key);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryAdConfig(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 22));
                    _data.writeString(key);
                    boolean _status = remote.transact(3, _data, _reply, 0);
                    if (!_status && RemoteStringService.Stub.getDefaultImpl() != null) {
                        return RemoteStringService.Stub.getDefaultImpl().queryAdConfig(key);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends code 5 with no arguments after the token.
             */
            @Override
            public final boolean isAvailable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 5));
                    boolean _status = remote.transact(5, _data, _reply, 0);
                    if (!_status && RemoteStringService.Stub.getDefaultImpl() != null) {
                        return RemoteStringService.Stub.getDefaultImpl().isAvailable();
                    }
                    _reply.readException();
                    // Any nonzero int reads as true, matching the 1 or 0 written in onTransact.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends code 6 with no arguments and returns the stub's string, which may be null if
             * the stub wrote null.
             */
            @Override
            public final String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 45));
                    boolean _status = remote.transact(6, _data, _reply, 0);
                    if (!_status && RemoteStringService.Stub.getDefaultImpl() != null) {
                        return RemoteStringService.Stub.getDefaultImpl().getVersion();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    String queryStatus(String status) throws RemoteException;

    String queryAppConfig(String key) throws RemoteException;

    String queryUserInfo(String key) throws RemoteException;

    String queryAdConfig(String config) throws RemoteException;

    boolean isAvailable() throws RemoteException;

    String getVersion() throws RemoteException;
}
