/*
 * Stand-in for the Android host, on the test classpath only: Android 16's WallpaperDescription,
 * which the SDK 35 that the tests run on lacks. Robolectric 4.18.1's ShadowWallpaperManager names
 * it in methods that only SDK 36 calls, and can't load without it; nothing calls it here.
 */
package android.app.wallpaper;

/**
 * The shadow looks it up by this exact package and name.
 */
public final class WallpaperDescription {
}
