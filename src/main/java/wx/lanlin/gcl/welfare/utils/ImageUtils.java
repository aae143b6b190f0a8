/*
 * Loads network images into views through Glide and shows errorRes when a load fails. The second
 * method also crops the picture to a circle.
 */
package wx.lanlin.gcl.welfare.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {

    public static void loadByUrl(Context context, String url, int errorRes, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().error(errorRes)).into(imageView);
    }

    /**
     * Loads the image cropped to a circle.
     */
    public static void loadImgByPicassoWithRound(Context context, String url, int errorRes, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().error(errorRes).circleCrop()).into(imageView);
    }
}
