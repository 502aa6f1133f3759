/*
 * Boots the app under Robolectric and checks what it declares: the label, launcher icon and theme
 * on the application info, then the colours and icon that AppTheme and the splash theme resolve
 * to.
 */
package com.elririo.lingyan;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsWithItsNameIconAndThemes() {
        Context app = RuntimeEnvironment.getApplication();
        Resources resources = app.getResources();
        ApplicationInfo info = app.getApplicationInfo();
        // loadLabel resolves the manifest label through the package manager, whether it is written
        // as literal text or as a string resource.
        assertEquals("Lingyan", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);

        Resources.Theme appTheme = resources.newTheme();
        appTheme.applyStyle(R.style.AppTheme, true);
        TypedArray primary = appTheme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        // getColor falls back to 0 when colorPrimary is unset, so a missing attribute passes only
        // if the colour resource is also 0.
        assertEquals(resources.getColor(R.color.colorPrimary, null), primary.getColor(0, 0));

        Resources.Theme splashTheme = resources.newTheme();
        splashTheme.applyStyle(R.style.Theme_App_SplashScreen, true);
        TypedArray splash = splashTheme.obtainStyledAttributes(new int[] {
                android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
        assertEquals(resources.getColor(R.color.splashscreen_background, null), splash.getColor(0, 0));
        // Indices follow the order of the attribute array: 0 is the splash background and 1 is the
        // animated icon.
        assertEquals(R.drawable.splashscreen_logo, splash.getResourceId(1, 0));
    }
}
