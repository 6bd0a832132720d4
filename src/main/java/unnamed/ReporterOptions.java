package unnamed;

/** Settings handed to the {@link EventReporter3}; built once by the stats reporter. */
public final class ReporterOptions {
    public ReporterOptions build() {
        return this;
    }
}
