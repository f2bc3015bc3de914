// Stand-in for Android 16's android.app.wallpaper.WallpaperDescription, which the SDK 35 android-all
// lacks: Robolectric 4.18.1's ShadowWallpaperManager names it in its methods' signatures, and without
// it WallpaperManager can't load in the tests. Nothing calls it.
package android.app.wallpaper

class WallpaperDescription
