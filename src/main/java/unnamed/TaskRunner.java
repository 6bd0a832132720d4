package unnamed;

/** The ad core's name for {@link HandlerUtils}: the same main/background posting calls. */
public class TaskRunner extends HandlerUtils {
}
