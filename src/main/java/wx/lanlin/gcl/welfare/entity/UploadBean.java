/*
 * Holds only a url string; unlike the other beans, it has no message.
 */
package wx.lanlin.gcl.welfare.entity;

public class UploadBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
