package unnamed;

/** A native ad view whose layout shows a state (countdown, progress) as well. */
public interface IStatusLayout extends NativeAdLayout {
}
