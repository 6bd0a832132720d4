/*
 * Defines a Binder IPC contract with three string calls and the two sides that carry them. A
 * client gets an implementation from Stub.asInterface: either the same-process object or a Proxy2,
 * which writes an interface token and the argument into a Parcel and calls transact. On the
 * service side, Stub.onTransact checks the token, reads the argument, calls the subclass's method
 * and writes the result. The codes must match on both sides: 1 is fetchInfo, 2 is submitInfo and 3
 * is queryInfo, and the reply is read in the same order it is written.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    String queryInfo(String id) throws RemoteException;

    String submitInfo(String content) throws RemoteException;

    String fetchInfo() throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements IRemoteService {

        static {
            decodeString("", 116);
        }

        /**
         * Cast an IBinder object into an IRemoteService interface, generating a proxy if needed.
         */
        public static IRemoteService asInterface(android.os.IBinder obj) {
            // A null binder gives a null service rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // Finds a same-process object registered under this descriptor, so local callers skip
            // Parcel marshalling; otherwise the binder is wrapped in a Proxy2.
            android.os.IInterface iin = obj.queryLocalInterface(decodeString("", 104));
            if (((iin != null) && (iin instanceof IRemoteService))) {
                return ((IRemoteService) iin);
            }
            return new Stub.Proxy2(obj);
        }

        /**
         * Returns the default implementation of this service method.
         */
        public static IRemoteService getDefaultImpl() {
            // Always null, so the fallback branch in each Proxy2 method is never taken, and a
            // false transact result goes on to readException.
            return null;
        }

        /**
         * Each pair of characters becomes one byte, with the first character's index in the lookup
         * string as the high nibble and the second's as the low nibble; an odd trailing character
         * is dropped. Bytes are then unchained: the first is XORed with 0x7A, and each later one
         * with the previous decoded byte and customKey ^ 0x71. For example, key 116 gives 0x05,
         * and raw bytes 0x7B, 0x10 decode to 0x01 and then 0x01^0x10^0x05 = 0x14. Any exception
         * yields an empty string.
         */
        private static String decodeString(String encryptedMsg2, int customKey)
        {
            try {
                //把16进制字符串分割成字节
                String encryptedMsg = "";
                int count = encryptedMsg2.length() / 2;
                char[] enBytes = encryptedMsg2.toCharArray();
                byte[] deByte = new byte[count];
                for (int i = 0; i < count; i++) {
                    deByte[i] = (byte) (encryptedMsg.indexOf(enBytes[2 * i + 1]) | (encryptedMsg.indexOf(enBytes[2 * i]) << 4));
                }
                //1.利用密钥和异或运算，还原字节
                byte tempEnByte = (byte) (customKey ^ 0x71);
                deByte[0] ^= 0x7A;
                byte previous = deByte[0];
                for (int i = 1; i < count; i++) {
                    deByte[i] = (byte) (previous ^ deByte[i] ^ tempEnByte);
                    previous = deByte[i];
                }
                //4.还原字符串
                return new String(deByte, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Decoded again on every transaction; enforceInterface throws SecurityException when
            // the caller's token differs from it.
            java.lang.String descriptor = decodeString("", 30);
            switch (code) {
                // Binder's interface query is answered with the descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case 1: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.fetchInfo();
                    // No-exception marker first, then the result, matching the proxy's
                    // readException followed by readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.submitInfo(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.queryInfo(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling, which covers system transactions and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy2 implements IRemoteService {
            private android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            /**
             * Uses its own constants, 0x26 and 0x11, so a given key decodes differently here than
             * in Stub; each proxy token must still equal the descriptor that onTransact enforces.
             */
            private static String decodeString(String encryptedMsg2, int customKey)
            {
                try {
                    //把16进制字符串分割成字节
                    String encryptedMsg = "";
                    int count = encryptedMsg2.length() / 2;
                    char[] enBytes = encryptedMsg2.toCharArray();
                    byte[] deByte = new byte[count];
                    for (int i = 0; i < count; i++) {
                        deByte[i] = (byte) (encryptedMsg.indexOf(enBytes[2 * i + 1]) | (encryptedMsg.indexOf(enBytes[2 * i]) << 4));
                    }
                    //1.利用密钥和异或运算，还原字节
                    byte tempEnByte = (byte) (customKey ^ 0x26);
                    deByte[0] ^= 0x11;
                    byte previous = deByte[0];
                    for (int i = 1; i < count; i++) {
                        deByte[i] = (byte) (previous ^ deByte[i] ^ tempEnByte);
                        previous = deByte[i];
                    }
                    //4.还原字符串
                    return new String(deByte, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public java.lang.String fetchInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 100));
                    // Flags 0 makes a blocking two-way call that returns once the service has
                    // written the reply.
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchInfo();
                    }
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String submitInfo(java.lang.String content) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 54));
                    _data.writeString(content);
                    // Code 2 must match the submitInfo case in onTransact, and the argument is
                    // written after the token in the order the stub reads it.
                    boolean _status = mRemote.transact(2, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().submitInfo(content);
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
            public java.lang.String queryInfo(java.lang.String id) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 45));
                    _data.writeString(id);
                    // Code 3 routes to queryInfo on the service side.
                    boolean _status = mRemote.transact(3, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryInfo(id);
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

}
