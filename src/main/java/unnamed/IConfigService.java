/*
 * Binder interface with two calls: one returns a token string and one returns a boolean flag. Stub
 * turns incoming transactions into calls on the implementing service and writes the results into
 * the reply parcel. Proxy2 does the reverse on the client side: it writes the interface token,
 * sends the transaction code, then reads the exception header and the result. asInterface returns
 * the local object when the binder is in the same process and otherwise wraps it in Proxy2. Each
 * side builds the descriptor with its own decoder, and enforceInterface only passes when both
 * produce the same string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConfigService extends IInterface
{
    boolean isEnabled() throws RemoteException;

    String getToken() throws RemoteException;

    public abstract static class Stub extends Binder implements IConfigService
    {
        /**
         * Transaction codes shared by Stub and Proxy2. Changing one side alone would route calls
         * to the wrong method.
         */
        static final int TRANSACTION_getToken = 1;
        static final int TRANSACTION_isEnabled = 2;
        static {
            decodeStubString("", 17);
        }

        /**
         * Converts the input to bytes, two characters per byte and high nibble first, using each
         * character's position in sSrc. The first byte is XORed with 0x7c. Each later byte is
         * XORed with the previous plain byte and with mask. For example, key 17 gives mask 0x11 ^
         * 0x26 = 0x37. Any exception is printed, and an empty string is returned.
         */
        private static String decodeStubString(String s, int key){
            try{
                final int length = s.length() / 2;
                char[] charArray = s.toCharArray();
                byte[] array = new byte[length];
                String sSrc = "";
                int i = 0;
                while (i < length) {
                    final int pos = i << 1;
                    final byte value = (byte)((sSrc.indexOf(charArray[pos]) << 4) | sSrc.indexOf(charArray[pos + 1]));
                    array[i] = value;
                    ++i;
                }
                final byte mask = (byte)(key ^ 0x26);
                //对首字符与0x7c进行异或，计算出首字符明文
                array[0] ^= 0x7c;
                //Byte b = 首字节明文
                byte b = array[0];
                int n = 1;
                //顺序异或还原剩余字节
                while (n < length) {
                    //array[n] = b ^ array[n] ^ mask;
                    final byte cipher = array[n];
                    // b holds the previous plain byte, so bytes must be restored in order from
                    // index 1 upward. Each result feeds the next step.
                    final byte plain = (byte)(b ^ (cipher ^ mask));
                    array[n] = plain;
                    b = array[n];
                    ++n;
                }
                return new String(array, "");
            }catch (Exception e){
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Cast an IBinder object into an IConfigService interface,
         * generating a proxy if needed.
         */
        public static IConfigService asInterface(IBinder iBinder) {
            // A null binder yields a null interface instead of a proxy.
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns the object itself when the binder lives in this process,
            // which skips parceling entirely.
            IInterface iInterface = iBinder.queryLocalInterface(decodeStubString("", 69));
            if (iInterface != null && iInterface instanceof IConfigService) {
                return (IConfigService) iInterface;
            }
            return new Proxy2(iBinder);
        }

        public static IConfigService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String s = decodeStubString("", 121);
            // Dispatch works as follows: code 1 runs getToken, code 2 runs isEnabled, and
            // INTERFACE_TRANSACTION replies with the descriptor. Any other code goes to the
            // default Binder handling.
            if (i != TRANSACTION_getToken) {
                if (i != TRANSACTION_isEnabled) {
                    if (i == INTERFACE_TRANSACTION) {
                        parcel2.writeString(s);
                        return true;
                    }
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                // enforceInterface checks that the caller wrote the same descriptor before the
                // service method runs.
                parcel.enforceInterface(s);
                boolean isEnabled = this.isEnabled();
                // The no-exception header is written before the result, so the proxy's
                // readException finds it first. The boolean travels as int 1 or 0.
                parcel2.writeNoException();
                parcel2.writeInt(isEnabled ? 1 : 0);
                return true;
            }
            parcel.enforceInterface(s);
            String token = this.getToken();
            parcel2.writeNoException();
            parcel2.writeString(token);
            return true;
        }

        public static final class Proxy2 implements IConfigService {
            private IBinder remote;

            public Proxy2(IBinder remote2) {
                this.remote = remote2;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            /**
             * Same decoding scheme as the Stub's, but the first byte is XORed with 0x7a and mask
             * is key ^ 0x38. For example, key 124 gives 0x7C ^ 0x38 = 0x44.
             */
            private static String decodeProxyString(String s, int key){
                try{
                    final int j = s.length() / 2;
                    char[] charArray = s.toCharArray();
                    byte[] array = new byte[j];
                    String sSrc = "";
                    int i = 0;
                    while (i < j) {
                        final int pos = i << 1;
                        final byte value = (byte)((sSrc.indexOf(charArray[pos]) << 4) | sSrc.indexOf(charArray[pos + 1]));
                        array[i] = value;
                        ++i;
                    }
                    final byte mask = (byte)(key ^ 0x38);
                    //对首字符与0x7a进行异或，计算出首字符明文
                    array[0] ^= 0x7a;
                    //Byte b = 首字节明文
                    byte b = array[0];
                    i = 1;
                    //顺序异或还原剩余字节
                    while (i < j) {
                        //array[i] = b ^ array[i] ^ mask;
                        final byte cipher = array[i];
                        final byte plain = (byte)(b ^ (cipher ^ mask));
                        array[i] = plain;
                        b = array[i];
                        ++i;
                    }
                    return new String(array, "");
                }catch (Exception e){
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final String getToken() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeProxyString("", 124));
                    // Because getDefaultImpl returns null, a transact that returns false still
                    // falls through to reading the reply.
                    if (!remote.transact(TRANSACTION_getToken, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getToken();
                    }
                    // readException rethrows any exception the service reported, before the result
                    // is read. The read order mirrors the Stub's write order.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when the call
                    // throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeProxyString("", 27));
                    if (!remote.transact(TRANSACTION_isEnabled, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isEnabled();
                    }
                    obtain2.readException();
                    // Any nonzero int maps back to true, matching the 1 or 0 the Stub writes.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }


}
