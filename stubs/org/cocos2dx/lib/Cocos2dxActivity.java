// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib): no registry serves the engine and it is not rebuilt.
// Its content is the FrameLayout that the engine draws in; there is no GL thread, so GL tasks run at once.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
