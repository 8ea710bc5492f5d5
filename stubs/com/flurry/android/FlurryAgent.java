package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the Flurry analytics agent: the service is not rebuilt. It keeps its session state
 * in memory, sends nothing anywhere, and does its session work through SessionTask.
 */
public final class FlurryAgent {

    private static final FlurryAgent agent = new FlurryAgent();

    /** Set by the one-time setup. */
    boolean u_2;
    private int openSessions;

    public static void onStartSession(Context context, String apiKey) {
        new SessionTask(agent, context, true).run();
    }

    public static void onEndSession(Context context) {
        new SessionTask(agent, context, false).run();
    }

    void u(Context context) {
        u_2 = true;
    }

    void u(Context context, boolean start) {
        openSessions += start ? 1 : -1;
    }
}
