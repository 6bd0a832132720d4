/*
 * Groups integer status codes under constant names, for use by other code.
 */
package unnamed;

public interface AdStatusCodes {

    int STATUS_5 = 5;

    int STATUS_6 = 6;
    int STATUS_7 = 7;

    int STATUS_10 = 10;
    int STATUS_10029 = 10029;
    int STATUS_10030 = 10030;

}
