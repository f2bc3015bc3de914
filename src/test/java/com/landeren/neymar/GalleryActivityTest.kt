/*
 * Checks the wallpaper grid, which has 51 items with premium badges on positions 9 to 50. A free
 * item is set as home, lock or both through a three-item dialog. A badged item sends a free user
 * to PremiumActivity but gives a premium user the dialog. Images and wallpapers arrive after the
 * tap returns, so they are awaited with idleUntil.
 */
package com.landeren.neymar

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class GalleryActivityTest : AppTest() {
    /**
     * Fires the grid's item-click listener as a tap would, using the position as the item id too.
     */
    private fun GalleryActivity.tap(position: Int) {
        val grid = findViewById<GridView>(R.id.idGRV)
        grid.performItemClick(grid.getChildAt(position), position, position.toLong())
    }

    @Test
    fun gridShowsTheWallpapersWithBadgesFromTheTenth() {
        val activity = start<GalleryActivity>()
        val grid = activity.findViewById<GridView>(R.id.idGRV)
        assertEquals(51, grid.adapter.count)
        // getView is called directly with no recycled view, so every position is checked, not only
        // those laid out; 9..50 runs from the tenth item to the last.
        val badged = (0 until 51).filter {
            grid.adapter.getView(it, null, grid)!!.findViewById<View>(R.id.premium_badge).visibility == View.VISIBLE
        }
        assertEquals((9..50).toList(), badged)
        idleUntil { grid.getChildAt(0).findViewById<ImageView>(R.id.idIVWallpaper).drawable != null }
    }

    @Test
    fun freeWallpaperIsSetAsHomeLockOrBoth() {
        val activity = start<GalleryActivity>()
        val manager = shadowOf(WallpaperManager.getInstance(activity))
        val display = activity.resources.displayMetrics
        var home: Bitmap? = null
        // Three rounds tap item 3 and pick Home Screen, Lock Screen, then Both; round 1 must keep
        // round 0's home bitmap, and round 2 must replace it.
        for (option in 0..2) {
            activity.tap(3)
            val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
            assertEquals("Select Option", dialog.title)
            assertEquals(listOf("Home Screen", "Lock Screen", "Both"), dialog.items.map { it.toString() })
            dialog.clickOnItem(option)
            // The toast count passes option only once this round's toast is shown: at least 1 in
            // round 0, 2 in round 1 and 3 in round 2.
            idleUntil { ShadowToast.shownToastCount() > option }
            assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast())
            when (option) {
                0 -> {
                    idleUntil { manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
                    home = manager.getBitmap(WallpaperManager.FLAG_SYSTEM)
                    assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
                    assertEquals(display.widthPixels to display.heightPixels, home!!.width to home!!.height)
                    // Item 3 is drawn from R.drawable.neymar4; one pixel of the display-sized home
                    // bitmap is compared with the source's first pixel.
                    val tapped = BitmapFactory.decodeResource(activity.resources, R.drawable.neymar4)
                    assertEquals(tapped.getPixel(0, 0), home!!.getPixel(5, 5))
                }
                1 -> {
                    idleUntil { manager.getBitmap(WallpaperManager.FLAG_LOCK) != null }
                    assertEquals(home, manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
                }
                2 -> idleUntil {
                    // !== and === compare objects, not pixels: both screens must share one new
                    // bitmap.
                    manager.getBitmap(WallpaperManager.FLAG_SYSTEM) !== home &&
                        manager.getBitmap(WallpaperManager.FLAG_LOCK) === manager.getBitmap(WallpaperManager.FLAG_SYSTEM)
                }
            }
        }
    }

    @Test
    fun premiumWallpaperOpensPremiumScreenForFreeUser() {
        val activity = start<GalleryActivity>()
        activity.tap(9)
        assertEquals(PremiumActivity::class.java.name, activity.nextStarted()?.component?.className)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun premiumWallpaperOpensDialogForPremiumUser() {
        becomePremium()
        val activity = start<GalleryActivity>()
        activity.tap(50)
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(activity.nextStarted())
    }
}
