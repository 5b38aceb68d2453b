/*
 * Swaps the typefaces of TextViews in a view tree for bundled Source Han Sans fonts, using the
 * bold file for views whose current typeface is bold. A single shared instance loads each font
 * from assets the first time it is needed and caches it. Trees are walked recursively from an
 * Activity's content view, a Fragment's view or a RecyclerView holder's itemView, and any
 * exception is printed rather than thrown.
 */
package com.soltanix.youhuigo.uitils;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.MyApplication;

public class FontManager {

    private static  FontManager fm =new FontManager();
    private FontManager(){
    }


    public static FontManager me() {
        return fm;
    }

    /**
     * Cached typefaces stay null until the first successful load; a failed load leaves them null,
     * so the next build call tries again.
     */
    Typeface tf =null;
    Typeface tfBold =null;
    public static void resetFontTextView(View v){
        if (v ==null) {
            return;
        }
        try {
            if (v instanceof TextView ) {
                if(((TextView)v).getTypeface().isBold()){
                    Typeface  tfBold = me().buildFontBold();
                    // If the font cannot be loaded, the view keeps its current typeface.
                    if (tfBold!=null){
                        ((TextView)v).setTypeface(tfBold);
                        ((TextView)v).setIncludeFontPadding(false);

                    }

                }else{
                    Typeface tf = me().buildFont();
                    if (tf!=null){
                        ((TextView)v).setTypeface(tf);
                        ((TextView)v).setIncludeFontPadding(false);
                    }


                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    public static void resetFontPlaceHolder(RecyclerView.ViewHolder vh) {
        if (vh == null) {
            return;
        }
        try {
            resetFontsViewGroup(vh.itemView);
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    public static void resetFontsViewGroup(View  v) {
        if (v == null) {
            return;
        }
        // ListView, GridView and RecyclerView subtrees are skipped whole; a RecyclerView's rows
        // are reached one holder at a time through resetFontPlaceHolder.
        if (v instanceof ViewGroup){
            if (v instanceof ListView) {
                return;
            }
            if (v instanceof GridView) {
                return;
            }
            if (v instanceof RecyclerView) {
                return;
            }
            try {
                ViewGroup vg = (ViewGroup)v;

                for (int i = 0; i < vg.getChildCount(); i++) {
                    resetFontsViewGroup(vg.getChildAt(i));
                }
            }catch(Throwable e){
                e.printStackTrace();
            }

        }else{
            resetFontTextView(v);
        }
    }




    public static void resetFonts(Activity a) {
        if (a == null) {
            return;
        }
         // android.R.id.content is the root that holds the activity's set content view.
         View  content = a.findViewById(android.R.id.content);
        resetFontsViewGroup(content);

    }
    public static void resetFonts(Fragment fg) {
        if (fg == null) {
            return;
        }
        // getView() is null when the fragment has no view, and the walk then returns at once.
        resetFontsViewGroup(fg.getView());
    }


    public Typeface buildFont() {
        try {
            if (this.tf == null) {
                this.tf = Typeface.createFromAsset(MyApplication.instance.getAssets(), "fonts/SourceHanSansCN-Normal.ttf");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return this.tf;

    }
    public Typeface buildFontBold() {

        try {
            if (tfBold== null) {
                tfBold = Typeface.createFromAsset(MyApplication.instance.getAssets(), "fonts/SourceHanSansCN-Bold.otf");

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return tfBold;
    }
}
