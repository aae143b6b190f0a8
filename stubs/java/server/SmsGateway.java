// Stand-in for the SMS gateway the backend sends verification codes through.
package server;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SMS gateway: instead of texting a code it prints it on the console and keeps
 * the last one sent to each mobile.
 */
public class SmsGateway {
    private final Map<String, String> sent = new HashMap<>();

    public synchronized void send(String mobile, String code) {
        sent.put(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码 " + code);
    }

    public synchronized String last(String mobile) {
        return sent.get(mobile);
    }

    public synchronized void clear() {
        sent.clear();
    }
}
