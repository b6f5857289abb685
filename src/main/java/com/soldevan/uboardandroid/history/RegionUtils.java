/*
 * Tests whether a selection rectangle overlaps the area a path covers inside the given bounds.
 */
package com.soldevan.uboardandroid.history;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

public final class RegionUtils {

    public static final boolean intersects(Rect chooseRect, Rect boundRect, Path path) {
        if (chooseRect.isEmpty()) return false;
        Region region = new Region();
        region.setPath( path, new Region( boundRect ) );
        // op leaves the intersection in region and returns true only if that intersection is
        // non-empty.
        return region.op( chooseRect, Region.Op.INTERSECT );
    }
}
