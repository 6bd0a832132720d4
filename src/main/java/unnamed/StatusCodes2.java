/*
 * Groups a single error code constant, 10005, under a nested ErrorCodes interface.
 */
package unnamed;

public interface StatusCodes2 {

    interface ErrorCodes {
        int errorCode = 10005;
    }

}
