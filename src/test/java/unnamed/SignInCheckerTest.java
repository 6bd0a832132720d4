/*
 * Pins the daily sign-in rules: no sign-in without recorded progress, and five fixed resolveStatus
 * outcomes.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Daily sign-in: nothing recorded yet means no sign-in; the first-day/first-status rules decide the state. */
@RunWith(RobolectricTestRunner.class)
public class SignInCheckerTest {

    @Test
    public void signInFollowsRecordedProgress() {
        // In a fresh test state nothing is recorded, so the attempt reports false.
        assertFalse(SignInChecker.trySignIn(true));
        // Any change to resolveStatus must keep each of these five results.
        assertTrue(SignInChecker.resolveStatus(0, 0, 2, 2));
        assertFalse(SignInChecker.resolveStatus(0, 1, 2, 2));
        assertTrue(SignInChecker.resolveStatus(1, 1, 1, 1));
        assertTrue(SignInChecker.resolveStatus(2, 2, 5, 0));
        assertFalse(SignInChecker.resolveStatus(3, 0, 5, 5));
    }
}
