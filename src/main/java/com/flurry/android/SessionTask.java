/*
 * When run, calls the agent's u with the stored context only if u_2 is false, then always calls u
 * with that context and the stored flag.
 */
package com.flurry.android;

import android.content.Context;

final class SessionTask implements Runnable {

    private FlurryAgent agent;
    private Context context ;
    private boolean flag;


    SessionTask( FlurryAgent agentP, Context contextP, boolean flagP){
        this.agent = agentP;
        this.context = contextP;
        this.flag = flagP;
    }

    @Override
    public final void run() {
       if(!agent.u_2){
           agent.u(this.context);
       }
       agent.u(this.context, this.flag);
    }

}
