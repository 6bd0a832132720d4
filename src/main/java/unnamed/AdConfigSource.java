/*
 * Groups ResultCallback11 and AdSourceCallback into one interface without adding members.
 */
package unnamed;

public interface AdConfigSource extends ResultCallback11, AdSourceCallback {

}
