/*
 * Turns lists of already projected corner points into android.graphics.Path outlines for flat
 * drawings of solids, arcs and polygons. Most builders fill two paths that the caller owns, a
 * normal one and an effect one, and decide for each edge which path receives it. The quadrant
 * argument picks one of two fixed edge layouts: the first and second quadrants share one layout,
 * and the third and fourth share the other. Corner order is a contract with the caller, because
 * each builder reads fixed indices, so a list too short for them throws IndexOutOfBoundsException.
 * The curved builders share one split rule: points before the middle index go to the effect path,
 * and the rest go to the normal path, starting with a moveTo at the middle.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.graphics.Path;
import android.graphics.PointF;

import com.soldevan.uboardandroid.utils.QuadrantHelper;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static builders and no state, so each call works only on the lists and paths passed
 * in; whether a call clears the paths first differs from method to method.
 */
public final class SolidPathBuilder {
    /**
     * Expects the first three corners to form a polyline drawn 1 to 0 to 2, and every later corner
     * to belong to the other face's outline. Both paths are reset first, so afterwards they hold
     * only this prism.
     */
    public static final void buildPrismPaths(List<PointF> corners, QuadrantHelper.Quadrant quadrantOfDrawing, Path mNormalPath, Path mEffectPath) {
        mNormalPath.reset();
        mEffectPath.reset();
        // Drawn before the other face so that the normal path opens with this polyline; each later
        // moveTo starts a separate contour instead of joining to it.
        mNormalPath.moveTo(corners.get(1).x, corners.get(1).y);
        mNormalPath.lineTo(corners.get(0).x, corners.get(0).y);
        mNormalPath.lineTo(corners.get(2).x, corners.get(2).y);
        // Copies the list so that removing the first three entries leaves the caller's list as it
        // was; after the removals, only the other face's corners remain.
        List<PointF> otherFaceCorners = new ArrayList<>();
        otherFaceCorners.addAll(corners);

        for (int i = 0; i < 3; i++) {
            otherFaceCorners.remove(0);
        }

        switch (quadrantOfDrawing) {
            case FirstQuadrant:
            case SecondQuadrant:
                // 前半段顶点画入 mEffectPath，其余画入 mNormalPath
                for (PointF cornerPointF : otherFaceCorners) {
                    // indexOf returns the first equal element, so a point that repeats an earlier
                    // one is routed by that earlier position.
                    int index = otherFaceCorners.indexOf(cornerPointF);
                    // The split uses integer division of lastIndex. For five other-face corners,
                    // lastIndex is 4 and the middle is 2, so indices 0 and 1 form an open polyline
                    // in the effect path, index 2 starts a new contour in the normal path, and 3
                    // and 4 continue it. The segment from index 1 to 2 lands in neither path.
                    if (index < CollectionsKt.getLastIndex(otherFaceCorners) / 2) {
                        if (index == 0) {
                            mEffectPath.moveTo(cornerPointF.x, cornerPointF.y);
                        } else {
                            mEffectPath.lineTo(cornerPointF.x, cornerPointF.y);
                        }
                    } else if (index == CollectionsKt.getLastIndex(otherFaceCorners) / 2) {
                        mNormalPath.moveTo(cornerPointF.x, cornerPointF.y);
                    } else {
                        mNormalPath.lineTo(cornerPointF.x, cornerPointF.y);
                    }
                }
                break;
            // Here the whole other face goes into the normal path as one open polyline, and the
            // effect path stays empty after the reset.
            case ThirdQuadrant:
            case FourthQuadrant:
                for (PointF cornerPointF : otherFaceCorners) {
                    if (otherFaceCorners.indexOf(cornerPointF) == 0) {
                        mNormalPath.moveTo(cornerPointF.x, cornerPointF.y);
                    } else {
                        mNormalPath.lineTo(cornerPointF.x, cornerPointF.y);
                    }
                }
                break;
            // Any other quadrant value leaves only the 1-0-2 polyline in the normal path.
            default:
                return;
        }
    }

    /**
     * Needs at least eight corners. Both quadrant layouts give twelve edges: nine go to the normal
     * path, and the three that meet one corner go to the effect path. That corner is 7 for the
     * first and second quadrants and 4 for the third and fourth.
     */
    public static final void buildCubePaths(List<PointF> corners, QuadrantHelper.Quadrant quadrantOfDrawing, Path mNormalPath, Path mEffectPath) {
        mNormalPath.reset();
        mEffectPath.reset();
        switch (quadrantOfDrawing) {
            case SecondQuadrant:
            case FirstQuadrant:
                // Normal edges are the chain 0-2-1-3, the chain 4-5-6, and the connecting edges
                // 0-4, 2-5, 1-6 and 0-3. Each moveTo starts its own contour, so no extra joins are
                // drawn between them.
                mNormalPath.moveTo(corners.get(0).x, corners.get(0).y);
                mNormalPath.lineTo(corners.get(2).x, corners.get(2).y);
                mNormalPath.lineTo(corners.get(1).x, corners.get(1).y);
                mNormalPath.lineTo(corners.get(3).x, corners.get(3).y);
                mNormalPath.moveTo(corners.get(4).x, corners.get(4).y);
                mNormalPath.lineTo(corners.get(5).x, corners.get(5).y);
                mNormalPath.lineTo(corners.get(6).x, corners.get(6).y);
                mNormalPath.moveTo(corners.get(0).x, corners.get(0).y);
                mNormalPath.lineTo(corners.get(4).x, corners.get(4).y);
                mNormalPath.moveTo(corners.get(2).x, corners.get(2).y);
                mNormalPath.lineTo(corners.get(5).x, corners.get(5).y);
                mNormalPath.moveTo(corners.get(1).x, corners.get(1).y);
                mNormalPath.lineTo(corners.get(6).x, corners.get(6).y);
                mNormalPath.moveTo(corners.get(0).x, corners.get(0).y);
                mNormalPath.lineTo(corners.get(3).x, corners.get(3).y);
                // Effect edges 7-6, 3-7 and 4-7, all ending at corner 7.
                mEffectPath.moveTo(corners.get(7).x, corners.get(7).y);
                mEffectPath.lineTo(corners.get(6).x, corners.get(6).y);
                mEffectPath.moveTo(corners.get(3).x, corners.get(3).y);
                mEffectPath.lineTo(corners.get(7).x, corners.get(7).y);
                mEffectPath.moveTo(corners.get(4).x, corners.get(4).y);
                mEffectPath.lineTo(corners.get(7).x, corners.get(7).y);
                break;
            case ThirdQuadrant:
            case FourthQuadrant:
                // One chain 0-3-7-6-1-3, then the chain 0-2-5-6 and the edge 2-1, giving nine
                // edges and none touching corner 4.
                mNormalPath.moveTo(corners.get(0).x, corners.get(0).y);
                mNormalPath.lineTo(corners.get(3).x, corners.get(3).y);
                mNormalPath.lineTo(corners.get(7).x, corners.get(7).y);
                mNormalPath.lineTo(corners.get(6).x, corners.get(6).y);
                mNormalPath.lineTo(corners.get(1).x, corners.get(1).y);
                mNormalPath.lineTo(corners.get(3).x, corners.get(3).y);
                mNormalPath.moveTo(corners.get(0).x, corners.get(0).y);
                mNormalPath.lineTo(corners.get(2).x, corners.get(2).y);
                mNormalPath.lineTo(corners.get(5).x, corners.get(5).y);
                mNormalPath.lineTo(corners.get(6).x, corners.get(6).y);
                mNormalPath.moveTo(corners.get(2).x, corners.get(2).y);
                mNormalPath.lineTo(corners.get(1).x, corners.get(1).y);
                // The three edges out of corner 4, to 0, 5 and 7.
                mEffectPath.moveTo(corners.get(4).x, corners.get(4).y);
                mEffectPath.lineTo(corners.get(0).x, corners.get(0).y);
                mEffectPath.moveTo(corners.get(4).x, corners.get(4).y);
                mEffectPath.lineTo(corners.get(5).x, corners.get(5).y);
                mEffectPath.moveTo(corners.get(4).x, corners.get(4).y);
                mEffectPath.lineTo(corners.get(7).x, corners.get(7).y);
                break;
            // Any other quadrant leaves both paths empty after the resets.
            default:
                return;
        }
    }

    /**
     * Corners 0-1 and 2-3 become two separate segments in the normal path. Everything after index
     * 3 is split by position into two halves: one half is drawn as a closed loop, and the other is
     * split between the effect and normal paths. The quadrant decides which half gets which
     * treatment.
     */
    public static final void buildCylinderPaths(List<PointF> corners, QuadrantHelper.Quadrant quadrantOfDrawing, Path mNormalPath, Path mEffectPath) {
        mNormalPath.reset();
        mEffectPath.reset();

        mNormalPath.moveTo(corners.get(0).x, corners.get(0).y);
        mNormalPath.lineTo(corners.get(1).x, corners.get(1).y);
        mNormalPath.moveTo(corners.get(2).x, corners.get(2).y);
        mNormalPath.lineTo(corners.get(3).x, corners.get(3).y);

        // Copies the list so the caller's list stays untouched, then drops the four segment ends.
        List<PointF> otherFaceCornerPointFS = new ArrayList<>();
        otherFaceCornerPointFS.addAll(corners);

        for (int i = 0; i < 4; i++) {
            otherFaceCornerPointFS.remove(0);
        }

        // 将剩余顶点按索引分成前后两半
        List<PointF> leftOtherFaceCorners = new ArrayList<>();
        List<PointF> rightOtherFaceCorners = new ArrayList<>();
        for (PointF cornerPointF : otherFaceCornerPointFS) {
            // The left half takes indices up to and including lastIndex/2. With eight remaining
            // points, lastIndex is 7 and the middle is 3, so left gets 0 to 3 and right gets 4 to
            // 7. With nine points, the middle is 4, giving five and four. Because of indexOf, a
            // repeated point joins the half of its first occurrence.
            if (otherFaceCornerPointFS.indexOf(cornerPointF) <= CollectionsKt.getLastIndex(otherFaceCornerPointFS) / 2) {
                leftOtherFaceCorners.add(cornerPointF);
            } else {
                rightOtherFaceCorners.add(cornerPointF);
            }
        }

        switch (quadrantOfDrawing) {
            case FirstQuadrant:
            case SecondQuadrant:
                // Draws the left half as a closed loop: a moveTo to the first point, a lineTo to
                // each next one, and at the last index an extra lineTo back to the first instead
                // of close(). A half with one point gets only the moveTo, since index 0 is tested
                // first. With two points it draws there and back.
                for (PointF cornerPointF : leftOtherFaceCorners) {
                    int index = leftOtherFaceCorners.indexOf(cornerPointF);
                    if (index == 0) {
                        mNormalPath.moveTo(cornerPointF.x, cornerPointF.y);
                    } else if (index == CollectionsKt.getLastIndex(leftOtherFaceCorners)) {
                        mNormalPath.lineTo(cornerPointF.x, cornerPointF.y);
                        mNormalPath.lineTo(leftOtherFaceCorners.get(0).x, leftOtherFaceCorners.get(0).y);
                    } else {
                        mNormalPath.lineTo(cornerPointF.x, cornerPointF.y);
                    }
                }

                // Uses the same split as the prism: points before this half's middle index go to
                // the effect path, and the rest go to the normal path, starting with a moveTo at
                // the middle.
                for (PointF cornerPointF : rightOtherFaceCorners) {
                    int index = rightOtherFaceCorners.indexOf(cornerPointF);
                    if (index < CollectionsKt.getLastIndex(rightOtherFaceCorners) / 2) {
                        if (index == 0) {
                            mEffectPath.moveTo(cornerPointF.x, cornerPointF.y);
                        } else {
                            mEffectPath.lineTo(cornerPointF.x, cornerPointF.y);
                        }
                    } else if (index == CollectionsKt.getLastIndex(rightOtherFaceCorners) / 2) {
                        mNormalPath.moveTo(cornerPointF.x, cornerPointF.y);
                    } else {
                        mNormalPath.lineTo(cornerPointF.x, cornerPointF.y);
                    }
                }
                break;
            case ThirdQuadrant:
            case FourthQuadrant:
                // The roles are swapped: the left half is split between the paths, and the right
                // half becomes the closed loop.
                for (PointF cornerPointF : leftOtherFaceCorners) {
                    int index = leftOtherFaceCorners.indexOf(cornerPointF);
                    if (index < CollectionsKt.getLastIndex(leftOtherFaceCorners) / 2) {
                        if (index == 0) {
                            mEffectPath.moveTo(cornerPointF.x, cornerPointF.y);
                        } else {
                            mEffectPath.lineTo(cornerPointF.x, cornerPointF.y);
                        }
                    } else if (index == CollectionsKt.getLastIndex(leftOtherFaceCorners) / 2) {
                        mNormalPath.moveTo(cornerPointF.x, cornerPointF.y);
                    } else {
                        mNormalPath.lineTo(cornerPointF.x, cornerPointF.y);
                    }
                }

                for (PointF cornerPointF : rightOtherFaceCorners) {
                    int index = rightOtherFaceCorners.indexOf(cornerPointF);
                    if (index == 0) {
                        mNormalPath.moveTo(cornerPointF.x, cornerPointF.y);
                    } else if (index == CollectionsKt.getLastIndex(rightOtherFaceCorners)) {
                        mNormalPath.lineTo(cornerPointF.x, cornerPointF.y);
                        mNormalPath.lineTo(rightOtherFaceCorners.get(0).x, rightOtherFaceCorners.get(0).y);
                    } else {
                        mNormalPath.lineTo(cornerPointF.x, cornerPointF.y);
                    }
                }
                break;
            // Any other quadrant keeps only the two segments in the normal path.
            default:
                return;
        }
    }

    /**
     * Needs six corners and fills only the normal path, resetting it first.
     */
    public static final void buildPyramidPaths(List<PointF> corners, Path mNormalPath) {
        mNormalPath.reset();

        // One closed chain 4-1-0-3-5-2-4 outlines the figure, and then a separate contour adds the
        // 0-2 edge.
        mNormalPath.moveTo(corners.get(4).x, corners.get(4).y);
        mNormalPath.lineTo(corners.get(1).x, corners.get(1).y);
        mNormalPath.lineTo(corners.get(0).x, corners.get(0).y);
        mNormalPath.lineTo(corners.get(3).x, corners.get(3).y);
        mNormalPath.lineTo(corners.get(5).x, corners.get(5).y);
        mNormalPath.lineTo(corners.get(2).x, corners.get(2).y);
        mNormalPath.lineTo(corners.get(4).x, corners.get(4).y);
        mNormalPath.moveTo(corners.get(0).x, corners.get(0).y);
        mNormalPath.lineTo(corners.get(2).x, corners.get(2).y);
    }

    /**
     * Needs five corners; both paths are reset before the quadrant picks the edge layout.
     */
    public static final void buildWedgePaths(List<PointF> corners, QuadrantHelper.Quadrant quadrantOfDrawing, Path mNormalPath, Path mEffectPath) {
        mNormalPath.reset();
        mEffectPath.reset();
        switch (quadrantOfDrawing) {
            case SecondQuadrant:
            case FirstQuadrant:
                // Closed loop 1-0-4-2-1, plus the 1-4 diagonal as its own contour.
                mNormalPath.moveTo(corners.get(1).x, corners.get(1).y);
                mNormalPath.lineTo(corners.get(0).x, corners.get(0).y);
                mNormalPath.lineTo(corners.get(4).x, corners.get(4).y);
                mNormalPath.lineTo(corners.get(2).x, corners.get(2).y);
                mNormalPath.lineTo(corners.get(1).x, corners.get(1).y);
                mNormalPath.moveTo(corners.get(1).x, corners.get(1).y);
                mNormalPath.lineTo(corners.get(4).x, corners.get(4).y);
                // The effect path gets the three edges out of corner 3, to 1, 0 and 2.
                mEffectPath.moveTo(corners.get(3).x, corners.get(3).y);
                mEffectPath.lineTo(corners.get(1).x, corners.get(1).y);
                mEffectPath.moveTo(corners.get(3).x, corners.get(3).y);
                mEffectPath.lineTo(corners.get(0).x, corners.get(0).y);
                mEffectPath.moveTo(corners.get(3).x, corners.get(3).y);
                mEffectPath.lineTo(corners.get(2).x, corners.get(2).y);
                break;
            case ThirdQuadrant:
            case FourthQuadrant:
                // Closed loop 1-2-3-0-1, the 1-3 diagonal, and the chain 2-4-0; the effect path
                // gets only edge 4-1.
                mNormalPath.moveTo(corners.get(1).x, corners.get(1).y);
                mNormalPath.lineTo(corners.get(2).x, corners.get(2).y);
                mNormalPath.lineTo(corners.get(3).x, corners.get(3).y);
                mNormalPath.lineTo(corners.get(0).x, corners.get(0).y);
                mNormalPath.lineTo(corners.get(1).x, corners.get(1).y);
                mNormalPath.moveTo(corners.get(1).x, corners.get(1).y);
                mNormalPath.lineTo(corners.get(3).x, corners.get(3).y);
                mNormalPath.moveTo(corners.get(2).x, corners.get(2).y);
                mNormalPath.lineTo(corners.get(4).x, corners.get(4).y);
                mNormalPath.lineTo(corners.get(0).x, corners.get(0).y);
                mEffectPath.moveTo(corners.get(4).x, corners.get(4).y);
                mEffectPath.lineTo(corners.get(1).x, corners.get(1).y);
                break;
            default:
                return;
        }
    }

    /**
     * Takes the effect path before the normal path, the reverse of the other builders, so callers
     * must pass them in this order. The first and second quadrants apply the half split to the
     * whole list.
     */
    public static final void buildArcPaths(List<PointF> corners, QuadrantHelper.Quadrant quadrantOfDrawing, Path mEffectPath, Path mNormalPath) {
        mNormalPath.reset();
        mEffectPath.reset();

        switch (quadrantOfDrawing) {
            case FirstQuadrant:
            case SecondQuadrant:
                for (PointF cornerPointF : corners) {
                    int index = corners.indexOf(cornerPointF);
                    // With four points, lastIndex is 3 and the middle is 1, so only index 0 goes
                    // to the effect path, as a lone moveTo that draws nothing; indices 1 to 3 form
                    // the normal polyline.
                    if (index < CollectionsKt.getLastIndex(corners) / 2) {
                        if (index == 0) {
                            mEffectPath.moveTo(cornerPointF.x, cornerPointF.y);
                        } else {
                            mEffectPath.lineTo(cornerPointF.x, cornerPointF.y);
                        }
                    } else if (index == CollectionsKt.getLastIndex(corners) / 2) {
                        mNormalPath.moveTo(cornerPointF.x, cornerPointF.y);
                    } else {
                        mNormalPath.lineTo(cornerPointF.x, cornerPointF.y);
                    }
                }
                break;
            case ThirdQuadrant:
            case FourthQuadrant:
                // Draws the whole list as one open polyline in the normal path, and the effect
                // path stays empty.
                for (PointF cornerPointF : corners) {
                    if (corners.indexOf(cornerPointF) == 0) {
                        mNormalPath.moveTo(cornerPointF.x, cornerPointF.y);
                    } else {
                        mNormalPath.lineTo(cornerPointF.x, cornerPointF.y);
                    }
                }
                break;
            default:
                return;
        }
    }

    /**
     * Needs four corners and draws segments 0-1 and 2-3 into the normal path. The effect path is
     * reset and left empty, so any earlier content in it is cleared.
     */
    public static final void buildLinePairPaths(List<PointF> corners, Path mNormalPath, Path mEffectPath) {
        mNormalPath.reset();
        mEffectPath.reset();

        mNormalPath.moveTo(corners.get(0).x, corners.get(0).y);
        mNormalPath.lineTo(corners.get(1).x, corners.get(1).y);
        mNormalPath.moveTo(corners.get(2).x, corners.get(2).y);
        mNormalPath.lineTo(corners.get(3).x, corners.get(3).y);
    }

    /**
     * Neither path is reset here, so the new contours are added to whatever the paths already
     * hold; callers that want a fresh drawing must reset both first. The quadrant picks which oval
     * becomes a full closed loop in the normal path and which is split between the effect and
     * normal paths.
     */
    public static final void buildOvalPrismPaths(List<PointF> topOvalPointFs, List<PointF> bottomOvalPointFs, QuadrantHelper.Quadrant quadrantOfDrawing, Path mNormalPath, Path mEffectPath) {
        switch (quadrantOfDrawing) {
            case FirstQuadrant:
            case SecondQuadrant:
                // Draws the top oval as a closed loop, closed with an explicit lineTo back to its
                // first point.
                for (PointF topOvalPointF : topOvalPointFs) {
                    int index = topOvalPointFs.indexOf(topOvalPointF);
                    if (index == 0) {
                        mNormalPath.moveTo(topOvalPointF.x, topOvalPointF.y);
                    } else if (index == CollectionsKt.getLastIndex(topOvalPointFs)) {
                        mNormalPath.lineTo(topOvalPointF.x, topOvalPointF.y);
                        mNormalPath.lineTo(topOvalPointFs.get(0).x, topOvalPointFs.get(0).y);
                    } else {
                        mNormalPath.lineTo(topOvalPointF.x, topOvalPointF.y);
                    }
                }

                for (PointF bottomOvalPointF : bottomOvalPointFs) {
                    int index = bottomOvalPointFs.indexOf(bottomOvalPointF);
                    // Splits the bottom oval at lastIndex/2. For 36 points, lastIndex is 35 and
                    // the middle is 17, so indices 0 to 16 go to the effect path and 17 to 35 go
                    // to the normal path; the step from 16 to 17 is drawn in neither.
                    if (index < CollectionsKt.getLastIndex(bottomOvalPointFs) / 2) {
                        if (index == 0) {
                            mEffectPath.moveTo(bottomOvalPointF.x, bottomOvalPointF.y);
                        } else {
                            mEffectPath.lineTo(bottomOvalPointF.x, bottomOvalPointF.y);
                        }
                    } else if (index == CollectionsKt.getLastIndex(bottomOvalPointFs) / 2) {
                        mNormalPath.moveTo(bottomOvalPointF.x, bottomOvalPointF.y);
                    } else {
                        mNormalPath.lineTo(bottomOvalPointF.x, bottomOvalPointF.y);
                    }
                }
                break;
            case ThirdQuadrant:
            case FourthQuadrant:
                // The roles are reversed: the top oval is split, and the bottom oval becomes the
                // closed loop.
                for (PointF topOvalPointF : topOvalPointFs) {
                    int index = topOvalPointFs.indexOf(topOvalPointF);
                    if (index < CollectionsKt.getLastIndex(topOvalPointFs) / 2) {
                        if (index == 0) {
                            mEffectPath.moveTo(topOvalPointF.x, topOvalPointF.y);
                        } else {
                            mEffectPath.lineTo(topOvalPointF.x, topOvalPointF.y);
                        }
                    } else if (index == CollectionsKt.getLastIndex(topOvalPointFs) / 2) {
                        mNormalPath.moveTo(topOvalPointF.x, topOvalPointF.y);
                    } else {
                        mNormalPath.lineTo(topOvalPointF.x, topOvalPointF.y);
                    }
                }

                for (PointF bottomOvalPointF : bottomOvalPointFs) {
                    int index = bottomOvalPointFs.indexOf(bottomOvalPointF);
                    if (index == 0) {
                        mNormalPath.moveTo(bottomOvalPointF.x, bottomOvalPointF.y);
                    } else if (index == CollectionsKt.getLastIndex(bottomOvalPointFs)) {
                        mNormalPath.lineTo(bottomOvalPointF.x, bottomOvalPointF.y);
                        mNormalPath.lineTo(bottomOvalPointFs.get(0).x, bottomOvalPointFs.get(0).y);
                    } else {
                        mNormalPath.lineTo(bottomOvalPointF.x, bottomOvalPointF.y);
                    }
                }
                break;
            default:
                return;
        }
    }

    /**
     * Needs four corners. Both layouts put the same edges in the same paths: the triangle 0-1-3 in
     * the normal path, and the three edges meeting corner 2 in the effect path. Only the order and
     * direction of drawing differ.
     */
    public static final void buildTetrahedronPaths(List<PointF> corners, QuadrantHelper.Quadrant quadrantOfDrawing, Path mNormalPath, Path mEffectPath) {
        mNormalPath.reset();
        mEffectPath.reset();
        switch (quadrantOfDrawing) {
            case SecondQuadrant:
            case FirstQuadrant:
                mNormalPath.moveTo(corners.get(0).x, corners.get(0).y);
                mNormalPath.lineTo(corners.get(1).x, corners.get(1).y);
                mNormalPath.lineTo(corners.get(3).x, corners.get(3).y);
                mNormalPath.lineTo(corners.get(0).x, corners.get(0).y);
                // Effect edges 0-2 and 2-1 form one chain, followed by 2-3 as a separate contour.
                mEffectPath.moveTo(corners.get(0).x, corners.get(0).y);
                mEffectPath.lineTo(corners.get(2).x, corners.get(2).y);
                mEffectPath.lineTo(corners.get(1).x, corners.get(1).y);
                mEffectPath.moveTo(corners.get(2).x, corners.get(2).y);
                mEffectPath.lineTo(corners.get(3).x, corners.get(3).y);
                break;
            case ThirdQuadrant:
            case FourthQuadrant:
                // Draws the same triangle traversed the other way, 0-3-1-0.
                mNormalPath.moveTo(corners.get(0).x, corners.get(0).y);
                mNormalPath.lineTo(corners.get(3).x, corners.get(3).y);
                mNormalPath.lineTo(corners.get(1).x, corners.get(1).y);
                mNormalPath.lineTo(corners.get(0).x, corners.get(0).y);
                mEffectPath.moveTo(corners.get(0).x, corners.get(0).y);
                mEffectPath.lineTo(corners.get(2).x, corners.get(2).y);
                mEffectPath.lineTo(corners.get(1).x, corners.get(1).y);
                mEffectPath.moveTo(corners.get(3).x, corners.get(3).y);
                mEffectPath.lineTo(corners.get(2).x, corners.get(2).y);
                break;
            default:
                return;
        }
    }

    /**
     * Adds an open polyline through all corners without resetting the path, so it extends whatever
     * the path already holds. No closing segment is added, and an empty list draws nothing.
     */
    public static final void buildPolygonPath(List<PointF> corners, Path mNormalPath) {
        for (PointF cornerPointF : corners) {
            // Index 0 starts the contour. Because indexOf finds the first equal point, a later
            // point equal to the first one, such as a repeated closing corner, also starts a new
            // contour with moveTo instead of drawing a segment back.
            if (corners.indexOf(cornerPointF) == 0) {
                mNormalPath.moveTo(cornerPointF.x, cornerPointF.y);
            } else {
                mNormalPath.lineTo(cornerPointF.x, cornerPointF.y);
            }
        }
    }
}
