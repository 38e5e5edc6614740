// Stand-in for HMS Account's AuthAccount: a signed-in Huawei ID (never produced: sign-in is refused).
package com.huawei.hms.support.account.result;

public class AuthAccount {
}
