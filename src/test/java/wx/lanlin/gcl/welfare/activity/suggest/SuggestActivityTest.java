/*
 * Tests SuggestActivity and SuggestListActivity against the API. send() fills the content, taps
 * submit and waits for the activity to finish with the success toast, and newest() then reads the
 * first entry of the complaint list to check what was stored. A picked picture comes in through
 * the picker's result and is uploaded first, so the stored suggestion carries the path the upload
 * returned.
 */
package wx.lanlin.gcl.welfare.activity.suggest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.entity.SuggestListBean;
import wx.lanlin.gcl.welfare.utils.MyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.click;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.findText;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.frame;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.pullToRefresh;

public class SuggestActivityTest extends AppTestCase {

    /**
     * Asks with index "1" and page "10" and takes the first row, which the tests treat as the
     * latest suggestion; an empty list makes get(0) throw.
     */
    private SuggestListBean.ListBean newest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("index", "1");
        map.put("page", "10");
        return Api.getApiService().getcomplaintList(map).blockingFirst().getMap().getList().get(0);
    }

    private SuggestActivity send(SuggestActivity a, String text) {
        a.et_content.setText(text);
        click(a.findViewById(R.id.bt_post));
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        return a;
    }

    @Test
    public void textOnlySuggestionIsSent() {
        login();
        SuggestActivity a = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        // Empty content is refused with a toast before any request.
        click(a.findViewById(R.id.bt_post));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send(a, "希望多放些零食");
        assertEquals("希望多放些零食", newest().getContent());
        // With no picture, the stored image field is an empty string.
        assertEquals("", newest().getImg());
    }

    @Test
    public void pickedPictureIsUploadedBeforeTheSuggestion() throws Exception {
        login();
        SuggestActivity a = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        click(a.img_upload);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // A few fixed bytes are enough, since the test checks only that the upload returned a path
        // under "files/".
        File png = new File(a.getCacheDir(), "suggest.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        send(a, "机器卡货");
        assertEquals("机器卡货", newest().getContent());
        assertTrue(newest().getImg().startsWith("files/"));
    }

    @Test
    public void myFeedbackOpensTheList() {
        // Opening the list from the title bar needs no login.
        SuggestActivity a = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        click(findText(a.titleBar, "我的反馈"));
        assertEquals(SuggestListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listRowsShowNameContentAndTime() {
        login();
        SuggestListActivity a = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        waitFor(() -> a.suggestAdapter.getItemCount() == 1);
        frame();
        View row = a.recycleview.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("测试用户", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("希望增加饮料种类", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The time text must equal MyUtils.getTimeAll on the same millisecond value, so the format
        // comes from that method.
        assertEquals(MyUtils.getTimeAll(1709300000000L), ((TextView) row.findViewById(R.id.tv_time)).getText().toString());

        // A pull reloads the list and ends the refresh.
        HashMap<String, String> map = new HashMap<>();
        map.put("content", "多放些零食");
        // Adding a second suggestion through the API and then pulling must grow the list to two
        // rows and bring the top padding back to its old value, which shows the refresh ended.
        Api.getApiService().getAddSuggest(map).blockingFirst();
        int top = a.recycleview.getPaddingTop();
        pullToRefresh(a.recycleview);
        waitFor(() -> a.suggestAdapter.getItemCount() == 2);
        assertEquals(top, a.recycleview.getPaddingTop());
    }
}
