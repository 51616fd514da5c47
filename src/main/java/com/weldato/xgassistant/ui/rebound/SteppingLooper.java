package com.weldato.xgassistant.ui.rebound;

public class SteppingLooper extends SpringLooper {

    private long mLastTime;

    private boolean mStarted;

    public SteppingLooper() {
    }

    @Override
    public void start() {
        this.mStarted = true;
        // The clock restarts at 0, so the times passed to loop count from this start.
        this.mLastTime = 0;
    }

    /**
     * Advances the spring system by the given interval.
     *
     * @return whether the spring system is idle afterwards
     */
    public boolean step(long elapsedMilliseconds) {
        // False here means the looper is not running, not that the system is busy.
        if (mSpringSystem == null || !mStarted) {
            return false;
        }

        // Time accumulates across steps: two 16 ms steps pass 16, then 32.
        long time = mLastTime + elapsedMilliseconds;
        this.mSpringSystem.loop(time);
        this.mLastTime = time;
        return mSpringSystem.getIsIdle();
    }

    @Override
    public void stop() {
        this.mStarted = false;
    }
}
