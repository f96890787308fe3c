/*
 * Static slot for an alive-work callback, null until other code assigns it; getAliveSt returns it
 * unchanged.
 */
package app.work.schedule;

import com.tz.gg.appproxy.wk.AliveStWork;

public final class AliveStHolder {
    public static AliveStWork.Callback aliveSt;
    public static final AliveStHolder INSTANCE = new AliveStHolder();

    public final AliveStWork.Callback getAliveSt() {
        return aliveSt;
    }
}
