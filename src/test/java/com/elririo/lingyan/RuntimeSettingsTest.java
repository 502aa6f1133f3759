/*
 * Reads React Native dev-server and Expo settings from the app's resources through R ids and
 * checks their packed values.
 */
package com.elririo.lingyan;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuntimeSettingsTest {
    @Test
    public void reactNativeAndExpoSettingsAreReadThroughR() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getInteger reads an integer resource, so the port has to be declared as an integer
        // rather than a string.
        assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
        assertEquals("localhost", resources.getString(R.string.react_native_dev_server_ip));
        assertEquals("1.0.0", resources.getString(R.string.expo_runtime_version));
        assertEquals("contain", resources.getString(R.string.expo_splash_screen_resize_mode));
        assertEquals("automatic", resources.getString(R.string.expo_system_ui_user_interface_style));
    }
}
