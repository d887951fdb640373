package gardano.trojan.com.gardano.content;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.ImageUtil.TouchImageView;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.MainAddykImageContent;
import gardano.trojan.com.gardano.SubFragment.MainImageContent;
import gardano.trojan.com.gardano.SubFragment.ZoomImageFragment;
import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image post: its pages, comments, likes and shares, the zoom of a comment's picture, and key 53. */
@RunWith(RobolectricTestRunner.class)
public class ImagePostTest {

    @Test
    public void anImagePostOnTheGridShowsItsPagesWithTheirDescriptions() {
        AppHost host = Content.device(false);
        Content.openFromGrid(host, Content.IMAGES, MainImageContent.class);
        assertEquals(51, host.current().getIntent().getIntExtra("fragment_key", 0));
        assertTrue(TestScreens.sees(host, "이슈 사진 44"));
        assertTrue(TestScreens.sees(host, "첫 번째 사진 설명"));
        assertEquals(Content.count(host, "content_comments", Content.IMAGES), TestScreens.text(host, R.id.tv_comment_cnt));
        assertEquals(Content.count(host, "likes", Content.IMAGES), TestScreens.text(host, R.id.tv_like_cnt));
        assertEquals(Content.count(host, "content_shares", Content.IMAGES), TestScreens.text(host, R.id.tv_share_cnt));
        assertEquals(R.drawable.like_v3, shadowOf(((ImageView) TestScreens.view(host, R.id.iv_like)).getDrawable()).getCreatedFromResId());

        // the second page is a .gif, shown by its own view; the description follows the page
        ViewPager pager = (ViewPager) TestScreens.view(host, R.id.vp_base);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertTrue(TestScreens.sees(host, "두 번째 사진 설명"));
        View page = pager.getChildAt(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_thumb_gif).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_thumb).getVisibility());
    }

    @Test
    public void commentsLoadWithThePanelAndAPictureOpensZoomed() {
        AppHost host = Content.device(false);
        Content.openFromGrid(host, Content.IMAGES, MainImageContent.class);
        TestScreens.tap(host, R.id.ll_comment);
        ListView list = VideoPostTest.comments(host, "사진 예뻐요");
        assertTrue(TestScreens.sees(host, "폰유저"));

        // a guest who writes is asked to log in first
        ((EditText) TestScreens.view(host, R.id.et_model)).setText("손님 댓글");
        TestScreens.tap(host, R.id.iv_send);
        assertTrue(TestScreens.sees(host, host.app.getString(R.string.common_login_message)));
        assertNull(host.server.find("content_comments", "comment", "손님 댓글"));
        TestScreens.tap(host, R.id.bt_finish);

        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.iv_main_img).performClick();
        ZoomImageFragment zoom = TestScreens.screen(host, ZoomImageFragment.class);
        assertEquals(48, host.current().getIntent().getIntExtra("fragment_key", 0));
        assertEquals(host.server.host + "media/comment_1.png", host.current().getIntent().getStringExtra("bundle_zoom_link"));
        TouchImageView image = (TouchImageView) zoom.getView().findViewById(R.id.iv_image);
        assertTrue("the picture never showed", host.waitFor(() -> image.getDrawable() != null, Content.WAIT));
    }

    @Test
    public void aLoggedInUserLikesCommentsWithAPictureRepliesAndDeletes() throws Exception {
        AppHost host = Content.device(true);
        Content.openFromGrid(host, Content.IMAGES, MainImageContent.class);
        String likes = TestScreens.text(host, R.id.tv_like_cnt);
        TestScreens.tap(host, R.id.ll_like);
        assertTrue(host.waitFor(() -> String.valueOf(Integer.parseInt(likes) + 1).equals(TestScreens.text(host, R.id.tv_like_cnt)), Content.WAIT));
        assertEquals(R.drawable.like_gd, shadowOf(((ImageView) TestScreens.view(host, R.id.iv_like)).getDrawable()).getCreatedFromResId());
        TestScreens.tap(host, R.id.ll_like);
        assertTrue(host.waitFor(() -> likes.equals(TestScreens.text(host, R.id.tv_like_cnt)), Content.WAIT));

        TestScreens.tap(host, R.id.ll_comment);
        ListView list = VideoPostTest.comments(host, "사진 예뻐요");
        ((EditText) TestScreens.view(host, R.id.et_model)).setText("이미지 댓글");
        File picture = Content.picture(host);
        TestScreens.tap(host, R.id.iv_image);
        TestScreens.pick(host, picture);
        TestScreens.tap(host, R.id.iv_send);
        VideoPostTest.comments(host, "이미지 댓글");
        JsonObject mine = host.server.find("content_comments", "comment", "이미지 댓글");
        assertEquals(Content.IMAGES, mine.get("contents_idx").getAsString());
        assertTrue(mine.get("img").getAsString().contains("media/uploads/"));
        assertNull(((BitmapDrawable) ((ImageView) TestScreens.view(host, R.id.iv_pic)).getDrawable()).getBitmap());
        assertTrue(host.waitFor(() -> Content.count(host, "content_comments", Content.IMAGES).equals(TestScreens.text(host, R.id.tv_comment_cnt)), Content.WAIT));

        // a reply to someone else's comment, which one may not delete
        TestScreens.tapRow(host, list, VideoPostTest.rowOf(list, "사진 예뻐요"));
        assertFalse(TestScreens.shown(host, R.id.ll_two));
        TestScreens.tap(host, R.id.ll_one);
        assertEquals("@폰유저", TestScreens.text(host, R.id.tv_sub_id2));
        ((EditText) TestScreens.view(host, R.id.et_model2)).setText("이미지 답글");
        TestScreens.tap(host, R.id.iv_send2);
        VideoPostTest.comments(host, "이미지 답글");
        assertEquals("2", host.server.find("content_comment_replys", "reply", "이미지 답글").get("cc_idx").getAsString());

        // a reply's report, then one's own reply and comment are deleted
        Content.report(host, list, VideoPostTest.rowOf(list, "이미지 답글"));
        TestScreens.tapRow(host, list, VideoPostTest.rowOf(list, "이미지 답글"));
        TestScreens.tap(host, R.id.ll_two);
        assertTrue(host.waitFor(() -> VideoPostTest.rowOf(list, "이미지 답글") < 0, Content.WAIT));
        assertNull(host.server.find("content_comment_replys", "reply", "이미지 답글"));
        TestScreens.tapRow(host, list, VideoPostTest.rowOf(list, "이미지 댓글"));
        TestScreens.tap(host, R.id.ll_two);
        assertTrue(host.waitFor(() -> VideoPostTest.rowOf(list, "이미지 댓글") < 0, Content.WAIT));
        assertNull(host.server.find("content_comments", "comment", "이미지 댓글"));
    }

    @Test
    public void sharingWaitsForDebugModeAndOnlyAShareThatWentOutIsRecorded() {
        AppHost host = Content.device(true);
        Content.openFromGrid(host, Content.IMAGES, MainImageContent.class);
        TestScreens.tap(host, R.id.ll_share);
        assertTrue(TestScreens.statusIs(host, R.string.common_ready));
        assertFalse(TestScreens.shown(host, R.id.ll_share_view));

        ApiUrls.debugMode = true;
        try {
            int before = Content.requests(host, "POST contents/share");
            // no WeChat on the device: nothing is shared, nothing recorded
            TestScreens.tap(host, R.id.ll_share);
            TestScreens.tap(host, R.id.ll_wechat);
            assertFalse(TestScreens.shown(host, R.id.ll_share_view));
            host.idle(1500);
            assertEquals(before, Content.requests(host, "POST contents/share"));

            String shares = TestScreens.text(host, R.id.tv_share_cnt);
            TestScreens.tap(host, R.id.ll_share);
            TestScreens.tap(host, R.id.ll_weibo);
            assertTrue(Content.request(host, "POST contents/share").contains("contents_idx=" + Content.IMAGES));
            assertTrue(host.waitFor(() -> String.valueOf(Integer.parseInt(shares) + 1).equals(TestScreens.text(host, R.id.tv_share_cnt)), Content.WAIT));
        } finally {
            ApiUrls.debugMode = false;
        }
    }

    @Test
    public void backClosesTheCommentsThenTheShareViewThenTheScreen() {
        AppHost host = Content.device(false);
        Content.openFromGrid(host, Content.IMAGES, MainImageContent.class);
        Activity screen = host.current();
        TestScreens.tap(host, R.id.ll_comment);
        VideoPostTest.comments(host, "사진 예뻐요");
        TestScreens.back(host);
        assertFalse(TestScreens.shown(host, R.id.ll_reply));
        ApiUrls.debugMode = true;
        try {
            TestScreens.tap(host, R.id.ll_share);
        } finally {
            ApiUrls.debugMode = false;
        }
        TestScreens.back(host);
        assertFalse(TestScreens.shown(host, R.id.ll_share_view));
        assertTrue(host.current() == screen);
        TestScreens.back(host);
        assertTrue(host.waitFor(() -> screen.isFinishing() || screen.isDestroyed(), Content.WAIT));
    }

    @Test
    public void key53ShowsThePostAsAListWithItsComments() {
        AppHost host = Content.device(true);
        TestScreens.open(host, 53, "bundle_idx", Content.IMAGES_2);
        TestScreens.screen(host, MainAddykImageContent.class);
        assertTrue(host.current() instanceof BaseFragmentActivity);
        assertTrue(TestScreens.sees(host, "유머 사진 42"));
        ListView images = (ListView) TestScreens.view(host, R.id.lv_content);
        assertEquals(2, images.getAdapter().getCount());
        assertEquals(Content.count(host, "content_comments", Content.IMAGES_2), TestScreens.text(host, R.id.tv_comment_cnt));

        TestScreens.tap(host, R.id.ll_comment);
        assertTrue(Content.request(host, "GET contents_comments").contains("contents_idx=" + Content.IMAGES_2));
        ((EditText) TestScreens.view(host, R.id.et_model)).setText("리스트 댓글");
        TestScreens.tap(host, R.id.iv_send);
        VideoPostTest.comments(host, "리스트 댓글");
        assertEquals(Content.IMAGES_2, host.server.find("content_comments", "comment", "리스트 댓글").get("contents_idx").getAsString());
        assertTrue(host.waitFor(() -> Content.count(host, "content_comments", Content.IMAGES_2).equals(TestScreens.text(host, R.id.tv_comment_cnt)), Content.WAIT));
    }
}
