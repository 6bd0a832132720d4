package unnamed;

/** Takes one value: the params to fill in, or the parsed answer. */
public interface ResponseConsumer<T> {
    void accept(T value);
}
