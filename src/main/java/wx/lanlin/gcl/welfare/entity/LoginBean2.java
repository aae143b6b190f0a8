/*
 * Reaching the token takes getResult().getAppToken().getAccessToken(). HomePresenter reads only
 * the message when the status is "1" and passes other replies on whole.
 */
package wx.lanlin.gcl.welfare.entity;

public class LoginBean2 {

    private ResultBean result;
    private String message;

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {

        private AppTokenBean appToken;

        public AppTokenBean getAppToken() {
            return appToken;
        }
    }

    public static class AppTokenBean {

        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
