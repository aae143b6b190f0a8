package wx.lanlin.gcl.welfare.utils;

public class Constant {
    /**
     * 0 = logged out, 1 = logged in.
     */
    public static int Status;
}
