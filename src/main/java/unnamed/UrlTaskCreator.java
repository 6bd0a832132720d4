/*
 * Abstract factory turning a download URL into an UpdateInfo request; implementations may throw
 * any exception.
 */
package unnamed;

public abstract class UrlTaskCreator {
    public abstract UpdateInfo create(String downloadUrl) throws Exception;
}
