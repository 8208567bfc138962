/*
 * Launches the app as the launcher would, then checks that its first screen is a React root view
 * for "HW_Android" on the application's own host with the default renderer, and that the packaged
 * bundle registers that name.
 */
package com.ralrevik

import android.view.ViewGroup
import com.facebook.react.ReactRootView
import com.facebook.react.uimanager.common.UIManagerType
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LaunchTest {
  @Test
  fun launcherShowsHwAndroidFromTheAppsHost() {
    // The JVM has no device libraries to load; this must precede the application's creation.
    SoLoader.setInTestMode()

    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    assertEquals(MainActivity::class.java.name, launch.component!!.className)

    val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ReactRootView
    assertEquals("HW_Android", root.jsModuleName)
    // Same instance, not merely equal: the screen must reuse the host that MainApplication builds.
    assertSame((app as MainApplication).reactNativeHost.reactInstanceManager, root.reactInstanceManager)
    // DEFAULT, because NEW_ARCHITECTURE_ENABLED is false, so onCreate never loads the
    // new-architecture entry point.
    assertEquals(UIManagerType.DEFAULT, root.uiManagerType)

    val bundle = app.assets.open("index.android.bundle").reader().use { it.readText() }
    // Both must appear, tying the JS registration to the name the root view asks for.
    assertTrue(bundle.contains("registerComponent") && bundle.contains("\"HW_Android\""))
  }
}
