/*
 * Drives the news screen end to end against the local StandInServer. It logs a member in and pads
 * the server's strategy list past one page. It then opens the list from the main screen and
 * scrolls to its end so the rest loads, searches by keyword and opens the one hit. Finally it
 * favourites the article and removes it again. Each step waits on state the step before produced,
 * so the blocks must run in this order, and the server's store is read afterwards to check what
 * the app sent.
 */
package com.weldato.xgassistant.fragment.main;

import static com.weldato.xgassistant.activity.Launcher.click;
import static com.weldato.xgassistant.activity.Launcher.clickRow;
import static com.weldato.xgassistant.activity.Launcher.launch;
import static com.weldato.xgassistant.activity.Launcher.logIn;
import static com.weldato.xgassistant.activity.Launcher.next;
import static com.weldato.xgassistant.activity.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.WebViewStrategyActivity;
import com.weldato.xgassistant.activity.account.StrategySearchActivity;
import com.weldato.xgassistant.model.response.InvestStrategyListDto;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void newsTabListsStrategiesSearchFindsOneAndItsArticleIsFavouritedAndUnfavourited() throws Exception {
        StandInServer s = StandInServer.start();
        try {
            // The returned member supplies the memberId under which the server files this member's
            // favourites.
            Store.Member member = logIn(s, "13800003333", "x");

            // more articles than a page of 20: scrolled to its end, the list loads the rest
            for (int i = 0; i < 17; i++) {
                // Copies the eighth stored strategy into a new map so each extra row has a full
                // set of fields, and changing the copy's id leaves the original row untouched.
                Map<String, Object> more = new LinkedHashMap<>(s.store.strategies.get(7));
                // Ids 100 to 116 keep the 17 copies apart from one another.
                more.put("id", 100 + i);
                s.store.strategies.add(more);
            }
            Activity main = launch().get();
            click(main.findViewById(R.id.main_more));
            ListView list = (ListView) main.findViewById(R.id.group_list);
            // The first load must fill exactly one page of 20. The count is read from the wrapped
            // adapter because the list wraps its data adapter with header and footer rows, which
            // would otherwise be counted too.
            waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 20);
            list.setSelection(list.getCount() - 2); // the last article; the footer follows
            // After the scroll, the data count must reach the whole store size, that is the seeded
            // strategies plus 17, so the second page was requested and appended.
            waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == s.store.strategies.size());

            click(main.findViewById(R.id.imgBtnSearch));
            StrategySearchActivity search = next(main, StrategySearchActivity.class);
            EditText keyword = (EditText) search.findViewById(R.id.etSearch);
            keyword.setText("还款");
            // Calling onEditorAction with the search action acts like pressing the keyboard's
            // search key, which starts the query.
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ListView found = (ListView) search.findViewById(R.id.lvSearch);
            // The search answers asynchronously, so the test waits until exactly one row comes
            // back for the keyword.
            waitFor(() -> found.getAdapter().getCount() == 1);
            InvestStrategyListDto article = (InvestStrategyListDto) found.getAdapter().getItem(0);
            assertTrue(article.getTitle().contains("还款方式"));

            clickRow(found, 0);
            WebViewStrategyActivity page = next(search, WebViewStrategyActivity.class);
            // Opening the article makes the app ask the server once whether it is already a
            // favourite; waiting for that request means the button's state is settled before it is
            // clicked.
            waitFor(() -> s.hits("/0/mbr/member/strategy/" + article.getId() + "/favorite/check") == 1);
            ImageButton favourite = (ImageButton) page.findViewById(R.id.btnFavorite);
            click(favourite);
            // The button image shows the state: gonglue_wzss_h after favouriting, gonglue_wzss
            // after removing.
            waitFor(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.mipmap.gonglue_wzss_h);
            // The store keeps favourites per member id, so this member's list must hold just this
            // article's id.
            assertEquals(Collections.singletonList(article.getId()), s.store.favorites.get(member.memberId));
            click(favourite);
            waitFor(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.mipmap.gonglue_wzss);
            assertEquals(Collections.emptyList(), s.store.favorites.get(member.memberId));
        } finally {
            s.stop();
        }
    }
}
