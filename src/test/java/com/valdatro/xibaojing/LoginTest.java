/*
 * Drives the login flow through the app's real screens for seeded accounts and checks where each
 * run ends. The four outcomes are the main screen with a saved user row, the company picker for an
 * account in two companies, the login screen after sessions expire, and a toast for a wrong
 * password. Each test starts with the login it inherits from AppTest, then reads the top activity
 * of device and the user table the app stored.
 */
package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginSelectCompanyActivity;
import com.valdatro.xibaojing.ui.view.extra.MainActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in with account and password, from the launcher to the main screen. */
public class LoginTest extends AppTest {

    @Test
    public void advisorLogsInAndLandsOnMainScreen() {
        login("advisor", "advisor2024");

        assertEquals(MainActivity.class, device.top().getClass());
        // The user row is read through UserTableDao with the top activity as context, so the
        // checks see what the app persisted after login.
        UserTable user = UserTableDao.getInstance(device.top()).getUserTable();
        assertEquals("3", user.getXbrole());
        assertTrue(user.getToken().length() > 0);
    }

    @Test
    public void userOfTwoCompaniesChoosesOneAndLandsInIt() {
        login("partner", "partner2024");
        assertEquals(LoginSelectCompanyActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(java.util.List.of("颜舍养生会所", "青禾美容中心")));

        // the app drops a second tap within 500 ms of the login tap (StringUtils.isDoubleClick)
        device.waitFor(550).tapText("青禾美容中心").waitUntil(() -> device.top() instanceof MainActivity, 5000);
        assertEquals(MainActivity.class, device.top().getClass());
        UserTable user = UserTableDao.getInstance(device.top()).getUserTable();
        // The saved id, name and role must be those of the tapped company, 青禾美容中心, not just any
        // company of the account.
        assertEquals("3", user.getCompanyId());
        assertEquals("青禾美容中心", user.getCompanyName());
        assertEquals("3", user.getXbrole());
    }

    @Test
    public void expiredSessionOnALaterCallSendsTheUserBackToLogin() {
        login("advisor", "advisor2024");
        backend.expireSessions();

        // A new Device relaunches from Splash, so the expired session is met by the app's own
        // startup calls. The test then allows up to five seconds for LoginActivity to come on top.
        Device relaunched = new Device().launch(SplashActivity.class);
        relaunched.waitUntil(() -> relaunched.top() instanceof LoginActivity, 5000);

        assertEquals(LoginActivity.class, relaunched.top().getClass());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        // The password is wrong, so login must leave LoginActivity on top and surface the server's
        // text as the latest toast.
        login("advisor", "wrong");

        assertEquals(LoginActivity.class, device.top().getClass());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
