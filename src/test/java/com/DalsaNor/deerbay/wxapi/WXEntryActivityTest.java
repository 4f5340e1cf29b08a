package com.DalsaNor.deerbay.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Plays the WeChat app: sends resp to the game as WeChat does, returns the intent it started. */
    private static Intent fromWeChat(BaseResp resp, int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // The code is set before toBundle so that it is carried in the bundle.
        resp.errCode = errCode;
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.DalsaNor.deerbay";
        args.bundle = bundle;
        // The intent is not really delivered; the shadow application records it, and the next line
        // takes it back.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    private static ActivityController<WXEntryActivity> open(BaseResp resp, int errCode) {
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, errCode)).setup();
    }

    private static void assertReported(String toast, String sent) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // get(0) reads the first Unity log of the test, and "GameObjectName.WXPayCallback" is the
        // default target.
        assertEquals("GameObjectName.WXPayCallback: " + sent, ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void loginAcceptedSendsTheCode() {
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "auth-code";
        WXEntryActivity activity = open(login, 0).get();
        // WeChat starts this activity from outside the app, so the manifest entry must be
        // exported.
        assertTrue(activity.getPackageManager().resolveActivity(activity.getIntent(), 0).activityInfo.exported);
        assertReported("微信登录成功", "auth-code");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginRefused() {
        open(new SendAuth.Resp(), BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertReported("取消登录", "取消登录");
    }

    @Test
    public void shareSucceeded() {
        open(new SendMessageToWX.Resp(), 0);
        assertReported("分享成功", "分享成功");
    }

    @Test
    public void shareFailedSendsTheCode() {
        open(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL);
        // A failed share sends the numeric errCode, so ERR_USER_CANCEL arrives as "-2".
        assertReported("取消分享", "-2");
    }

    @Test
    public void otherResponseSendsNothingAndCloses() {
        // A PayResp gets neither toast nor Unity message, yet the activity still finishes.
        assertTrue(open(new PayResp(), 0).get().isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void secondResponseGoesWhereUnitySetIt() {
        ActivityController<WXEntryActivity> entry = open(new PayResp(), 0);
        WXEntryActivity.GameObjectName = "Lobby";
        WXEntryActivity.CallBackFuncName = "OnShare";
        try {
            // newIntent gives the second response to the same activity, which must use the target
            // set just above.
            entry.newIntent(fromWeChat(new SendMessageToWX.Resp(), 0));
            assertEquals("Lobby.OnShare: 分享成功", ShadowLog.getLogsForTag("Unity").get(0).msg);
        } finally {
            // Restoring the defaults keeps later tests, which expect GameObjectName.WXPayCallback,
            // from inheriting Lobby.OnShare.
            WXEntryActivity.GameObjectName = "GameObjectName";
            WXEntryActivity.CallBackFuncName = "WXPayCallback";
        }
    }
}
