package com.weldato.xgassistant.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.weldato.xgassistant.activity.Launcher;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.core.AppActionImpl;
import com.weldato.xgassistant.model.request.InvestAddCreditProductDto;
import com.weldato.xgassistant.model.request.InvestAddCurrentProductDto;
import com.weldato.xgassistant.model.request.InvestAddMonetaryProductDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The stand-in with a logged-in member, who records investments through AppActionImpl as the
 * add-product screens do, and the helpers the screen tests share.
 */
class InvestFixture {
    /** A 6-month annuity loan of 12000 at 12% a year: 2070.58 a month. Its value date lies 2 months and 3 days back, so 2 payments are due and 4 to come. */
    static final LocalDate VALUE_DATE = LocalDate.now().minusMonths(2).minusDays(3);
    static final String LOAN = "星河稳盈6月";

    final StandInServer s = StandInServer.start();
    final AppActionImpl action = new AppActionImpl(RuntimeEnvironment.getApplication());
    final int memberId;

    InvestFixture() {
        // Every investment added below, and every store lookup, belongs to this member.
        memberId = Launcher.logIn(s, "13800000007", "secret").memberId;
    }

    InvestProductInfoDto loan() {
        InvestAddCreditProductDto dto = new InvestAddCreditProductDto();
        dto.setCreditProductName(LOAN);
        dto.setPlatformId(1);
        dto.setInterestPaymentId(101);
        dto.setActualCaptial(new BigDecimal("12000"));
        dto.setBasicAnnualRevenueRate(new BigDecimal("0.12"));
        dto.setRewardAnnualRevenueRate(BigDecimal.ZERO);
        dto.setInterestManagementFee(BigDecimal.ZERO);
        // The DTO takes a date-time; LocalDate prints as yyyy-MM-dd, so midnight is appended.
        dto.setValueDate(VALUE_DATE + "T00:00:00");
        dto.setLoanLifeType("MONTH");
        dto.setLoanLife(6);
        Result<ApiResponse<InvestProductInfoDto>> result = new Result<>();
        // The callback may arrive on another turn of the main looper, so obj() runs it until the
        // answer comes.
        action.addNewCreditProduct(dto, result);
        return result.obj();
    }

    /** 5000 in 安信零钱计划 (5%). */
    InvestProductInfoDto current() {
        InvestAddCurrentProductDto dto = new InvestAddCurrentProductDto();
        dto.setCurrentProductId(251);
        dto.setPurchaseCaptial(new BigDecimal("5000"));
        Result<ApiResponse<InvestProductInfoDto>> result = new Result<>();
        action.addNewCurrentProduct(dto, result);
        return result.obj();
    }

    /** 3000 in 云杉货币A (3.5%, fund 900001). */
    InvestProductInfoDto monetary() {
        InvestAddMonetaryProductDto dto = new InvestAddMonetaryProductDto();
        dto.setMonetaryProductId(211);
        dto.setPurchaseCaptial(new BigDecimal("3000"));
        Result<ApiResponse<InvestProductInfoDto>> result = new Result<>();
        action.addNewMonetaryProduct(dto, result);
        return result.obj();
    }

    void stop() {
        s.stop();
    }

    /** Starts a screen as the system would: the intent must resolve through the manifest. */
    static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // A null intent becomes an empty one; setClass overrides any component already set.
        intent = intent == null ? new Intent() : intent;
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        // resolveActivity gives null for a class the manifest doesn't declare, so an undeclared
        // screen fails here rather than starting anyway.
        assertNotNull(screen + " not in the manifest", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // setup() takes the screen through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the given one asked for, checking its class. */
    static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** Lets the main thread run (and the clock move) until the condition holds; 10 s at most. */
    static void waitFor(Callable<Boolean> condition) {
        // The deadline is wall-clock time, since the answers come from other threads.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                // An AssertionError is not an Exception, so a timeout passes the catch below
                // unwrapped.
                assertTrue("timed out", System.currentTimeMillis() < end);
                // Advancing the clock 50 ms lets delayed posts run; the short sleep gives the
                // server threads time to answer.
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(5);
            }
        } catch (Exception e) {
            // Checked exceptions from the condition, and an interrupted sleep, fail the test.
            throw new AssertionError(e);
        }
    }

    /** Clicks a view and lets the main thread run (ButterKnife's click handlers take one click per turn of it). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows some text and returns it. */
    static String shown(final View root, final int id) {
        waitFor(() -> text(root, id).length() > 0);
        return text(root, id);
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // The first fragment of the type wins; there is no null check, so a missing one ends in
        // the AssertionError below.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** "yyyy年MM月dd日", as the screens write a date. */
    static String nyr(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
    }

    /** Collects one AppActionImpl callback, letting the main thread run until it came. */
    static class Result<T> implements ActionCallbackListener<T> {
        T data;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(int errorEvent) {
            // The data stays null, so await() fails with "the request failed".
            done = true;
        }

        T await() {
            waitFor(() -> done);
            assertNotNull("the request failed", data);
            return data;
        }

        @SuppressWarnings("unchecked")
        <O> O obj() {
            // Only for callbacks whose data is an ApiResponse; anything else fails this cast.
            ApiResponse<O> response = (ApiResponse<O>) await();
            // A return code other than SUCCESS fails with the response's own message as the text.
            assertEquals(response.getInfo().getMessage(), "SUCCESS", response.getRetCode());
            return response.getObj();
        }
    }
}
