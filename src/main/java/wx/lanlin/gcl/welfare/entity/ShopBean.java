/*
 * Product list plus a message. Each product has an integer id, a name, an image string and a
 * double price.
 */
package wx.lanlin.gcl.welfare.entity;

import java.io.Serializable;
import java.util.List;

public class ShopBean {

    private List<ListBean> list;
    private String message;

    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only the entry type is Serializable, so single products can go through Java serialization
     * (for example as an Intent extra), but the outer ShopBean cannot.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String productName;
        private String img;
        private double price;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImg() {
            return img;
        }

        public double getPrice() {
            return price;
        }
    }
}
