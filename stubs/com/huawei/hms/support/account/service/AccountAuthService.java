// Stand-in for HMS Account's AccountAuthService: the intent of a sign-in screen that no app here answers.
package com.huawei.hms.support.account.service;

import android.content.Intent;

public class AccountAuthService {
    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn");
    }
}
