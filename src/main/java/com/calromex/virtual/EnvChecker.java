/*
 * Shows a long toast one second after check or showToast is called, unless the app's private files
 * directory path contains one of the Base64-decoded markers. needsToast does the comparison, and
 * showToast posts the toast only when it returns true.
 */
package com.calromex.virtual;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;
import android.widget.Toast;

public class EnvChecker {

    /**
     * Decoded once per instance, but check builds a new instance on every call, so the decoding
     * repeats each time.
     */
    private final String[] pathMarkers ={
        new String(Base64.decode("Y29tLnVwZ2FkYXRhLnVwNzcyMw==", Base64.DEFAULT)),
        new String(Base64.decode("Y29tLnVwZ2FkYXRhLnpodXNob3U=", Base64.DEFAULT)),
        new String(Base64.decode("Y29tLnNoYW53YW4udmlydHVhbA==", Base64.DEFAULT)),
        new String(Base64.decode("Y29tLnNoYW53YW4uemh1c2hvdQ==", Base64.DEFAULT))
    };

    public void showToast(final Context context) {
        if (needsToast(context)) {
            // The no-argument Handler binds to the calling thread's Looper, so showToast must be
            // called on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Toast.makeText(context, new String(Base64.decode("5a6J6KOF6Zeq546pQVBQ77yM5LiA6ZSu6Kem6L6+5aW95ri45oiP", Base64.DEFAULT)), Toast.LENGTH_LONG).show();
                }
            }, 1000);
        }
    }

    // 私有检测逻辑
    private boolean needsToast(Context context) {
        // 获取路径
        String path = context.getApplicationContext()
                .getFilesDir()
                .getAbsolutePath();

        // 逐一比对
        for (String marker : pathMarkers) {
            if (path.contains(marker)) {
                return false; // 命中任一项则不提示
            }
        }
        return true; // 均未命中则提示
    }

    public static void check(Context context) {
        new EnvChecker().showToast(context);
    }
}
