/*
 * Checks two utilities: ACache returns stored strings until an entry's time limit passes, and
 * EmojiFilter strips the escaped characters at the end of a string while leaving plain text,
 * digits and punctuation alone.
 */
package com.weldato.xgassistant.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheAndEmojiTest {

    @Test
    public void cacheGivesBackWhatWasPutUntilItsTimeRunsOut() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("monitorPlatformList", "[{\"platformId\":3}]");
        // The third argument gives this entry a limit of 1 second; the other entry has none.
        cache.put("amount", "5000", 1);
        // A fresh get for the same context must see what was stored through the first handle.
        assertEquals("[{\"platformId\":3}]", ACache.get(RuntimeEnvironment.getApplication()).getAsString("monitorPlatformList"));
        assertEquals("5000", cache.getAsString("amount"));

        // Sleeping 1.1 s passes only the 1-second limit of amount.
        Thread.sleep(1100);
        assertNull(cache.getAsString("amount"));
        assertEquals("[{\"platformId\":3}]", cache.getAsString("monitorPlatformList"));
        // clear removes every entry, including the one without a limit.
        cache.clear();
        assertNull(cache.getAsString("monitorPlatformList"));
    }

    @Test
    public void emojiIsRemovedAndPlainTextKept() {
        assertEquals("收益不错", EmojiFilter.filterEmoji("收益不错\uD83D\uDE00"));
        assertEquals("好", EmojiFilter.filterEmoji("好\u2764\uFE0F"));
        // Text with none of those characters comes back unchanged.
        assertEquals("宜人贷 2016-05-01, 8.5%", EmojiFilter.filterEmoji("宜人贷 2016-05-01, 8.5%"));
    }
}
