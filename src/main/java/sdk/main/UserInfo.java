/*
 * Immutable pair of a numeric user id and a user type; UserSession holds the current one.
 */
package sdk.main;

public class UserInfo {
    private final long userId;
    private final int userType;

    public UserInfo(long userId, int userType) {
        this.userId = userId;
        this.userType = userType;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }
}
