package unnamed;

/** Ad event listener; the callbacks are those of {@link AdCallback2}. */
public interface AdListener extends AdCallback2 {
}
