/*
 * Receives WeChat SDK results for login and share requests and forwards them to Unity. onCreate
 * creates the API once and passes the launching intent to it, and onNewIntent does the same when
 * the running activity is reused. The SDK then calls onResp, which shows a toast, sends a string
 * to the Unity object named by the two static fields, and closes the activity.
 */
package com.DalsaNor.deerbay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.DalsaNor.deerbay.MainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

/**
 * 微信登录、分享
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    //Unity中的接收游戏对象的名称和回调方法名必须与这里一致
    public static String GameObjectName = "GameObjectName";
    /**
     * Login and share results reach the same Unity method, so the receiver can tell them apart
     * only by the string: an auth code, a fixed message, or a numeric error code.
     */
    public static String CallBackFuncName = "WXPayCallback";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, MainActivity.APP_ID);
            // Passing this as the handler makes the SDK call back into onReq or onResp.
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent consistent with the newest launch.
        setIntent(intent);
        // This relies on api having been created in onCreate.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH: //登录回调
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {   //用户同意授权登录
                    Toast.makeText(this, "微信登录成功", Toast.LENGTH_SHORT).show();
                    //获取Code
                    String Code = ((SendAuth.Resp) baseResp).code;
                    //给Unity发送消息回调
                    UnityPlayer.UnitySendMessage(GameObjectName, CallBackFuncName, Code);
                } else {//用户取消授权登录
                    Toast.makeText(this, "取消登录", Toast.LENGTH_SHORT).show();
                    UnityPlayer.UnitySendMessage(GameObjectName, CallBackFuncName, "取消登录");
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: //分享回调
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {   //用户分享成功
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    UnityPlayer.UnitySendMessage(GameObjectName, CallBackFuncName, "分享成功");
                } else {//取消分享
                    Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                    // The error code is turned into text, so a failed share sends a number such as
                    // "-3" instead of a fixed message.
                    UnityPlayer.UnitySendMessage(GameObjectName, CallBackFuncName, "" + baseResp.errCode);
                }
                break;
            default:
                break;
        }
        // Every response type ends here, including unhandled ones, so the activity sets no layout
        // and stays open only while the result is handled.
        finish();
    }
}
