/*
 * Shows one zoomable PhotoView per file in a ViewPager. Views come from a pool that is filled with
 * four at construction. instantiateItem takes the first pooled view, loads the file into it with
 * Glide and attaches the click callback. destroyItem clears the image and the request and puts the
 * view back in the pool.
 */
package com.soldevan.uboardandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.soldevan.uboardandroid.bean.SendFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private OnPageClickListener pageClickListener;
    List<SendFileInfo> files;
    private List<PhotoView> recycledViews = new ArrayList<>(4);
    
    public interface OnPageClickListener {
        void onPageClick(int position, SendFileInfo file);
    }
    
    public ImagePagerAdapter(Context context, List<SendFileInfo> files) {
        // The context is stored before the pool is filled because each PhotoView is built with it.
        this.context = context;
        fillRecycledViews();
        this.files = files;
    }
    
    /**
     * The pool starts with four views, so at most four pages can be instantiated before one is
     * destroyed and returns its view.
     */
    private void fillRecycledViews() {
        for (int i = 0; i < 4; i++) {
            PhotoView photoView = new PhotoView(context);
            photoView.setAdjustViewBounds(true);
            recycledViews.add(photoView);
        }
    }
    
    public void setPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
    }
    
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof PhotoView) {
            PhotoView photoView = (PhotoView) object;
            // Clearing the drawable and the Glide request keeps a reused view from showing the old
            // image or receiving a late load.
            photoView.setImageDrawable(null);
            recycledViews.add(photoView);
            com.bumptech.glide.Glide.with(context).clear(photoView);
            container.removeView(photoView);
        }
    }

    @Override
    public int getCount() {
        return files == null ? 0 : files.size();
    }

      @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        PhotoView imageView = recycledViews.remove(0);
        SendFileInfo fileInfo = files.get(position);

        container.addView(imageView);

        com.bumptech.glide.Glide.with(context).load(new File(fileInfo.filePath))
                .apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .into(imageView);
        
        // The callback captures this page's position and file when the page is created.
        imageView.setOnClickListener(v -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(position, fileInfo);
            }
        });
        
        return imageView; 
    }
    
}
