/*
 * Holds a double integral value and a message; HomePresenter shows the message on status "1".
 */
package wx.lanlin.gcl.welfare.entity;

public class IntegralBean {

    private double integral;
    private String message;

    public double getIntegral() {
        return integral;
    }

    public String getMessage() {
        return message;
    }
}
