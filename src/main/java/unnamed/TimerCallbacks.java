package unnamed;

public interface TimerCallbacks {

    /**
     * Callbacks for updating the stopwatch.
     */
    public interface StopwatchCallback {

        /**
         * Prepare for a new stopwatch.
         */
        void reset();

        /**
         * Starts the stopwatch.
         * 
         * @param time
         *            The time to start from.
         */
        void start(long time);

        /**
         * Pauses the stopwatch.
         * 
         * @param time
         *            The time to set the paused state to.
         */
        void pause(long time);

        /**
         * Ends the stopwatch and sets the final time.
         * 
         * @param time
         *            The final time.
         */
        void end(long time);
    }

    /**
     * Callbacks for updating the speed.
     */
    public interface SpeedCallback {

        /**
         * Sets the speed meter.
         * 
         * @param speed
         *            The speed.
         */
        void setSpeed(int speed);
        
        /**
         * Gets the speed meter.
         * 
         * @return the current speed
         */
        int getSpeed();
    }
}
