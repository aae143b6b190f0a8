package wx.lanlin.gcl.welfare.activity.qrcode;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The app's own scanner screen, handed to IntentIntegrator.setCaptureActivity.
 */
public class CustomCaptureActivity extends CaptureActivity {
}
