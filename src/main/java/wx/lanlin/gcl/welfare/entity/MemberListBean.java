/*
 * Membership package list plus a message. Each entry carries an integer id, a name, a double price
 * and an integer days count, all read-only since there are no setters.
 */
package wx.lanlin.gcl.welfare.entity;

import java.util.List;

public class MemberListBean {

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
        private double price;
        private int days;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getDays() {
            return days;
        }
    }
}
