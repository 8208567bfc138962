/*
 * The app's Application: the React Native host whose "index" JS module MainActivity's screen runs.
 */
package com.ralrevik

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {
  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(MainReactPackage())
        override fun getJSMainModuleName(): String = "index"
        /** No Metro server: the JS is loaded from index.android.bundle in the app's assets. */
        override fun getUseDeveloperSupport(): Boolean = false
        override val isNewArchEnabled: Boolean = NEW_ARCHITECTURE_ENABLED
      }

  override fun onCreate() {
    super.onCreate()
    SoLoader.init(this, false)
    if (NEW_ARCHITECTURE_ENABLED) {
      DefaultNewArchitectureEntryPoint.load()
    }
  }

  companion object {
    /** Switches on React Native's new architecture (Fabric and TurboModules). */
    const val NEW_ARCHITECTURE_ENABLED = false
  }
}
