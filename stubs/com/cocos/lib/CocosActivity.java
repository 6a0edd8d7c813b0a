// Stand-in for the Cocos engine's activity: a plain Activity, with no game surface and no game loop.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
