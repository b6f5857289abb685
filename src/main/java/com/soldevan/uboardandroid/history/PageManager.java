/*
 * Keeps the board's pages as ElementSnapshot objects and tracks which one is current, so its
 * background colour, label, views, bitmap and undo/redo lists can be read. The navigation methods
 * move to a page by index and redraw it into the FrameLayout held by BoardState. Each navigation
 * method returns a ToolState built from the current index, the page count and whether the move was
 * accepted. A single PageManager is created lazily under a synchronized holder and is reached
 * through Companion, Instance, instance or getInstance().
 */
package com.soldevan.uboardandroid.history;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.soldevan.uboardandroid.bean.RedoModel;
import com.soldevan.uboardandroid.bean.UndoModel;
import com.soldevan.uboardandroid.n.ToolState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PageManager {
    /**
     * Its getInstance() reads the lazy holder, so every caller shares one PageManager.
     */
    public static final PageManagerFactory Companion = new PageManagerFactory(null);
    /**
     * Starts with one blank page. getPages returns this same list, so callers that add or remove
     * pages change it in place.
     */
    private final List<ElementSnapshot> pages = CollectionsKt.mutableListOf(new ElementSnapshot[]{new ElementSnapshot()});
    /**
     * Held by reference. Its position is worked out again with indexOf on each query, which gives
     * -1 if the page is no longer in the list.
     */
    private ElementSnapshot currentPage = pages.get(0);
    /** The instance / getInstance() forms the callers use; the same object as Companion.getInstance(). */
    public static final PageManagerFactory Instance = Companion;
    /**
     * Set when the class initialises, so the first static use of PageManager creates the shared
     * instance through the lazy holder.
     */
    public static final PageManager instance = Companion.getInstance();

    public static PageManager getInstance() {
        return instance;
    }

    public static final class PageManagerFactory {
        private PageManagerFactory() {
        }

        public final PageManager getInstance() {
            return SingletonHolder.instance.getInstance();
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public PageManagerFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final ToolState buildState(boolean accepted) {
        // Example: with three pages and the second one current, this yields index 1, size 3 and
        // the given flag.
        return new ToolState(this.pages.indexOf(this.currentPage), this.pages.size(), accepted);
    }

    public final ToolState navigateTo(int index) {
        ToolState state;
        // Indexes below 0 or past the last page are rejected and the current page is left as it
        // was. For example, with 3 pages, index 3 returns the unchanged state flagged false.
        if ((index < 0) || (index > CollectionsKt.getLastIndex(this.pages))) {
            state = buildState(false);
        } else {
            // The redraw is skipped when the target page is already current, but the call still
            // reports success.
            if (this.pages.indexOf(this.currentPage) != index) {
                this.currentPage = this.pages.get(index);
                render();
            }
            state = buildState(true);
        }
        return state;
    }

    public final ToolState goToPrevious() {
        // From the first page this asks for index -1, which navigateTo rejects, so navigation does
        // not wrap around; goToNext stops at the last page the same way.
        return navigateTo(this.pages.indexOf(this.currentPage) - 1);
    }

    public final ToolState goToNext() {
        return navigateTo(this.pages.indexOf(this.currentPage) + 1);
    }

    public final List<ElementSnapshot> getPages() {
        return this.pages;
    }

    public final int getPageNumber() {
        // One-based for display, so the first page gives 1.
        return this.pages.indexOf(this.currentPage) + 1;
    }

    public final int getBackgroundColor() {
        return this.currentPage.getBackgroundColor();
    }

    public final String getPageName() {
        return this.currentPage.getLabel();
    }

    public final List<View> getElements() {
        return this.currentPage.getElements();
    }

    public final Bitmap getBitmap() {
        return this.currentPage.getSnapshot();
    }

    public final List<RedoModel> getRedoModels() {
        return this.currentPage.getRedoModels();
    }

    public final List<UndoModel> getUndoModels() {
        return this.currentPage.getUndoModels();
    }

    /**
     * Replaces the frame's contents with the current page: it clears all child views, applies the
     * page background, then re-adds each stored view with its own layout params. It changes views,
     * so it belongs on the UI thread.
     */
    public final void render() {
        FrameLayout localFrameLayout = BoardState.Companion.getInstance().getFrameLayout();
        localFrameLayout.removeAllViews();
        localFrameLayout.setBackgroundColor(getBackgroundColor());
    	for (Object snapshot : getElements()) {
    		View local = (View) snapshot;
    		// Android's addView throws if the view still has another parent, and removeAllViews
    		// above detaches only this frame's own children.
    		localFrameLayout.addView(local,local.getLayoutParams());
    	}
    }

    static final class SingletonHolder {
        public static final SingletonHolder instance = new SingletonHolder();
        /**
         * SYNCHRONIZED mode builds the PageManager at most once, even when several threads ask for
         * it first.
         */
        private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, PageManagerInitializer.INSTANCE);

        static final class PageManagerInitializer extends Lambda<PageManager> implements Function0<PageManager> {
            public static final PageManagerInitializer INSTANCE = new PageManagerInitializer();

            @Override
            public final PageManager invoke() {
                return new PageManager();
            }

            PageManagerInitializer() {
                super(0);
            }
        }

        public final PageManager getInstance() {
            return (PageManager) lazyInstance.getValue();
        }

        private SingletonHolder() {
        }
    }
}
