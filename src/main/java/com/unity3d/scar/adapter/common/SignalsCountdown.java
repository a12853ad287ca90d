package com.unity3d.scar.adapter.common;

/**
 * Counts the signal requests of one collection down; the last to end runs the done action.
 */
public class SignalsCountdown
{
    private int pending;
    private Runnable done;

    public SignalsCountdown(int requests, Runnable done)
    {
        this.pending = requests;
        this.done = done;
    }

    /**
     * Called once when a signal request ends, whether it succeeded or failed.
     */
    public void countDown()
    {
        if (--pending == 0)
        {
            done.run();
        }
    }
}
