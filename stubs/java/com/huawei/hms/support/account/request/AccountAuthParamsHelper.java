// Stand-in for Huawei's HMS sign-in parameter builder (not served by any registry).
package com.huawei.hms.support.account.request;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AccountAuthParamsHelper {
    private final Set<String> scopes = new LinkedHashSet<>();

    public AccountAuthParamsHelper setId() {
        scopes.add("openid");
        return this;
    }

    public AccountAuthParamsHelper setIdToken() {
        scopes.add("idtoken");
        return this;
    }

    public AccountAuthParamsHelper setProfile() {
        scopes.add("profile");
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(scopes);
    }
}
