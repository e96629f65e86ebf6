/*
 * Checks the welcome screen's delayed start. After about two seconds it finishes and opens
 * LoginActivity when no user is saved, or MainActivity when a user is saved, in which case every
 * saved field is read back into Constants.user.
 */
package com.dorvivex.myt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorvivex.myt.bean.Parents;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.util.SharedPreUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Jobs.backend();
    }

    /**
     * Idles the main looper for 1.9 s and expects no started activity yet. After 0.2 s more (2.1 s
     * in all) the welcome screen must be finishing and must have started the next activity, which
     * places the delay between the two times.
     */
    private Intent startAfter2s() {
        WelcomeActivty welcome = Jobs.open(WelcomeActivty.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, Jobs.next(welcome));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(welcome.isFinishing());
        return Jobs.next(welcome);
    }

    @Test
    public void withoutSavedUserOpensLogin() {
        assertEquals(LoginActivity.class.getName(), startAfter2s().getComponent().getClassName());
    }

    @Test
    public void savedUserIsReadBackAndOpensMain() {
        // Every field is given a non-default value, so the checks below show that each one
        // survives the save and the read back.
        Parents user = new Parents();
        user.setId(7);
        user.setName("张三");
        user.setMobile("13812345678");
        user.setIs_see_phone(1);
        user.setRegion("上海市,上海市,浦东新区");
        user.setUser_type(2);
        SharedPreUtil.saveUser(user);

        assertEquals(MainActivity.class.getName(), startAfter2s().getComponent().getClassName());
        assertEquals(7, Constants.user.getId());
        assertEquals("张三", Constants.user.getName());
        assertEquals("13812345678", Constants.user.getMobile());
        assertEquals(1, Constants.user.getIs_see_phone());
        assertEquals("上海市,上海市,浦东新区", Constants.user.getRegion());
        assertEquals(2, Constants.user.getUser_type());
    }
}
