// Stand-in for Huawei's HMS account service (not served by any registry, and no sign-in
// service is rebuilt here): it only makes the intent that asks the HMS core app to sign in.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hms.support.account.request.AccountAuthParams;

public final class AccountAuthService {
    private final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.huawei.hms.account.signIn");
        intent.setPackage("com.huawei.hwid");
        intent.putExtra("scopes", params.scopes.toArray(new String[0]));
        return intent;
    }
}
