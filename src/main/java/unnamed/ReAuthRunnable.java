/*
 * Runs on the UI thread to re-authorize the Tencent session for the listener's scope. The result
 * goes to a plain BaseQqListener, which takes no further action.
 */
package unnamed;

import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

final class ReAuthRunnable
        implements Runnable {
    final QqRequestListener listener;

    ReAuthRunnable(QqRequestListener qqRequestListener) {
        this.listener = qqRequestListener;
    }

    @Override
    public final void run() {
        DynLogin.getTencent(this.listener.login).reAuth(this.listener.login, this.listener.scope,
                new BaseQqListener(this.listener.login));
    }
}
