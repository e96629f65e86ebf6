/*
 * Robolectric tests for the "my" page and the pages it leads to: stores, orders, commissions,
 * order detail, promotion code, settings, trading password, the two info menus and the WeChat pay
 * reply. Each test opens an activity with Jobs.open and drives it with clicks, typing and raw
 * touch events. It then checks the next started activity, toasts, list item counts or sent
 * broadcasts. setUp gives every test the same user, id 1 with mobile 13700000001, which is also
 * the number the trading-password test requests its SMS code for. The order test stops the backend
 * to make pages fail and restarts it in finally blocks, so the backend is running again even when
 * an assertion fails.
 */
package com.dorvivex.myt.activity;

import static com.dorvivex.myt.activity.Jobs.click;
import static com.dorvivex.myt.activity.Jobs.type;
import static com.dorvivex.myt.activity.Jobs.waitFor;
import static com.dorvivex.myt.activity.Jobs.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.androidkun.PullToRefreshRecyclerView;
import com.dorvivex.myt.R;
import com.dorvivex.myt.bean.Parents;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.util.SharedPreUtil;
import com.dorvivex.myt.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    @Before
    public void setUp() throws Exception {
        Jobs.backend();
        Constants.user = new Parents();
        Constants.user.setId(1);
        Constants.user.setMobile("13700000001");
    }

    /**
     * A list counts as idle once it is neither refreshing nor loading more. The tests wait for
     * this before the next gesture or assertion.
     */
    private static boolean idle(PullToRefreshRecyclerView list) {
        return !list.isRefreshing() && !list.isLoadingMore();
    }

    /** A person's pull down from the top of the list. */
    private static void pull(PullToRefreshRecyclerView list) {
        // The gesture goes down at y=10, moves to y=400 and comes up there, a 390-pixel drag from
        // near the top, with all three events sharing one timestamp. storesLoadOnOpenAndOnPull
        // asserts that this alone leaves the list refreshing.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void myPageMenus() throws Exception {
        MyActivity my = Jobs.open(MyActivity.class);
        click(my, R.id.ll_my_in);
        assertEquals(StoresActivity.class.getName(), Jobs.started(my));
        click(my, R.id.shar_tv);
        assertEquals(PromotionCodeActivity.class.getName(), Jobs.started(my));
        click(my, R.id.ll_my_out);
        waitForToast("敬请期待");
        // A user is saved first so that the clear entry has something to remove. After the click
        // getUser() gives null, yet the page stays open.
        SharedPreUtil.saveUser(Constants.user);
        click(my, R.id.ll_my_clear);
        assertNull(SharedPreUtil.getUser());
        assertFalse(my.isFinishing());
        // Unlike clearing, logging out opens LoginActivity and finishes this page.
        click(my, R.id.ll_my_outlogin);
        assertEquals(LoginActivity.class.getName(), Jobs.started(my));
        assertTrue(my.isFinishing());
    }

    @Test
    public void storesLoadOnOpenAndOnPull() throws Exception {
        StoresActivity stores = Jobs.open(StoresActivity.class);
        PullToRefreshRecyclerView list = stores.mendianRecyclerView;
        // Rows arrive asynchronously, so the test waits for at least two before laying out.
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // Measuring and laying out at 480x800 makes the RecyclerView create its row views. Without
        // a layout pass it has no children and getChildAt(0) would be null.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        assertEquals("浦东便民店", ((TextView) list.getChildAt(0).findViewById(R.id.mendian_item_name_tv)).getText().toString());

        // The pull must put the list into the refreshing state at once, and the refresh must then
        // end with the list idle again.
        pull(list);
        assertTrue(list.isRefreshing());
        waitFor(() -> idle(list));
        click(stores, R.id.head_left_bt);
        assertTrue(stores.isFinishing());
    }

    @Test
    public void ordersPageOnLoadMoreAndStayConsistentAfterFailedPages() throws Exception {
        OrderActivity orders = Jobs.open(OrderActivity.class);
        PullToRefreshRecyclerView list = orders.orderRecyclerView;
        // The first load fills exactly ten rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);

        // With the backend down, scrolling far past the end starts a load-more that fails, and the
        // list must still return to idle. Scrolling back up by 100 pixels lets the next scroll to
        // the bottom trigger load-more again.
        Jobs.backendDown();
        try {
            list.scrollBy(0, 100000);
            waitFor(() -> idle(list));
            list.scrollBy(0, -100);
        } finally {
            Jobs.backendUp();
        }
        // With the backend back up, the next load-more brings the count from 10 to 12. The failed
        // attempt therefore must not have stopped the list from loading its next page.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12 && idle(list));

        // After returning to the top, a pull with the backend down makes the refresh fail. The
        // list must end empty (0 rows) and idle, and scrolling that empty list afterwards must not
        // throw.
        list.scrollBy(0, -100000);
        Jobs.backendDown();
        try {
            pull(list);
            waitFor(() -> list.getAdapter().getItemCount() == 0 && idle(list));
            list.scrollBy(0, 100);
        } finally {
            Jobs.backendUp();
        }
    }

    @Test
    public void commissionRowOpensItsInfo() throws Exception {
        CommissionActivity commissions = Jobs.open(CommissionActivity.class);
        // The test waits for three commission rows. The forced layout creates row 0 as a child
        // view so that it can be clicked.
        waitFor(() -> commissions.ioweRecy.getAdapter().getItemCount() == 3);
        commissions.ioweRecy.measure(480, 800);
        commissions.ioweRecy.layout(0, 0, 480, 800);
        commissions.ioweRecy.getChildAt(0).performClick();
        assertEquals(CommissionInfoActivity.class.getName(), Jobs.started(commissions));
    }

    @Test
    public void orderDetailOpensAndGoesBack() {
        OrderInfoActivity info = Jobs.open(OrderInfoActivity.class);
        assertEquals("订单详情", info.titleTv.getText().toString());
        // The money_layout click is only exercised, with nothing asserted for it; only the back
        // button's finish is checked.
        click(info, R.id.money_layout);
        click(info, R.id.head_left_bt);
        assertTrue(info.isFinishing());
    }

    @Test
    public void promotionCodeShowsAndSharesToWeChat() {
        // Jobs.weChatInstalled() gives the list that the requests sent to WeChat are collected in.
        // The share button must add a SendMessageToWX.Req whose media object is an image.
        List<BaseReq> sent = Jobs.weChatInstalled();
        PromotionCodeActivity code = Jobs.open(PromotionCodeActivity.class);
        BitmapDrawable qr = (BitmapDrawable) code.promotionCodeIv.getDrawable();
        // The QR code bitmap is 400 pixels wide.
        assertEquals(400, qr.getBitmap().getWidth());
        click(code, R.id.head_right_bt);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
    }

    @Test
    public void settingsMenu() throws Exception {
        SettingActivity settings = Jobs.open(SettingActivity.class);
        assertEquals("当前版本V1.0.3", settings.versionCodeTv.getText().toString());
        click(settings, R.id.constraintLayout5);
        waitForToast("当前已是最新版本");
        click(settings, R.id.constraintLayout7);
        assertEquals(SettingPwdActivity.class.getName(), Jobs.started(settings));
        click(settings, R.id.constraintLayout6);
        assertEquals(SelesmanInfoActivity.class.getName(), Jobs.started(settings));
        click(settings, R.id.out_login_ll);
        assertEquals(LoginActivity.class.getName(), Jobs.started(settings));
        // Logging out from settings opens LoginActivity and also sets the static Constants.user to
        // null.
        assertNull(Constants.user);
    }

    @Test
    public void tradingPasswordIsSetWithSmsCode() throws Exception {
        SettingPwdActivity pwd = Jobs.open(SettingPwdActivity.class);
        // Requests an SMS code for 13700000001 through the username field and the R.id.textView5
        // button. The returned code is then typed into the form below.
        String code = Jobs.smsCode(pwd, pwd.username, "13700000001", R.id.textView5);
        // The new password 1234 and the confirmation 1235 differ, so the submission is refused
        // with 请输入正确的信息 even though the code is valid.
        type(pwd.newPassword, "1234");
        type(pwd.password, "1235");
        type(pwd.code, code);
        click(pwd, R.id.bind_login_bt);
        waitForToast("请输入正确的信息");

        type(pwd.password, "1234");
        // The passwords now match, but the code is replaced by one that is certain to differ:
        // 1111, or 2222 when the real code is 1111. The reply is the code-error toast.
        type(pwd.code, code.equals("1111") ? "2222" : "1111");
        click(pwd, R.id.bind_login_bt);
        waitForToast("验证码错误");

        // With the right code the setting succeeds and the page finishes.
        type(pwd.code, code);
        click(pwd, R.id.bind_login_bt);
        waitForToast("设置成功");
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void infoMenus() throws Exception {
        // Both info pages use the same menu ids and targets, so one loop checks both. Each pass
        // opens a new activity of that class.
        for (Class<? extends Activity> cls : new Class[]{SelesmanInfoActivity.class, CommissionInfoActivity.class}) {
            Activity menu = Jobs.open(cls);
            click(menu, R.id.ll_my_in);
            assertEquals(OrderActivity.class.getName(), Jobs.started(menu));
            click(menu, R.id.ll_my_shar);
            assertEquals(PromotionCodeActivity.class.getName(), Jobs.started(menu));
            click(menu, R.id.kefu_tv);
            waitForToast("敬请期待");
            click(menu, R.id.ll_my_outlogin);
            assertEquals(LoginActivity.class.getName(), Jobs.started(menu));
        }
    }

    @Test
    public void weChatPayReplyToastsAndBroadcastsEachOutcome() throws Exception {
        // Each outcome opens a new WXPayEntryActivity and passes it the same PayResp with a
        // changed errCode. Every reply shows a toast and sends a WX_PAY_BROAD broadcast whose
        // "type" extra is 0 for success, 1 for a user cancel and 3 for a communication error.
        WXPayEntryActivity pay = Jobs.open(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        pay.onResp(resp);
        waitForToast("用户支付成功");
        // Broadcasts accumulate over the whole test, so the count grows 1, 2, 3 and index i holds
        // the i-th outcome.
        assertEquals(1, payBroadcasts().size());
        assertEquals(0, payBroadcasts().get(0).getIntExtra("type", -1));

        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Jobs.open(WXPayEntryActivity.class).onResp(resp);
        waitForToast("用户取消支付");
        assertEquals(2, payBroadcasts().size());
        assertEquals(1, payBroadcasts().get(1).getIntExtra("type", -1));

        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        Jobs.open(WXPayEntryActivity.class).onResp(resp);
        waitForToast("支付失败");
        assertEquals(3, payBroadcasts().get(2).getIntExtra("type", -1));
    }

    /**
     * Keeps only the application's recorded broadcasts whose action is WX_PAY_BROAD, in the order
     * they were sent.
     */
    private static List<Intent> payBroadcasts() {
        List<Intent> sent = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Constants.WX_PAY_BROAD.equals(intent.getAction())) {
                sent.add(intent);
            }
        }
        return sent;
    }
}
