/*
 * Turns a byte length into a size level from 1 to 5. Each upper bound is exclusive, so a length of
 * exactly 1 MB is level 2. The other three arguments are ignored.
 */
package unnamed;

/**
 * 根据大小返回等级
 */
public class ByteSizeLevelProvider implements DownloadHelper.ErrorCodeMapper {

    private static final long ONE_MB = 1024 * 1024;
    private static final long FIVE_MB = 5 * 1024 * 1024;
    private static final long FIFTY_MB = 50 * 1024 * 1024;
    private static final long HUNDRED_MB = 100 * 1024 * 1024;

    @Override
    public int mapErrorCode(int what, String str1, String str2, long length) {
        int level;

        // The checks run from the smallest bound up, so the first bound the length falls under
        // decides the level. For example, 3 MB (3,145,728) is not under 1 MB but is under 5 MB, so
        // it gives 2. Anything of 100 MB or more gives 5.
        if (length < ONE_MB) {
            level = 1;
        } else if (length < FIVE_MB) {
            level = 2;
        } else if (length < FIFTY_MB) {
            level = 3;
        } else if (length < HUNDRED_MB) {
            level = 4;
        } else {
            level = 5;
        }
        return level;
    }

}
