/*
 * Data holder pairing an image name and integer image source with a premium flag that defaults to
 * false.
 */
package com.landeren.neymar

data class GridViewModal(
    var imgName: String = "",
    var imgSrc: Int,
    val isPremium : Boolean = false
)
