package com.landeren.neymar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

// below class is to set data to each item of our grid view.
class GridRVAdapter(
    // on below line we are creating variables.
    private val imgList: List<GridViewModal>,
    private val context: Context
) : BaseAdapter() {
    // on below line we are creating variables for layout inflater
    // variable for text view and image view for each item.
    private var layoutInflater: LayoutInflater? = null
    /**
     * These hold the views of the most recent getView call only and are overwritten for every
     * item.
     */
    private lateinit var wallpaperIV: ImageView
    private lateinit var wallpaperTV: TextView
    // on below line we are creating a method to get
    // count of image array list
    override fun getCount(): Int {
        // this method is called to get the size of our
        // array list.
        return imgList.size
    }

    override fun getItem(position: Int): Any? {
        // this method is called to get
        // item form our array list.
        return imgList[position]
    }

    override fun getItemId(position: Int): Long {
        // the item id is the position itself.
        return position.toLong()
    }

    /**
     * The grid may pass back a view used for another item, so every part of the item is set again
     * here, not only on first inflation. Glide's into() cancels an earlier load on the same
     * ImageView, so an old image does not appear late.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // on below line we are checking if layout inflater is null
        if (layoutInflater == null) {
            // if it is null we are initializing layout inflater from getSystemService.
            layoutInflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        // on below line we are checking if convert view is null.
        var convertView = convertView
        // Inflating with a null parent drops the layout_ attributes of the item's root view.
        if (convertView == null) {
            // if it is null we are initializing it from layout inflater for our item of grid view.
            convertView = layoutInflater!!.inflate(R.layout.gridview_item, null)
        }
        // on below line we are initializing our image view and text view.
        wallpaperIV = convertView!!.findViewById(R.id.idIVWallpaper)
        wallpaperTV = convertView.findViewById(R.id.idTVWallpaper)

        // on below line we are getting modal
        // from our image list with the item position.
        val modal: GridViewModal = imgList[position]
        wallpaperTV.text = modal.imgName

        // on below line we are loading the image into the image view.
        Glide.with(context)
                .asBitmap().load(modal.imgSrc).into(wallpaperIV)

        val premiumBadge: TextView = convertView.findViewById(R.id.premium_badge)
        // Set both ways because a reused view may still show the badge of an earlier premium item.
        premiumBadge.visibility = if (modal.isPremium) View.VISIBLE else View.GONE

        // return our view.
        return convertView
    }
}
