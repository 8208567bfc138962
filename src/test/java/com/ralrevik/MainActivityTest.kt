/*
 * Checks that the activity's root view picks the Fabric renderer once the new-architecture entry
 * point has been loaded.
 */
package com.ralrevik

import android.view.ViewGroup
import com.facebook.react.ReactRootView
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.uimanager.common.UIManagerType
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
  @Test
  fun rootViewUsesFabricOnceTheNewArchitectureIsLoaded() {
    SoLoader.setInTestMode()
    // Loaded by hand, because MainApplication.onCreate does so only when NEW_ARCHITECTURE_ENABLED
    // is true, which it is not; it runs before the activity is built.
    DefaultNewArchitectureEntryPoint.load()

    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ReactRootView
    assertEquals(UIManagerType.FABRIC, root.uiManagerType)
  }
}
