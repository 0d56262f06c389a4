/*
 * Extension functions that set or test a View's visibility; the conditional setters pick only
 * between VISIBLE and GONE, never INVISIBLE.
 */
package com.jaldetra.fasttrans.other_ert

import android.view.View

fun View.beVisibleIfert(beVisibleert: Boolean) = if (beVisibleert) beVisibleert() else beGoneert()
fun View.beGoneIfert(beGoneert: Boolean) = beVisibleIfert(!beGoneert)
fun View.beInvisibleert() {
    visibility = View.INVISIBLE
}
fun View.beVisibleert() {
    visibility = View.VISIBLE
}
fun View.beGoneert() {
    visibility = View.GONE
}
fun View.isVisibleert() = visibility == View.VISIBLE
fun View.isInvisibleert() = visibility == View.INVISIBLE
fun View.isGoneert() = visibility == View.GONE
