package com.unity3d.scar.adapter.common;

/**
 * Counts the signal requests of one collection down; the last to end runs the done action.
 */
public class a_2
{
    private int pending;
    private Runnable done;

    public a_2(int requests, Runnable done)
    {
        this.pending = requests;
        this.done = done;
    }

    /**
     * Called once when a signal request ends, whether it succeeded or failed.
     */
    public void a()
    {
        if (--pending == 0)
        {
            done.run();
        }
    }
}
