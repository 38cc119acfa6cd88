package sdk.main;

/**
 * The signed-in user, set by the game at login.
 */
public class UserSession {
    public static final UserSession CURRENT = new UserSession();

    private volatile UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
