/*
 * Suggestion list plus a message. Each entry has an integer id, content, a name, an image string
 * and a long ctime.
 */
package wx.lanlin.gcl.welfare.entity;

import java.util.List;

public class SuggestListBean {

    private List<ListBean> list;
    private String message;

    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public static class ListBean {

        private int id;
        private String content;
        private String name;
        /**
         * Stored as a long with no unit given here, so converting it to a date needs the unit the
         * sender uses.
         */
        private long ctime;
        private String img;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public long getCtime() {
            return ctime;
        }

        public String getImg() {
            return img;
        }
    }
}
