/*
 * Read-only device result: a message plus one item with a machine code, a name and a region id.
 * IndexPresenter shows the message when the status is "1".
 */
package wx.lanlin.gcl.welfare.entity;

public class BindingDeviceBean {

    private ItemBean item;
    private String message;

    public ItemBean getItem() {
        return item;
    }

    public String getMessage() {
        return message;
    }

    public static class ItemBean {

        private String machineCode;
        private String name;
        private String regionId;

        public String getMachineCode() {
            return machineCode;
        }

        public String getName() {
            return name;
        }

        public String getRegionId() {
            return regionId;
        }
    }
}
