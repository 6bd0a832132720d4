package unnamed;

/** The load trace under the name the chain code uses. */
public class LogBuilder extends LogBuffer {
}
