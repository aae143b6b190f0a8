/*
 * Read-only lookup result: a message and one user with a numeric id, a nickname, a mobile and a
 * head image string.
 */
package wx.lanlin.gcl.welfare.entity;

public class FindUserBean {

    private UserBean user;
    private String message;

    public UserBean getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Has the same four fields as NewLoginBean.UserBean, but it is a separate type, so the two
     * cannot be used in place of each other.
     */
    public static class UserBean {

        private int id;
        private String nickname;
        private String mobile;
        private String headImg;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
