/*
 * Status codes for download tasks as byte constants, negative for error and cancel states and
 * non-negative for progress states, plus two transition checks and sign helpers. isValidTransit
 * lists the moves it allows; isBlockedTransit works the other way, listing moves it rules out and
 * returning true for everything else. Both refuse any move out of a negative status, and both let
 * done and waiting move to themselves while other same-status pairs are refused.
 */
package unnamed;

public class StatusRules {

  public final static byte statusPending = 0;
  public final static byte statusStarted = 1;
  public final static byte statusRunning = 2;
  public final static byte statusPaused = 4;

  public final static byte statusDone = 3;

  public final static byte statusRetrying = 6;

  public final static byte statusError = -2;

  public final static byte statusFailedFatal = -3;

  public final static byte statusRetryable = -4;


  public final static byte statusSaved = 11;


  public final static byte statusReady = 10;


  public final static byte statusCancelled = -1;


  public final static byte statusWaiting = 5;

  /**
   * Whether a task in {@code currentStatus} may move to {@code status}.
   */
  public static boolean isValidTransit(final int currentStatus, final int status) {
    // A same-status pair passes this gate only for done or waiting; for example running to running
    // returns false, while done to done reaches the switches and returns true.
    if ((currentStatus == statusDone || currentStatus == statusWaiting) || currentStatus != status) {
      if (!isNegative(currentStatus)) {
        // From any non-negative status, error and cancelled are reachable, checked before the
        // per-status table.
        switch (status) {
          case statusError:
          case statusCancelled:
            return true;
        }

        // Statuses without a case here, such as paused, can only move to error or cancelled.
        switch (currentStatus) {
          case statusPending:
            switch (status) {
              case statusReady:
                return true;
            }
            break;

          case statusStarted:
            switch (status) {
              case statusRetrying:
                return true;
            }
            break;

          case statusReady:
            switch (status) {
              case statusSaved:
                return true;
            }
            break;

          case statusSaved:
            switch (status) {
              case statusRetryable:
              case statusFailedFatal:
              case statusStarted:
                return true;
            }
            break;
          case statusRunning:
          case statusDone:
            switch (status) {
              case statusFailedFatal:
              case statusDone:
              case statusWaiting:
                return true;
            }
            break;

          case statusWaiting:
          case statusRetrying:
            switch (status) {
              case statusRunning:
              case statusWaiting:
                return true;
            }
        }

      }
    }
    return false;
  }

  /**
   * Whether the move from {@code currentStatus} to {@code status} is not ruled out.
   */
  public static boolean isBlockedTransit(final int currentStatus, final int status) {
    if ((currentStatus != statusDone && currentStatus != statusWaiting) && currentStatus == status) {
      return false;
    } else {
      boolean found = false;
      if (isNegative(currentStatus)) {
        return false;
      } else {
        // From started through retrying (1 to 6, including paused), moves to ready or saved (10 to
        // 11) are ruled out; for example running to saved returns false.
        if (currentStatus >= statusStarted && currentStatus <= statusRetrying
            && status >= statusReady && status <= statusSaved) {
          return false;
        } else {
          switch (currentStatus) {
            // Each case falls through: listed targets set found and drop into default, which
            // returns !found, so listed targets give false and all others true; for example
            // running to pending gives false, running to done gives true.
            case statusStarted:
              switch (status) {
                case statusPending:
                  found = true;
                default:
                  return !found;
              }
            case statusRunning:
              switch (status) {
                case statusPending:
                case statusStarted:
                case statusRetrying:
                  found = true;
                default:
                  return !found;
              }
            case statusDone:
              switch (status) {
                case statusPending:
                case statusStarted:
                case statusRunning:
                case statusRetrying:
                  found = true;
                default:
                  return !found;
              }
            case statusWaiting:
              switch (status) {
                case statusStarted:
                case statusRetrying:
                  found = true;
                default:
                  return !found;
              }
            case statusRetrying:
              switch (status) {
                case statusPending:
                case statusStarted:
                  found = true;
                default:
                  return !found;
              }
            // Statuses with no case here, such as pending, paused, ready and saved, allow every
            // move that got this far.
            default:
              return true;
          }
        }
      }
    }
  }


  /**
   * True only for pending or done; every other status, including error and cancelled, gives false.
   */
  public static boolean isTerminal(DownloadTask2 task) {
    return task.getStatus() == statusPending || task.getStatus() == statusDone;
  }

  /**
   * Pending (0) is neither positive nor negative.
   */
  public static boolean isPositive(final int currentStatus) {
    return currentStatus > 0;
  }

  public static boolean isNegative(final int currentStatus) {
    return currentStatus < 0;
  }


}
