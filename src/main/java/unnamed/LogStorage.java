package unnamed;

/** Where LogUtil3 writes the lines it is asked to keep in a file. */
public class LogStorage {
    public static class Config {
        public static String logFilePath;
    }
}
