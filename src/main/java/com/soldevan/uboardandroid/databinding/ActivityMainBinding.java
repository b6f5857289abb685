/*
 * Abstract binding for a layout of fourteen views: six buttons, a DrawView, a ShowView, two image
 * views and four containers. Each view passed to the constructor is stored under its short name,
 * and eleven of them are stored again under a second name, so code may use either field for the
 * same object.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.widget.DrawView;
import com.soldevan.uboardandroid.widget.ShowView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final Button one;
    @NonNull
    public final Button two;
    @NonNull
    public final Button three;
    @NonNull
    public final Button four;
    @NonNull
    public final Button five;
    @NonNull
    public final Button six;
    @NonNull
    public final DrawView dv;
    @NonNull
    public final FrameLayout flWeb;
    @NonNull
    public final ImageView exit;
    @NonNull
    public final ImageView web;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ShowView sv;
    /**
     * These are second names for views already held above; the constructor assigns each one the
     * same reference as its short-named field.
     */
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;
    public final Button button6;
    public final ConstraintLayout constraintLayout;
    public final DrawView drawView;
    public final FrameLayout frameLayout;
    public final ImageView imageView1;
    public final ImageView imageView2;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button one, Button two, Button three, Button four, Button five, Button six,
        DrawView dv, FrameLayout flWeb, ImageView exit, ImageView web, FrameLayout container,
        ConstraintLayout clRoot, RelativeLayout root, ShowView sv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
        this.six = six;
        this.dv = dv;
        this.flWeb = flWeb;
        this.exit = exit;
        this.web = web;
        this.container = container;
        this.clRoot = clRoot;
        this.root = root;
        this.sv = sv;
        // Pairings: button1 to button6 are one to six, constraintLayout is clRoot, drawView is dv,
        // frameLayout is flWeb, imageView1 is exit and imageView2 is web.
        this.button1 = one;
        this.button2 = two;
        this.button3 = three;
        this.button4 = four;
        this.button5 = five;
        this.button6 = six;
        this.constraintLayout = clRoot;
        this.drawView = dv;
        this.frameLayout = flWeb;
        this.imageView1 = exit;
        this.imageView2 = web;
    }
}
