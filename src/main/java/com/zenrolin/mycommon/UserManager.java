// Stand-in for the sign-in and membership (billing) services, which are not rebuilt: the user is
// never signed in and never a member.
package com.zenrolin.mycommon;

public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private boolean login;
    private boolean vip;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isVip() {
        return vip;
    }

    /** The signed-in user's id; "" when no one is signed in. */
    public String getUserId() {
        return login ? "local" : "";
    }
}
