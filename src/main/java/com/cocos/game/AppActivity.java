/*
 * Once the base activity is created, gives myXiaomiSdk the application for ad setup, then gives it
 * this activity.
 */
package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;

public class AppActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myXiaomiSdk.getInstance().initAdInApp(getApplication());
        myXiaomiSdk.getInstance().setMyActivity(this);
    }
}
