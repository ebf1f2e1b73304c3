/*
 * Robolectric tests of the merchant friends circle. Before each test it logs in, builds
 * MemberAdministrationActivity, taps its circle row to start MyCircliFirendsActivity2, and waits
 * until that list holds posts. Tests act on rows through postRow, which skips the list's header.
 * They check each change twice: on the screen, then on a newly built circle screen (reloaded) or
 * through CircleModel directly, which shows the change reached the backend.
 */
package com.renvitra.shop.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.MemberAdministrationActivity;
import com.renvitra.shop.activity.MyCircliFirendsActivity2;
import com.renvitra.shop.activity.PublishFirendsCircleActivity;
import com.renvitra.shop.bean.CircleFirendBean;
import com.renvitra.shop.bean.CircleItem;
import com.renvitra.shop.bean.CircleModel;
import com.renvitra.shop.chat.MyCirclrMessageActivity;
import com.renvitra.shop.chat.SIngleCircliFirendsActivity;
import com.renvitra.shop.chat.group.ChatScreens;
import com.renvitra.shop.interfaces.IDataRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The merchant friends circle, as 会员管理 opens it. */
public class FriendsCircleTest extends ChatScreens {

    /**
     * Kept as a controller, not just the activity, so a test can pause and resume it and read the
     * unread dot again.
     */
    private ActivityController<MemberAdministrationActivity> admin;
    private MyCircliFirendsActivity2 circle;

    @Before
    public void openTheCircle() throws Exception {
        logIn();
        admin = Robolectric.buildActivity(MemberAdministrationActivity.class).setup();
        circle = open(admin.get(), admin.get().findViewById(R.id.rlayout_circle), MyCircliFirendsActivity2.class);
        // indexOf, comments and postRow all read the adapter's data, so no test may act before the
        // first answer has filled it.
        waitFor(() -> posts(circle).size() > 0);
    }

    @Test
    public void aPublishedPostListsAndTakesAComment() throws Exception {
        circle.findViewById(R.id.tv_right).performClick();
        idle();
        PublishFirendsCircleActivity publish = started(circle, PublishFirendsCircleActivity.class);
        ((TextView) publish.findViewById(R.id.et_content)).setText("新菜上架");
        publish.findViewById(R.id.tv_right).performClick();
        waitFor(publish::isFinishing);
        // The circle started the publish screen for a result. The two activities were built
        // separately, so the test takes the result code and intent from publish and delivers them
        // to the circle by hand.
        shadowOf(circle).receiveResult(shadowOf(circle).getNextStartedActivityForResult().intent,
                shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        waitFor(() -> "新菜上架".equals(posts(circle).get(0).getContent()));
        assertEquals(1, posts(circle).get(0).getPhotos().size());

        comment(0, "欢迎光临");
        // The line shows some prefix, then ": " and the text. The reloaded list shows the backend
        // stored the comment itself.
        assertTrue(comments(0).get(0).endsWith(": 欢迎光临"));
        assertEquals("欢迎光临", reloaded().get(0).getComments().get(0).getContent());
    }

    @Test
    public void myCommentAndMyPostAreDeleted() throws Exception {
        // Found by id, not position, because the order of posts comes from the backend. The value
        // stays unchanged so the lambdas below can read it.
        int mine = indexOf("1701");
        comment(mine, "周末八折");
        assertEquals(2, comments(mine).size());
        clickComment(1, mine);
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> comments(mine).size() == 1);
        assertEquals(1, reloaded().get(mine).getComments().size());

        postRow(mine).findViewById(R.id.tv_delete).performClick();
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        // indexOf answers -1 once no listed post has this id; the reloaded list must not hold it
        // either.
        waitFor(() -> indexOf("1701") < 0);
        for (CircleItem post : reloaded()) {
            assertFalse("1701".equals(post.getId()));
        }
    }

    @Test
    public void aPickedImageBecomesTheBackground() throws Exception {
        // The seed has no background; the test waits until the backend answers a path under
        // "dynamic/".
        assertEquals("", background());
        postRow(-1).findViewById(R.id.iv_bg).performClick();
        waitFor(() -> background().startsWith("dynamic/"));
    }

    @Test
    public void anArrivingNoticeLightsTheDotAndOpensItsPost() throws Exception {
        // 陈晨's reply to the merchant under 陈晨's post, as the chat server hands it on
        Map<String, String> notice = new HashMap<>();
        // Each pair becomes a key and value of the map that goes with the received message.
        String[][] fields = {{"circleId", "1702"}, {"circleUerId", "13600136001"}, {"replayedId", "13800138000"},
                {"type", "2"}, {"circleTextContent", "今天的红烧肉很好吃"}, {"replayContent", "谢谢店长"}, {"replayNickName", "陈晨"}};
        for (String[] field : fields) {
            notice.put(field[0], field[1]);
        }
        EMClient.getInstance().chatManager().receiveMessage("13600136001", "谢谢店长", notice);
        // Checked with no wait, so the test expects the dot to be set while receiveMessage runs.
        assertEquals(View.VISIBLE, admin.get().findViewById(R.id.view_unread_circle).getVisibility());
        MyCirclrMessageActivity messages = open(circle, postRow(-1).findViewById(R.id.tv_circle_message), MyCirclrMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        // the notice, then the footer
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 0);
        assertEquals("陈晨", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("谢谢店长", ((TextView) row.findViewById(R.id.tv_replay_content)).getText().toString());
        assertEquals("今天的红烧肉很好吃", ((TextView) row.findViewById(R.id.tv_circel_content)).getText().toString());
        // Tapping the notice opens a screen that lists only the post it refers to.
        SIngleCircliFirendsActivity post = open(messages, row.findViewById(R.id.rlt_item_main), SIngleCircliFirendsActivity.class);
        waitFor(() -> posts(post).size() == 1);
        assertEquals("今天的红烧肉很好吃", posts(post).get(0).getContent());
        // Pausing and resuming reruns the admin screen's resume step. After the messages have been
        // opened, that step is expected to hide the dot.
        admin.pause().resume();
        assertEquals(View.GONE, admin.get().findViewById(R.id.view_unread_circle).getVisibility());
    }

    @Test
    public void anEmptyPostIsNotPublished() throws Exception {
        // A long click also starts the publish screen. With nothing typed, publishing must show a
        // toast, keep the screen open, and leave no dialog showing.
        circle.findViewById(R.id.tv_right).performLongClick();
        PublishFirendsCircleActivity publish = started(circle, PublishFirendsCircleActivity.class);
        publish.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The posts of the circle opened anew. */
    private static List<CircleItem> reloaded() throws Exception {
        // A new circle screen makes its own request, so its posts come from the backend rather
        // than from the list already on screen.
        MyCircliFirendsActivity2 again = Robolectric.buildActivity(MyCircliFirendsActivity2.class).setup().get();
        waitFor(() -> posts(again).size() > 0);
        return posts(again);
    }

    /** The circle's background as the server now answers it, read through the app's model. */
    private String background() throws Exception {
        // A one-element array lets the anonymous listener write the answer. It stays null until
        // loadSuccess runs, and loadFaied leaves it null, so a failure never ends the wait.
        final String[] answer = new String[1];
        new CircleModel().loadData(new IDataRequestListener<CircleFirendBean>() {
            public void loadSuccess(CircleFirendBean bean) {
                answer[0] = bean.getBackground();
            }

            public void loadFaied(String msg) {
            }
        }, circle, 1, "");
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    private void comment(int index, String text) throws Exception {
        // Counted before the tap, so the wait ends on exactly one new line, e.g. 1 before and 2
        // after.
        int before = comments(index).size();
        // Tapping the post's comment entry shows the comment box that belongs to the circle
        // screen, not to the row.
        postRow(index).findViewById(R.id.tv_comment).performClick();
        ((TextView) circle.findViewById(R.id.edt_comment)).setText(text);
        circle.findViewById(R.id.tv_send_comment).performClick();
        waitFor(() -> comments(index).size() == before + 1);
    }

    /** The comment lines under a post. */
    private List<String> comments(int index) {
        ViewGroup lines = postRow(index).findViewById(R.id.llt_comments);
        List<String> out = new ArrayList<>();
        // Every child of the comment box is taken to be a TextView holding one whole comment line.
        for (int i = 0; i < lines.getChildCount(); i++) {
            out.add(((TextView) lines.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /**
     * line indexes the comment lines of one post. Clicking the merchant's own comment opens the
     * popup whose confirm deletes it.
     */
    private void clickComment(int line, int index) {
        ((ViewGroup) postRow(index).findViewById(R.id.llt_comments)).getChildAt(line).performClick();
    }

    /**
     * Answers -1 when no post has the id, which the deletion test waits for.
     */
    private int indexOf(String id) {
        List<CircleItem> posts = posts(circle);
        for (int i = 0; i < posts.size(); i++) {
            if (id.equals(posts.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static List<CircleItem> posts(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // The adapter's own data list, read anew on each call, so waits see updates as they
        // arrive.
        return ((BaseQuickAdapter<CircleItem, ?>) list.getAdapter()).getData();
    }

    /** The row of a post; -1 is the header above the posts. */
    private View postRow(int index) {
        // Adapter position 0 is the header, so post 0 is at position 1. Passing -1 gives the
        // header, which holds the background and the message entry.
        return row(circle.findViewById(R.id.recycleview), index + 1);
    }
}
