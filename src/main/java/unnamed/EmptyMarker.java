package unnamed;

/**
 * 没有属性和方法的空接口，作为一种标识
 *
 */
public interface EmptyMarker {
}
