/*
 * Groups four string constants under the nested interfaces Events, EventDetails, Preferences and
 * Keys, each produced at class initialization by StringDecryptor.decrypt.
 */
package unnamed;

/**
 * 常量接口，包含应用中使用的各种常量定义
 */
public interface Constants2 {
	
	interface Events {
		String VALUE = StringDecryptor.decrypt(new byte[]{},
				new byte[]{});
		
		interface EventDetails {
			String VALUE = StringDecryptor.decrypt(new byte[]{},
					new byte[]{});
		}
	}
	
	interface Preferences {
		String VALUE = StringDecryptor.decrypt(new byte[]{},
				new byte[]{});
		
		interface Keys {
			String VALUE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		}
	}
}
