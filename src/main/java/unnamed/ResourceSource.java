/*
 * Joins RefreshListener and OnRefreshListener into one type without adding any members.
 */
package unnamed;

public interface ResourceSource extends RefreshListener, OnRefreshListener {
}
