/*
 * Holds the board's shared state: references to the frame layout, draw view, show view and shape
 * colour popup, the active tool mode and shape type, a reusable Path, a draw listener and an
 * action listener. The shared BoardState is built by GlobalStateFactory through a synchronized
 * Kotlin Lazy, and the static accessors instance, INSTANCE, getInstance() and
 * Companion.getInstance() all return that object. The element list and the undo and redo lists are
 * not stored here; their getters ask PageManager's instance for its current lists on each call.
 * Screen width and height are read from DisplayUtils once, when the class is initialised.
 */
package com.soldevan.uboardandroid.history;

import android.graphics.Path;
import android.view.View;
import android.widget.FrameLayout;

import com.soldevan.uboardandroid.bean.RedoModel;
import com.soldevan.uboardandroid.bean.UndoModel;
import com.soldevan.uboardandroid.editor.ColorPopup;
import com.soldevan.uboardandroid.listener.ActionListener;
import com.soldevan.uboardandroid.listener.NoArgListener;
import com.soldevan.uboardandroid.n.OperationType;
import com.soldevan.uboardandroid.n.ShapeType;
import com.soldevan.uboardandroid.utils.DisplayUtils;
import com.soldevan.uboardandroid.widget.DrawView;
import com.soldevan.uboardandroid.widget.ShowView;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BoardState {
    private BoardState() {
    }

    /**
     * Public entry used by GlobalStateFactory, which passes null; the marker is ignored.
     */
    public BoardState(DefaultConstructorMarker marker) {
        this();
    }


    static final class Instance {
        public static final Instance INSTANCE = new Instance();
        /**
         * SYNCHRONIZED mode runs the factory once under a lock, so threads racing on the first
         * getValue all receive the same BoardState.
         */
        private static final Lazy lazy = LazyKt.lazy( LazyThreadSafetyMode.SYNCHRONIZED, GlobalStateFactory.INSTANCE );

        private Instance() {
        }

        public final BoardState getInstance() {
            return (BoardState) lazy.getValue();
        }
    }

    public static final Companion companion = new Companion( null );

    /**
     * Both sizes are sampled once at class initialisation, so later display size changes are not
     * reflected in them.
     */
    private static final int screenHeight = DisplayUtils.INSTANCE.getScreenHeight();
    private static final int screenWidth = DisplayUtils.INSTANCE.getScreenWidth();
    /** The instance / getInstance() forms the callers use; the same object as companion.getInstance(). */
    public static final BoardState instance = Instance.INSTANCE.getInstance();
    public static final BoardState INSTANCE = instance;
    /** The display rotation sampled at the first pointer down of a stroke. */
    public static int rotation;
    /** Java callers write BoardState.Companion.getInstance(); the field wins over the class name. */
    public static final Companion Companion = companion;

    public static BoardState getInstance() {
        return instance;
    }

    /**
     * One Path object for the whole board; getPath hands out this same instance, so changes made
     * through it are visible to every caller.
     */
    private final Path path = new Path();
    public FrameLayout frameLayout;

    private ActionListener listener;

    public ColorPopup shapeColorPopup;
    public DrawView drawView;
    public ShowView showView;
    private NoArgListener drawListener;

    /**
     * Starting values: the SELECT tool and the CURVE_SHAPE shape type.
     */
    private OperationType toolMode = OperationType.SELECT;
    private ShapeType shapeType = ShapeType.CURVE_SHAPE;


    public final void setShapeColorPopup(ColorPopup colorPopup) {
        this.shapeColorPopup = colorPopup;
    }

    public final void setShowView(ShowView showView) {
        this.showView = showView;
    }

    public final void setToolMode(OperationType operationType) {
        this.toolMode = operationType;
    }

    public final Path getPath() {
        return this.path;
    }

    /**
     * Returns whatever list PageManager's instance holds for the current page;
     * UnRedoHelper.clearCurrentElements clears the lists obtained this way.
     */
    public final List<View> getChildViews() {
        return PageManager.Instance.getInstance().getElements();
    }

    public final List<UndoModel> getUndoModels() {
        return PageManager.Instance.getInstance().getUndoModels();
    }

    public final List<RedoModel> getRedoModels() {
        return PageManager.Instance.getInstance().getRedoModels();
    }

    public final DrawView getDrawView() {
        return this.drawView;
    }



    public final void setDrawListener(NoArgListener noArgListener) {
        this.drawListener = noArgListener;
    }

    public final NoArgListener getDrawListener() {
        return this.drawListener;
    }

    public final ActionListener getListener() {
        return this.listener;
    }

    public final OperationType getToolMode() {
        return this.toolMode;
    }

    public final void setDrawView(DrawView drawView) {
        this.drawView = drawView;
    }

    public final void setFrameLayout(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    public final ShapeType getShapeType() {
        return this.shapeType;
    }

    public final ColorPopup getShapeColorPopup() {
        return this.shapeColorPopup;
    }

    public final FrameLayout getFrameLayout() {
        return this.frameLayout;
    }

    public final ShowView getShowView() {
        return this.showView;
    }

    public static final class Companion {
        private Companion() {}

        public final BoardState getInstance() {
            return Instance.INSTANCE.getInstance();
        }

        public final int getScreenHeight() {
            return BoardState.screenHeight;
        }

        public final int getScreenWidth() {
            return BoardState.screenWidth;
        }

        // Has no effect.
        public final void placeholder(int value) {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
