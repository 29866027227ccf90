/*
 * Hands the token and the remember flag to the login callback held on LoginActivity's companion,
 * if one is set. It then finishes the login activity in either case.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TokenFinishTask implements Runnable {
    public final LoginActivity activity;

    public final boolean remember;

    public final String token;


    public TokenFinishTask(LoginActivity loginActivity, String token, boolean remember) {
        this.activity = loginActivity;
        this.token = token;
        this.remember = remember;
    }

    @Override
    public final void run() {
        Function2<String, Boolean, Unit> callback = LoginActivity.Companion.getLoginCallback();
        if (callback != null) {
            callback.invoke(this.token, this.remember);
        }
        this.activity.finish();
    }
}
