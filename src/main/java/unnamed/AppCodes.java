/*
 * Holds integer code constants in two nested interfaces, one for request codes and one for error
 * codes, with no methods or state. Interface fields are implicitly public, static and final, so
 * callers read them as compile-time constants such as AppCodes.ErrorCodes.ERROR_40001.
 */
package unnamed;

/**
 * 应用使用到的一系列的返回码定义
 *
 */

public class AppCodes {

    /**
     * Request codes are all four-digit values, listed in no numeric order, and each name repeats
     * its own value.
     */
    public interface RequestCodes {
        int REQUEST_2002 = 2002;
        int REQUEST_2004 = 2004;
        int REQUEST_8887 = 8887;
        int REQUEST_2003 = 2003;
        int REQUEST_3001 = 3001;
        int REQUEST_8888 = 8888;
        int REQUEST_2005 = 2005;
        int REQUEST_1001 = 1001;
        int REQUEST_3002 = 3002;
        int REQUEST_2001 = 2001;
        int REQUEST_9999 = 9999;
        int REQUEST_7777 = 7777;
        int REQUEST_1000 = 1000;
        int REQUEST_1003 = 1003;
        int REQUEST_2007 = 2007;
        int REQUEST_2006 = 2006;
        int REQUEST_1002 = 1002;
        int REQUEST_2015 = 2015;
        int REQUEST_2014 = 2014;
        int REQUEST_1008 = 1008;
        int REQUEST_3838 = 3838;
    }

    /**
     * 错误码定义
     */
    public interface ErrorCodes {
        /**
         * Error codes are all five-digit values, so no error code collides with any four-digit
         * request code above.
         */
        int ERROR_40313 = 40313;
        int ERROR_45001 = 45001;
        int ERROR_40103 = 40103;
        int ERROR_45000 = 45000;
        int ERROR_40001 = 40001;
        int ERROR_44001 = 44001;
        int ERROR_40303 = 40303;
        int ERROR_40210 = 40210;
        int ERROR_40102 = 40102;
        int ERROR_40301 = 40301;
        int ERROR_40302 = 40302;
        int ERROR_40305 = 40305;
        int ERROR_40304 = 40304;
        int ERROR_40306 = 40306;
        int ERROR_40201 = 40201;
    }


}
