/*
 * Robolectric tests that check the app's merged manifest and resources. The launcher activity,
 * found through the package manager, must start with the expected title, theme, icon and banner.
 * The Play services version in the manifest metadata must match the library's integer resource.
 * The LoadingImageView styleable must parse enum, float and boolean attributes.
 */
package com.ralredex.slots1390136579;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Context context = RuntimeEnvironment.getApplication();
    PackageManager pm = context.getPackageManager();

    @Test
    public void launches() throws Exception {
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        // The launcher's class name is loaded by reflection and narrowed to Activity. setup()
        // takes it through create, start and resume, so the title is set before it is read.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.style.UnityThemeSelector, pm.getActivityInfo(intent.getComponent(), 0).theme);
        assertEquals(R.drawable.app_icon, context.getApplicationInfo().icon);
        assertEquals(R.drawable.app_banner, context.getApplicationInfo().banner);
    }

    @Test
    public void readsPlayServicesVersion() throws Exception {
        // Without GET_META_DATA the returned ApplicationInfo carries no metaData bundle to read.
        int version = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("com.google.android.gms.version");
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), version);
        assertEquals("Google Play services has an unknown problem.", context.getString(R.string.common_google_play_services_unknown_issue));
    }

    @Test
    public void readsLoadingImageViewAttributes() {
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
            .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_width")
            .addAttribute(R.attr.imageAspectRatio, "1.5")
            .addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
        // The test expects the enum name adjust_width to resolve to 1.
        assertEquals(1, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        // A delta of 0 demands an exact match, which works because 1.5 is exactly representable as
        // a float.
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertEquals(true, a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    }
}
