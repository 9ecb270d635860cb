// Stand-in for React Native's ReactActivity, the host framework's activity that PaytActivity
// extends. React Native itself is not rebuilt here: this is a plain Activity, nothing more.
package com.facebook.react;

import android.app.Activity;

public class ReactActivity extends Activity {
}
