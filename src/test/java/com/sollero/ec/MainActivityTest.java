/*
 * Runs under Robolectric against the application context. It checks that the package's launcher
 * entry opens MainActivity with the expected theme, title and launch-screen background. It also
 * checks that the installed package metadata matches the generated BuildConfig values.
 */
package com.sollero.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.TypedValue;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void launcherIntentStartsTheLaunchScreen() throws Exception {
    // Resolving the launcher intent through the package manager tests the manifest's launcher
    // declaration, not just the MainActivity class.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> started =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() drives the activity through create, start and resume, so the activity is resumed and
    // onCreate has already set the content view.
    Activity activity = Robolectric.buildActivity(started, intent).setup().get();

    assertEquals(MainActivity.class, activity.getClass());
    assertTrue(activity.isResumed());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    TypedValue primary = new TypedValue();
    // Resolves colorPrimary through the activity's theme with references followed, so data holds
    // the final color compared with primary_color.
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
    assertEquals(context.getColor(R.color.primary_color), primary.data);
    assertEquals(context.getString(R.string.app_name), activity.getTitle());
    // The content frame holds the layout passed to setContentView, so its first child is the root
    // of launch_screen, and that root's background must come from the launch_screen drawable.
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertEquals(R.drawable.launch_screen,
        shadowOf(content.getChildAt(0).getBackground()).getCreatedFromResId());
  }

  @Test
  public void packageInfoAgreesWithBuildConfig() throws Exception {
    PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);

    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    // VERSION_CODE is widened to long to match getLongVersionCode.
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    // The debuggable flag bit must be set exactly when BuildConfig.DEBUG is true.
    assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }
}
