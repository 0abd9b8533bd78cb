// Stand-in for the Cocos2d-x engine's JavaScript bridge (org.cocos2dx.lib): there is no JavaScript engine here,
// so the script the game would run is written to the Android log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + value);
    }
}
