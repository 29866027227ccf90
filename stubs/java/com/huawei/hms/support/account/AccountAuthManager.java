// Stand-in for Huawei's HMS account manager (not served by any registry, and no sign-in service
// is rebuilt here): the account comes back in the sign-in result intent's extras, and a result
// with none fails with an ApiException.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class AccountAuthManager {
    /** Status code of a sign-in result that holds no account. */
    public static final int SIGN_IN_FAILED = 2001;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("openId") == null) {
            return new Task<>(null, new ApiException(SIGN_IN_FAILED));
        }
        String avatar = data.getStringExtra("avatarUri");
        return new Task<>(new AuthAccount(
                data.getIntExtra("gender", -1),
                data.getStringExtra("openId"),
                data.getStringExtra("idToken"),
                data.getStringExtra("unionId"),
                data.getStringExtra("displayName"),
                avatar == null ? Uri.EMPTY : Uri.parse(avatar)), null);
    }
}
