/*
 * Shows up to six picture items, each an inflated layout holding an ImageDrawView and a
 * CircleProgressBar. The items appear either as a grid of three two-item rows or as a full-size
 * swipeable pager. loadFiles inflates the items into the rows, showPager moves them out of the
 * rows into pageViews for the pager, and arrangeGrid moves them back and empties pageViews. The
 * per-page methods (draw, zoom, pan, rotate, undo) act only on pageViews[currentIndex], so they do
 * nothing while the grid is shown. Page changes and open or undo actions are also reported through
 * MyApp's picSender, some of them only when fromSelf is false.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.SendFileInfo;

import java.util.ArrayList;
import java.util.List;

public class PicSixMarkLayout extends LinearLayout {
    private Context context;
    /**
     * The rows hold the grid cells two per row, so file index i sits in row i/2 at position i%2
     * for i below 6; updateProgress relies on this mapping.
     */
    private LinearLayout firstRow, secondRow, thirdRow;
    private NoScrollViewPager pager;
    private int itemWidth, itemHeight;

    private List<SendFileInfo> files;
    private boolean opened = false;
    /**
     * Filled only while the pager is shown; in grid mode it is empty, which makes every
     * currentIndex guard below fail.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Index into pageViews of the page shown in the pager; -1 until showPager sets it.
     */
    private int currentIndex = -1;

    private ItemClickListener itemClickListener;

    public PicSixMarkLayout(Context context) {
        this(context, null);
    }

    public PicSixMarkLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicSixMarkLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Child order matters: the three rows stack on top and the pager fills the rest. Only one of
     * the two groups is visible at a time, and the grid is shown first.
     */
    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        firstRow = new LinearLayout(context);
        secondRow = new LinearLayout(context);
        thirdRow = new LinearLayout(context);
        pager = new NoScrollViewPager(context);

        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        thirdRow.setOrientation(LinearLayout.HORIZONTAL);

        firstRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        secondRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        thirdRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addView(firstRow);
        addView(secondRow);
        addView(thirdRow);
        addView(pager);

        pager.setVisibility(GONE);
    }

    /**
     * 排列PicSixMarkLayout
     */
    public void arrangeGrid() {
        // The listener is attached only in pager mode. Removing it here keeps grid-mode changes
        // from being reported and avoids a duplicate registration when showPager adds it again.
        pager.removeOnPageChangeListener(pageChangeListener);
        // A view can only have one parent, so the items must leave the pager before they can be
        // added to the rows below.
        pager.removeAllViews();

        pager.setVisibility(View.GONE);
        firstRow.setVisibility(View.VISIBLE);
        secondRow.setVisibility(View.VISIBLE);
        thirdRow.setVisibility(View.VISIBLE);

        // Cell size depends on the count so the grid fills the item area: with itemWidth 1000,
        // itemHeight 900 and five files, each cell is 500 by 300 plus a 6 px margin on each side.
        // Counts above six fall back to full size.
        LayoutParams params;
        if (files.size() == 1) {
            params = new LayoutParams(itemWidth, itemHeight);
        } else if (files.size() == 2) {
            params = new LayoutParams(itemWidth / 2, itemHeight);
        } else if (files.size() >= 3 && files.size() <= 4) {
            params = new LayoutParams(itemWidth / 2, itemHeight / 2);
        } else if (files.size() >= 5 && files.size() <= 6) {
            params = new LayoutParams(itemWidth / 2, itemHeight / 3);
        } else {
            params = new LayoutParams(itemWidth, itemHeight);
        }
        params.setMargins(6, 6, 6, 6);

        // Requires pageViews to hold the items from showPager, in file order; without a prior
        // showPager the list is empty.
        for (int i = 0; i < files.size(); i++) {
            View v = pageViews.get(i);
            v.setLayoutParams(params);
            v.setVisibility(View.VISIBLE);
            ImageDrawView drawView = v.findViewById(R.id.imageDrawView);
            drawView.setCurrentType(ImageDrawView.DrawMode.NORMAL);

            if (i < 2) {
                firstRow.addView(v);
            } else if (i < 4) {
                secondRow.addView(v);
            } else if (i < 6) {
                thirdRow.addView(v);
            }
        }

        // Once the items are back in the rows the pager list is dropped, so the per-page methods
        // do nothing until showPager runs again.
        pageViews.clear();
    }

    public int getCurrentColor() {
        if (pageViews != null && currentIndex >= 0 && pageViews.size() > currentIndex) {
            ImageDrawView drawView = pageViews.get(currentIndex).findViewById(R.id.imageDrawView);
            return drawView.getCurrentPenColor();
        }
        // 0 is returned when no page is current, for example in grid mode.
        return 0;
    }

    public ImageDrawView.DrawMode getCurrentType() {
        if (pageViews != null && currentIndex >= 0 && pageViews.size() > currentIndex) {
            ImageDrawView drawView = pageViews.get(currentIndex).findViewById(R.id.imageDrawView);
            return drawView.getCurrentType();
        }
        return ImageDrawView.DrawMode.NORMAL;
    }

    /**
     * Turns swiping back on, which startDrawing, zoomCurrent and panCurrent turn off, and calls
     * enterPen with scale 0.
     */
    public void resetCurrentPage() {
        if (pageViews != null && currentIndex >= 0 && pageViews.size() > currentIndex) {
            View v = pageViews.get(currentIndex);
            pager.setScroll(true);
            ImageDrawView drawView = v.findViewById(R.id.imageDrawView);
            drawView.enterPen(0, false);
        }
    }

    /**
     * Walks only the row children, so it reaches the items only while the grid is shown; in pager
     * mode the rows are empty and nothing is recycled.
     */
    public void clearAllDrawings() {
        for (int i = 0; i < firstRow.getChildCount(); i++) {
            ImageDrawView drawView = firstRow.getChildAt(i).findViewById(R.id.imageDrawView);
            drawView.recycleBitmaps();
        }
        for (int i = 0; i < secondRow.getChildCount(); i++) {
            ImageDrawView drawView = secondRow.getChildAt(i).findViewById(R.id.imageDrawView);
            drawView.recycleBitmaps();
        }
        for (int i = 0; i < thirdRow.getChildCount(); i++) {
            ImageDrawView drawView = thirdRow.getChildAt(i).findViewById(R.id.imageDrawView);
            drawView.recycleBitmaps();
        }
    }

    public void rotateCurrent(boolean fromSelf) {
        if (pageViews != null && currentIndex >= 0 && pageViews.size() > currentIndex) {
            ImageDrawView drawView = pageViews.get(currentIndex).findViewById(R.id.imageDrawView);
            // Each call adds 90 to the current rotation, so 270 becomes 360, and passes the page
            // index along.
            drawView.rotate(drawView.getGraffitiRotateDegree() + 90, currentIndex, fromSelf);
        }
    }

    public void startDrawing(int mode, int color, int width) {
        if (pageViews != null && currentIndex >= 0 && pageViews.size() > currentIndex) {
            View v = pageViews.get(currentIndex);
            // Swiping is disabled while drawing so that pen strokes are not taken as page swipes.
            pager.setScroll(false);
            ImageDrawView drawView = v.findViewById(R.id.imageDrawView);
            drawView.onRemoteTouch(mode, color, width);
        }
    }

    /**
     * Items are collected row by row, first to third, so pageViews keeps file order and pager
     * position p is file p.
     */
    public void showPager(int currentIndex, boolean fromSelf) {
        firstRow.setVisibility(View.GONE);
        secondRow.setVisibility(View.GONE);
        thirdRow.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);

        pageViews.clear();

        // A single params object with the full item size and no margins is shared by every page.
        LayoutParams params = new LayoutParams(itemWidth, itemHeight);
        for (int i = 0; i < firstRow.getChildCount(); i++) {
            View v = firstRow.getChildAt(i);
            v.setLayoutParams(params);
            v.setVisibility(View.VISIBLE);
            ImageDrawView drawView = v.findViewById(R.id.imageDrawView);
            drawView.setCurrentType(ImageDrawView.DrawMode.HAND);
            pageViews.add(v);
        }
        for (int i = 0; i < secondRow.getChildCount(); i++) {
            View v = secondRow.getChildAt(i);
            v.setLayoutParams(params);
            v.setVisibility(View.VISIBLE);
            ImageDrawView drawView = v.findViewById(R.id.imageDrawView);
            drawView.setCurrentType(ImageDrawView.DrawMode.HAND);
            pageViews.add(v);
        }
        for (int i = 0; i < thirdRow.getChildCount(); i++) {
            View v = thirdRow.getChildAt(i);
            v.setLayoutParams(params);
            v.setVisibility(View.VISIBLE);
            ImageDrawView drawView = v.findViewById(R.id.imageDrawView);
            drawView.setCurrentType(ImageDrawView.DrawMode.HAND);
            pageViews.add(v);
        }
        // The rows are emptied after collecting so the adapter can add the items to the pager.
        firstRow.removeAllViews();
        secondRow.removeAllViews();
        thirdRow.removeAllViews();

        this.currentIndex = currentIndex;

        PageAdapter adapter = new PageAdapter();
        pager.setAdapter(adapter);
        // currentIndex must lie within 0..pageViews.size()-1 for the shown page and the guarded
        // methods to line up.
        pager.setCurrentItem(currentIndex);
        pager.setScroll(true);
        pager.addOnPageChangeListener(pageChangeListener);
        // Page numbers go out 1-based, so index 0 is sent as 1.
        if (!fromSelf) MyApp.instance.picSender.sendPageIndex(currentIndex + 1);
    }

    public void zoomCurrent(int scale, boolean fromSelf) {
        if (pageViews != null && currentIndex >= 0 && pageViews.size() > currentIndex) {
            View v = pageViews.get(currentIndex);
            pager.setScroll(false);
            ImageDrawView drawView = v.findViewById(R.id.imageDrawView);
            drawView.enterPen(scale, fromSelf);
        }
    }

    /**
     * The open message is sent only while the old opened value is false and fromSelf is false. It
     * reads files.get(0), so loadFiles must have supplied at least one file.
     */
    public void setOpened(boolean opened, boolean fromSelf) {
        if (!fromSelf && !this.opened) {
            MyApp.instance.picSender.sendOpenPictures(files.get(0).fileName, files.size());
        }
        this.opened = opened;
    }

    public void panCurrent(int moveX, int moveY) {
        if (pageViews != null && currentIndex >= 0 && pageViews.size() > currentIndex) {
            View v = pageViews.get(currentIndex);
            pager.setScroll(false);
            ImageDrawView drawView = v.findViewById(R.id.imageDrawView);
            drawView.setViewSize(moveX, moveY);
        }
    }

    /**
     * Rebuilds every item from scratch, sized by the same count-based table as arrangeGrid. Files
     * at index 6 and up are inflated and get a click listener but are added to no row.
     */
    public void loadFiles(List<SendFileInfo> files, int itemWidth, int itemHeight) {
        this.files = files;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        firstRow.removeAllViews();
        secondRow.removeAllViews();
        thirdRow.removeAllViews();

        for (int i = 0; i < this.files.size(); i++) {
            final int index = i;
            View v = LayoutInflater.from(context).inflate(R.layout.imagedrawview_layout, null);
            LayoutParams params;
            if (this.files.size() == 1) {
                params = new LayoutParams(itemWidth, itemHeight);
            } else if (this.files.size() == 2) {
                params = new LayoutParams(itemWidth / 2, itemHeight);
            } else if (this.files.size() >= 3 && this.files.size() <= 4) {
                params = new LayoutParams(itemWidth / 2, itemHeight / 2);
            } else if (this.files.size() >= 5 && this.files.size() <= 6) {
                params = new LayoutParams(itemWidth / 2, itemHeight / 3);
            } else {
                params = new LayoutParams(itemWidth, itemHeight);
            }
            params.setMargins(6, 6, 6, 6);
            v.setLayoutParams(params);
            if (i < 2) {
                firstRow.addView(v);
            } else if (i < 4) {
                secondRow.addView(v);
            } else if (i < 6) {
                thirdRow.addView(v);
            }
            ImageDrawView drawView = v.findViewById(R.id.imageDrawView);
            drawView.setImagePath(this.files.get(index).filePath);
            // The final copy of i lets the listener report the file index. Taps count only after
            // setOpened(true) and with a listener set.
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && opened)
                        itemClickListener.onItemClick(index);
                }
            });
        }
    }

    /**
     * Only -1 and 1 move the page, and only within 0..pageViews.size()-1. Any other value, or a
     * move past either end, re-selects the current page.
     */
    public void movePage(int direction) {
        if (direction == -1 && currentIndex > 0) {
            currentIndex = currentIndex + direction;
        } else if (direction == 1 && currentIndex < pageViews.size() - 1) {
            currentIndex = currentIndex + direction;
        }

        pager.setCurrentItem(currentIndex);
    }

    public void finishCurrent(boolean fromSelf) {
        if (pageViews != null && currentIndex >= 0 && pageViews.size() > currentIndex) {
            ImageDrawView drawView = pageViews.get(currentIndex).findViewById(R.id.imageDrawView);
            drawView.undo();
            // The index sent here is 0-based, unlike the 1-based page index messages.
            if (!fromSelf) MyApp.instance.picSender.sendUndo(currentIndex);
        }
    }

    /**
     * Matches by fileID and reads the bar from the rows, so it only works while the grid holds the
     * items.
     */
    public void updateProgress(SendFileInfo fileInfo) {
        for (SendFileInfo file : files) {
            if (file.fileID == fileInfo.fileID) {
                int index = files.indexOf(file);
                file.finishedSize = fileInfo.finishedSize;
                file.fileSendStatus = fileInfo.fileSendStatus;
                CircleProgressBar progressBar;
                if (index < 2) {
                    progressBar = firstRow.getChildAt(index).findViewById(R.id.circleProgressBar);
                } else if (index < 4) {
                    progressBar = secondRow.getChildAt(index - 2).findViewById(R.id.circleProgressBar);
                } else {
                    progressBar = thirdRow.getChildAt(index - 4).findViewById(R.id.circleProgressBar);
                }
                // The bar hides only when all bytes are done and the status is 2. Otherwise it
                // shows the percentage: 250 of 1000 bytes gives 25.
                if (file.finishedSize == file.fileSize && file.fileSendStatus == 2) {
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress((int) (file.finishedSize * 1.0f / file.fileSize * 100));
                }
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps currentIndex in step with swipes and reports each new page 1-based, with no fromSelf
     * check.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentIndex = position;
            MyApp.instance.picSender.sendPageIndex(currentIndex + 1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Serves the shared pageViews as pages; the pager holds the same item views that were moved
     * out of the rows.
     */
    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = pageViews.get(position);
            ViewGroup vp = (ViewGroup) v.getParent();
            // A view can have only one parent; this clears every child of the old parent, not just
            // this view.
            if (vp != null) {
                vp.removeAllViews();
            }
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View v = pageViews.get(position);
            container.removeView(v);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the view itself as the key, so an identity comparison is
            // enough.
            return view == o;
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
