package com.DalsaNor.deerbay;

import android.app.Activity;

/**
 * 游戏入口，画面由Unity提供
 */
public class MainActivity extends Activity {
    //微信开放平台申请的AppID，发布前替换
    public static final String APP_ID = "wx0000000000000000";
}
