/*
 * Orders objects by ascending View id; any argument that is not a View throws ClassCastException.
 */
package com.soldevan.uboardandroid.slide

import android.view.View

class ViewIdComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T) = compareValues((t1 as View).id, (t2 as View).id)
}
