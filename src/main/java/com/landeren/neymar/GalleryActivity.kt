/*
 * Shows a grid of 51 wallpaper images, marks which ones need a premium subscription, and sets the
 * tapped image as the home, lock or both wallpapers. onCreate builds the grid from wallpapersList
 * and asks BillingHelper for the premium status, which is stored in isPremiumUser; onResume asks
 * again while that flag is still false. A tap stores the grid position in currentWallpaperIndex
 * and then either opens PremiumActivity or shows the screen choice dialog, whose choice is passed
 * to setSelectedWallpaper on a worker thread. setSelectedWallpaper looks the image up in the
 * separate wallpapers id list by that same index, so the two lists must keep the same order and
 * length.
 */
package com.landeren.neymar

import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.widget.GridView
import android.widget.Toast
import androidx.activity.ComponentActivity
import java.io.IOException
import kotlin.concurrent.thread

class GalleryActivity : ComponentActivity() {
    lateinit var wallpaperGRV: GridView
    /**
     * Grid model list, where grid position i is element i here; its isPremium flag decides whether
     * a tap is allowed to set the wallpaper.
     */
    lateinit var wallpapersList: List<GridViewModal>
    /**
     * Written by the grid click listener and read later by setSelectedWallpaper on a worker
     * thread; it indexes both wallpapersList and wallpapers.
     */
    private var currentWallpaperIndex: Int = 0
    private lateinit var billingHelper: BillingHelper
    /**
     * Starts false, so until a billing callback reports otherwise every premium item sends the
     * user to PremiumActivity.
     */
    private var isPremiumUser: Boolean = false

    /**
     * Drawable ids in the same order as wallpapersList, from neymar1 at index 0 to neymar51 at
     * index 50. Adding, removing or reordering an entry here without the same change in onCreate
     * makes a tap decode a different image from the one shown in that cell.
     */
    private val wallpapers = listOf(
        R.drawable.neymar1,
        R.drawable.neymar2,
        R.drawable.neymar3,
        R.drawable.neymar4,
        R.drawable.neymar5,
        R.drawable.neymar6,
        R.drawable.neymar7,
        R.drawable.neymar8,
        R.drawable.neymar9,
        R.drawable.neymar10,
        R.drawable.neymar11,
        R.drawable.neymar12,
        R.drawable.neymar13,
        R.drawable.neymar14,
        R.drawable.neymar15,
        R.drawable.neymar16,
        R.drawable.neymar17,
        R.drawable.neymar18,
        R.drawable.neymar19,
        R.drawable.neymar20,
        R.drawable.neymar21,
        R.drawable.neymar22,
        R.drawable.neymar23,
        R.drawable.neymar24,
        R.drawable.neymar25,
        R.drawable.neymar26,
        R.drawable.neymar27,
        R.drawable.neymar28,
        R.drawable.neymar29,
        R.drawable.neymar30,
        R.drawable.neymar31,
        R.drawable.neymar32,
        R.drawable.neymar33,
        R.drawable.neymar34,
        R.drawable.neymar35,
        R.drawable.neymar36,
        R.drawable.neymar37,
        R.drawable.neymar38,
        R.drawable.neymar39,
        R.drawable.neymar40,
        R.drawable.neymar41,
        R.drawable.neymar42,
        R.drawable.neymar43,
        R.drawable.neymar44,
        R.drawable.neymar45,
        R.drawable.neymar46,
        R.drawable.neymar47,
        R.drawable.neymar48,
        R.drawable.neymar49,
        R.drawable.neymar50,
        R.drawable.neymar51
    )



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)

        try {
            wallpaperGRV = findViewById(R.id.idGRV)
            // Empty starting list so the + steps below have something to append to.
            wallpapersList = ArrayList()

            // Set up BillingHelper and handle premium user status
            billingHelper = BillingHelper(this, { isPremium ->
                isPremiumUser = isPremium
            })
            // The connection is started before the premium check below. Both the lambda given to
            // the constructor and the check's success callback write isPremiumUser.
            billingHelper.startBillingConnection()

            // Check premium status
            billingHelper.checkIfUserIsPremium(
                { isPremium ->
                    isPremiumUser = isPremium
                },
                { e ->
                    Log.e("GalleryActivitySubscriptionError", "Error checking premium status in GalleryActivity: ${e.message}")
                }
            )


            // Initialize the wallpapersList
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar1)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar2)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar3)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar4)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar5)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar6)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar7)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar8)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar9)
            // From here through neymar51, every entry passes true for isPremium, which is 42
            // items; the nine above pass no such argument. Each + returns a new list one element
            // longer, ending at 51 entries to match wallpapers.
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar10,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar11,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar12,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar13,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar14,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar15,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar16,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar17,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar18,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar19,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar20,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar21,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar22,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar23,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar24,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar25,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar26,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar27,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar28,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar29,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar30,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar31,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar32,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar33,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar34,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar35,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar36,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar37,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar38,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar39,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar40,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar41,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar42,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar43,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar44,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar45,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar46,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar47,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar48,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar49,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar50,true)
            wallpapersList = wallpapersList + GridViewModal("Neymar" , R.drawable.neymar51,true)

            // The adapter receives this list, and wallpapersList is not reassigned after this
            // point, so the grid and the click check read the same entries.
            val adapter = GridRVAdapter(wallpapersList, this)
            wallpaperGRV.adapter = adapter

            // position is the adapter index. Tapping the tenth cell gives position 9, which is
            // neymar10 and premium.
            wallpaperGRV.setOnItemClickListener { _, _, position, _ ->
                currentWallpaperIndex = position

                // Check if the user is not premium and the selected wallpaper is premium
                if (!isPremiumUser && wallpapersList[currentWallpaperIndex].isPremium) {
                    // A non-premium user who taps a premium item is sent to PremiumActivity, and
                    // no wallpaper is set.
                    showPremiumDialog()
                } else {
                    // Free items, and any item for a premium user, go to the screen choice.
                    showSetWallpaperOptionsDialog()
                }
            }

        } catch (e: Exception) {
            // Any failure in the setup above is logged and swallowed. The activity stays open,
            // possibly without a grid adapter or click listener.
            Log.e("GalleryActivity", "Error in onCreate()", e)
        }
    }

    override fun onResume() {
        super.onResume()
        // The status is rechecked only while the user is not premium, for example when coming back
        // from PremiumActivity. Once the flag is true, this activity does not query it again.
        if (!isPremiumUser) {
            billingHelper.checkIfUserIsPremium(
                { isPremium ->
                    isPremiumUser = isPremium
                },
                { e ->
                    Log.e("GalleryActivitySubscriptionError", "Error checking premium status in GalleryActivity OnResume: ${e.message}")
                }
            )
        }
    }

    /**
     * Shows no dialog; it opens PremiumActivity.
     */
    fun showPremiumDialog() {
        val intent = Intent( this, PremiumActivity::class.java)
        startActivity(intent)
    }

    private fun showSetWallpaperOptionsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select Option")
        // which is the index of the tapped entry in this array: 0 is Home Screen, 1 is Lock Screen
        // and 2 is Both. These match the option numbers setSelectedWallpaper expects.
        builder.setItems(arrayOf("Home Screen", "Lock Screen", "Both")) { _, which ->
            thread {
                // Decoding, scaling and setting the wallpaper run off the main thread; the toast
                // tells the outcome once they are done.
                val set = setSelectedWallpaper(which)
                // The toast has to be shown on the main thread, so the worker posts it with
                // runOnUiThread.
                runOnUiThread { Toast.makeText(this, if (set) "Wallpaper Set" else "Wallpaper not set", Toast.LENGTH_SHORT).show() }
            }
        }
        builder.create().show()
    }

    /**
     * selectedWallpaperOption is 0 for the home screen, 1 for the lock screen and 2 for both; any
     * other value sets nothing. The image used is the one at currentWallpaperIndex when this runs.
     * Returns false when setting the wallpaper failed.
     */
    fun setSelectedWallpaper(selectedWallpaperOption: Int): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(baseContext)
        val displayMetrics = DisplayMetrics()
        // Reads the display size in pixels so the image can be scaled to fill it.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        val bitmap = BitmapFactory.decodeResource(resources, wallpapers[currentWallpaperIndex])
        // Scales to exactly width by height without keeping the aspect ratio. On a 1080 by 2400
        // display, a 1200 by 1600 image becomes 1080 by 2400, which stretches it vertically.
        // Passing true turns on filtering for smoother scaling.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

        when (selectedWallpaperOption) {
            0 -> {
                try {
                    // A null crop hint uses the whole bitmap, and true allows backup. FLAG_SYSTEM
                    // limits the change to the home screen.
                    wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // An IOException becomes false, so the worker thread shows the not-set toast.
                    // Other exception types are not caught here.
                    return false
                }
            }
            1 -> {
                try {
                    // Same call as the home case but with FLAG_LOCK, so only the lock screen
                    // changes.
                    wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_LOCK)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return false
                }
            }
            2 -> {
                try {
                    // Without a which flag, setBitmap applies the image to both the home and lock
                    // screens.
                    wallpaperManager.setBitmap(scaledBitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return false
                }
            }
        }
        // Reached after a successful set, and also for option values outside 0 to 2, where nothing
        // was set.
        return true
    }
}
