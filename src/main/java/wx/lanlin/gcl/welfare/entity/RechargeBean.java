package wx.lanlin.gcl.welfare.entity;

import java.util.List;

/**
 * Recharge options plus a message. Each option has an integer id, a double money amount and a
 * separate double activityMoney amount.
 */
public class RechargeBean {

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
        private double money;
        /**
         * Kept apart from money; nothing here adds the two together.
         */
        private double activityMoney;

        public int getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public double getActivityMoney() {
            return activityMoney;
        }
    }
}
