/*
 * Envelope that Gson fills from each wrapped reply: status and message as strings, and the typed
 * payload under the JSON key map. Any of the three stays null when the reply omits it.
 */
package wx.lanlin.gcl.welfare.base;

public class BaseResponse<T> {

    private String status;
    private String message;
    private T map;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getMap() {
        return map;
    }

    public void setMap(T map) {
        this.map = map;
    }
}
