/*
 * Holds a message and a user whose only field is dueTime, a long whose unit the code does not
 * state.
 */
package wx.lanlin.gcl.welfare.entity;

public class VipUserBean {

    private UserBean user;
    private String message;

    public UserBean getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    public static class UserBean {

        private long dueTime;

        public long getDueTime() {
            return dueTime;
        }
    }
}
