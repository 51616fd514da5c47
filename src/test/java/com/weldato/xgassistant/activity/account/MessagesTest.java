package com.weldato.xgassistant.activity.account;

import static com.weldato.xgassistant.activity.account.Screens.click;
import static com.weldato.xgassistant.activity.account.Screens.loggedIn;
import static com.weldato.xgassistant.activity.account.Screens.next;
import static com.weldato.xgassistant.activity.account.Screens.start;
import static com.weldato.xgassistant.activity.account.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.core.util.ViewUrl;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private StandInServer s;
    private List<Store.Message> atServer;
    private MessageActivity screen;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        s = StandInServer.start();
        Store.Member member = loggedIn(s, "13800000003", "secret1");
        atServer = s.store.messagesOf(member.memberId);
        screen = start(MessageActivity.class);
        list = (ListView) screen.findViewById(R.id.message_list);
        // The wait needs at least three children beyond the headers, so row can reach places 0 to
        // 2 before any test uses them.
        waitFor(() -> list.getChildCount() > list.getHeaderViewsCount() + 2);
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /** The row of the message at this place of the list, as the list shows it. */
    private View row(int place) {
        // The list's children are only the rows on screen, so an adapter position must be shifted
        // by the first visible one. For example, with one header, place 2 and first visible
        // position 0 give child 3.
        return list.getChildAt(list.getHeaderViewsCount() + place - list.getFirstVisiblePosition());
    }

    private void tap(int place) {
        // Adapter positions count the header views before the messages. The same position is used
        // for the item id, so the click reaches the right message.
        int position = list.getHeaderViewsCount() + place;
        list.performItemClick(row(place), position, list.getItemIdAtPosition(position));
        // Runs the click's queued work, so the tick or the started detail screen is in place for
        // the next step.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listShowsTheMembersMessagesWhichAreMarkedReadAndDeletedThere() throws Exception {
        // The adapter count includes headers and footers, so both are subtracted to leave only the
        // messages.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(atServer.get(i).title, ((TextView) row(i).findViewById(R.id.title)).getText().toString());
        }

        // The operate button toggles edit mode. While it is on, tapping a row ticks it instead of
        // opening it.
        click(screen, R.id.operate);
        tap(1);
        click(screen, R.id.mark_message_readed);
        waitFor(() -> atServer.get(1).read);
        // Only the ticked middle message may become read.
        assertFalse(atServer.get(0).read || atServer.get(2).read);

        // a tick given up by leaving edit mode is not deleted with the next one
        click(screen, R.id.operate);
        tap(0);
        // Leaving and re-entering edit mode must drop the tick on the first message, so the delete
        // below removes only the third one.
        click(screen, R.id.operate);
        click(screen, R.id.operate);
        tap(2);
        click(screen, R.id.delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // performClick returns true only if the confirm button has a click listener.
        assertTrue(dialog.findViewById(R.id.btn1).performClick());
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        assertEquals(2, atServer.size());
        // After the third message is deleted, the second remaining entry still has id 2. This
        // shows the given-up tick on the first message deleted nothing.
        assertEquals(2, atServer.get(1).messageId);
    }

    @Test
    public void detailOpensOnTheTappedMessageAndMarksItRead() throws Exception {
        tap(0);
        MessageDetailActivity detail = next(screen, MessageDetailActivity.class);
        WebView page = (WebView) detail.findViewById(R.id.mWebView);
        Store.Message first = atServer.get(0);
        // The detail screen loads the address that ViewUrl builds from the message's type and id,
        // not a fixed page.
        assertEquals(ViewUrl.getMemberMessageAddress(first.messageType, first.messageId), shadowOf(page).getLastLoadedUrl());
        waitFor(() -> first.read);
    }
}
