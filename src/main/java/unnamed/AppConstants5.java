/*
 * Holds one decoded name string and a fixed default integer code.
 */
package unnamed;

public class AppConstants5
{
    public static final String NAME = StringDecryptor.decode(new byte[] {

    }, new byte[] {

    });
    
    public static final int DEFAULT_CODE = 1008;
}
