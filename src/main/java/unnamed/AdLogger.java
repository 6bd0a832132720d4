package unnamed;

/** The ad core's name for {@link LogUtil3}: the same static logging calls. */
public class AdLogger extends LogUtil3 {
}
