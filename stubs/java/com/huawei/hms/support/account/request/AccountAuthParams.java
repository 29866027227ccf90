// Stand-in for Huawei's HMS account sign-in parameters (not served by any registry): which
// account fields the sign-in asks for.
package com.huawei.hms.support.account.request;

import java.util.Set;

public final class AccountAuthParams {
    public final Set<String> scopes;

    AccountAuthParams(Set<String> scopes) {
        this.scopes = scopes;
    }
}
