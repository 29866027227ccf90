// Stand-in for Huawei's HMS signed-in account (not served by any registry): the fields that the
// sign-in result carries.
package com.huawei.hms.support.account.result;

import android.net.Uri;

public final class AuthAccount {
    private final int gender;
    private final String openId;
    private final String idToken;
    private final String unionId;
    private final String displayName;
    private final Uri avatarUri;

    public AuthAccount(int gender, String openId, String idToken, String unionId, String displayName, Uri avatarUri) {
        this.gender = gender;
        this.openId = openId;
        this.idToken = idToken;
        this.unionId = unionId;
        this.displayName = displayName;
        this.avatarUri = avatarUri;
    }

    public int getGender() {
        return gender;
    }

    public String getOpenId() {
        return openId;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }
}
