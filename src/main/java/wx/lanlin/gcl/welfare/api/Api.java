/*
 * Builds the ApiService on the first call and caches it in a static field under the class lock, so
 * concurrent first calls share one instance. Its OkHttp client keeps cookies in one process-wide
 * map keyed only by name, ignoring domain and path, and sends every stored cookie with every
 * request. The base url comes from the system property welfare.api.url, or a local default.
 */
package wx.lanlin.gcl.welfare.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the app; file urls from the server are relative to imgUrl.
 */
public class Api {

    /**
     * Read once at class load. Changing it after the first getApiService call does not change the
     * cached client's base url. Retrofit requires a base url with a path to end in "/".
     */
    public static String imgUrl = System.getProperty("welfare.api.url", "http://localhost:8090/");

    /**
     * A concurrent map, because OkHttp may call the cookie jar from several threads at once.
     */
    private static final Map<String, Cookie> COOKIES = new ConcurrentHashMap<>();
    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            for (Cookie cookie : cookies) {
                                // A cookie already expired on arrival, such as one sent with
                                // Max-Age=0, deletes any stored cookie of the same name.
                                if (cookie.expiresAt() <= System.currentTimeMillis()) {
                                    COOKIES.remove(cookie.name());
                                } else {
                                    // A new cookie replaces any stored cookie with the same name,
                                    // even one from another domain or path.
                                    COOKIES.put(cookie.name(), cookie);
                                }
                            }
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            // Returns a copy, so later changes to the map do not touch the list
                            // OkHttp holds. Expiry is not checked here, so stored cookies are sent
                            // until a response replaces or deletes them.
                            return new ArrayList<>(COOKIES.values());
                        }
                    })
                    .build();
            // Gson turns response bodies into beans, and the RxJava2 adapter makes each method
            // return an Observable.
            apiService = new Retrofit.Builder()
                    .baseUrl(imgUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
