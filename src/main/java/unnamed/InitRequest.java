package unnamed;

/** The refresh layout a refresh header, footer or listener is attached to. */
public interface InitRequest {
}
