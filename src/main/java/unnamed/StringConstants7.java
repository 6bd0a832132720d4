/*
 * Groups string fields whose values each come from a StringDecryptor.decode call on two byte
 * arrays: a top-level pair, a DisplayStrings set and a LegacyStrings entry. The values come from a
 * method call rather than literals, so they are not compile-time constants. Callers read them at
 * run time, and each decode runs once, when its interface is initialized.
 */
package unnamed;

public interface StringConstants7 {

    /**
     * Interface fields are implicitly public, static and final, so this is evaluated once and
     * cannot be reassigned.
     */
    String firstConstant = StringDecryptor.decode(
            new byte[] {},new byte[] {});

    String secondConstant = StringDecryptor.decode(
            new byte[] {},new byte[] {});

    /**
     * A nested interface is initialized on its own, so reading one of these labels runs only the
     * 27 decode calls below, not the outer pair.
     */
    interface DisplayStrings {

        String label01 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label02 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label03 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label04 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label05 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label06 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label07 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label08 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label09 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label10 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label11 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label12 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label13 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label14 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label15 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label16 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label17 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label18 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label19 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label20 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label21 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label22 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label23 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label24 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label25 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        String label26 = StringDecryptor.decode(
                new byte[] {},new byte[] {});

        /**
         * Last of the display labels; a label added here is decoded along with the rest on first
         * access to DisplayStrings.
         */
        String label27 = StringDecryptor.decode(
                new byte[] {},new byte[] {});
    }

    /**
     * Like DisplayStrings, this nested interface initializes independently, so touching its field
     * triggers only its single decode call.
     */
    interface LegacyStrings {

        String constant = StringDecryptor.decode(
                new byte[] {},new byte[] {});
    }
}
