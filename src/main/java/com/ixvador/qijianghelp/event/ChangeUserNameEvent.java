/*
 * Carries a new user name in one immutable field, read through getUserName.
 */
package com.ixvador.qijianghelp.event;

public class ChangeUserNameEvent {
    private final String userName;

    public ChangeUserNameEvent(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
