/*
 * Plain JUnit tests, without Robolectric, for the helper utilities. They cover mapping a request
 * DTO to a field map, splitting a URL into its page and query parameters, recognising mobile
 * numbers, SHA-1 and MD5 hex digests, money formatting, and calendar-day arithmetic. Each test
 * only checks return values, so the tests share no state and can run in any order.
 */
package com.weldato.xgassistant.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldato.xgassistant.common.util.EncryptMD5Util;
import com.weldato.xgassistant.common.util.EncryptSHA1Util;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.model.request.MemberLoginDto;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.Map;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void requestDtoBecomesItsFieldMap() {
        MemberLoginDto dto = new MemberLoginDto();
        dto.setMobile("13800138000");
        Map<Object, Object> map = Utils.ConvertObjToMap(dto);
        assertEquals("13800138000", map.get("mobile"));
        // The password was never set, and the map is expected to leave that field out rather than
        // map it to null.
        assertFalse(map.containsKey("password"));
    }

    @Test
    public void urlPartsAndMobileNumbers() {
        String url = "http://api.finance.example/0/list?pageSize=20&pageIndex=1";
        // UrlPage keeps everything before the question mark, and URLRequest parses the pairs after
        // it into string values.
        assertEquals("http://api.finance.example/0/list", Utils.UrlPage(url));
        Map<String, String> query = Utils.URLRequest(url);
        assertEquals("20", query.get("pageSize"));
        assertEquals("1", query.get("pageIndex"));
        assertTrue(Utils.isMobile("13800138000"));
        // Spaces inside the number are accepted. The ten digits of 1380013800, one fewer than the
        // eleven in 13800138000, are rejected.
        assertTrue(Utils.isMobile("138 0013 8000"));
        assertFalse(Utils.isMobile("1380013800"));
    }

    @Test
    public void digestsMatchKnownVectors() {
        // These are the well-known digests of "abc", returned as lowercase hex: 40 characters for
        // SHA-1 and 32 for MD5.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", EncryptSHA1Util.encryptSHA1("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptMD5Util.encryptMD5("abc"));
    }

    @Test
    public void moneyFormattingAndDayCounting() throws Exception {
        // 1234.567 rounds half up to 1234.57 and gets a thousands comma. Zero still shows two
        // decimals, and the NoThousandChar variant pads 12.5 to 12.50.
        assertEquals("1,234.57", NumberUtil.doubleToDecimalStringWithTwoDigits(1234.567));
        assertEquals("0.00", NumberUtil.doubleToDecimalStringWithTwoDigits(0));
        assertEquals("12.50", NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(12.5));
        // Jan 31 to Feb 29 in 2016 counts 29 days, and the whole leap year 2016 counts 366. The
        // count is therefore the plain difference between the dates, not an inclusive count.
        assertEquals(29, DateUtil.getDayCountBetweenTwoDays(DateUtil.stringToDate("2016-01-31"), DateUtil.stringToDate("2016-02-29")));
        assertEquals(366, DateUtil.getDayCountBetweenTwoDays(DateUtil.stringToDate("2016-01-01"), DateUtil.stringToDate("2017-01-01")));
        // getNextDate with true and 1 is expected to move Jan 31 2015 to Feb 28, the last day of
        // that non-leap February, and DisplayDate keeps the yyyy-MM-dd text unchanged.
        assertEquals("2015-02-28", DateUtil.DisplayDate(new java.text.SimpleDateFormat("yyyy-MM-dd").format(
                DateUtil.getNextDate(DateUtil.stringToDate("2015-01-31"), true, 1))));
    }
}
