/*
 * Category list plus a message. Each entry holds an integer id, a name and an integer is_show
 * value. There are no setters, so values are only read.
 */
package wx.lanlin.gcl.welfare.entity;

import java.util.List;

public class CategoryBean {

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
        private String name;
        private int is_show;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIs_show() {
            return is_show;
        }
    }
}
