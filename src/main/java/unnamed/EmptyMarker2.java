package unnamed;

/**
 * 空接口标记
 */
public interface EmptyMarker2 {

}
