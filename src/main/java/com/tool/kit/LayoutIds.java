/*
 * Maps a layout resource id to the data-binding object for a root view that is already inflated,
 * for code that knows only the id. Each supported layout has exactly one branch, which creates its
 * binding class from the root. BaseActivity calls bind after setContentView and casts the result
 * to its own binding type. item_bottom_navigation exposes one layout id as a constant.
 */
package com.tool.kit;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.core.binding.ActivityMainBinding;
import com.app.core.binding.ActivityNovelDetailsBinding;
import com.jalvenor.poetry.R;

import app.binding.FragmentNovelTypeBinding;
import app.binding.FragmentVideoBinding;
import app.binding.FrameOnlyBinding;
import app.binding.ImageDetailsBinding;
import app.binding.ImageDetailsBinding2;
import app.binding.ImageListBinding;
import app.binding.LinearFrameTextBinding;
import app.binding.NovelDetailsBinding;
import app.binding.NovelFragmentBinding;
import app.binding.NovelHistoryBinding;
import app.binding.NovelHistoryItemBinding;
import app.binding.NovelListBinding;
import app.binding.NovelReadBinding;
import app.binding.NovelSearchBinding;
import app.binding.RecyclerRefreshBinding;
import app.binding.TextFrameBinding;
import app.binding.TvDetailsBinding;
import app.binding.TvDetailsHrefBinding;
import app.binding.TvSearchBinding;
import app.binding.VideoBinding;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public final class LayoutIds {
    public static final int item_bottom_navigation = R.layout.item_bottom_navigation;

    private LayoutIds() {
    }

    /** The binding class of each layout (the layout-id -> binding mapper the base classes and adapters use). */
    public static ViewDataBinding bind(View root, int layoutId) {
        // Ids are compared in an if chain, one branch per layout. A layout added to the app needs
        // a branch here, or every screen using it fails on the exception at the end. The class
        // returned must be the one the caller declares: BaseActivity's cast is unchecked, so a
        // mismatch shows only as a ClassCastException where the binding is first used as that
        // type.
        if (layoutId == R.layout.activity_main) {
            // Every binding is built with null as its first argument and the given root as its
            // second; the root must be the top view of the matching layout.
            return new ActivityMainBinding(null, root);
        } else if (layoutId == R.layout.activity_novel_details) {
            return new ActivityNovelDetailsBinding(null, root);
        } else if (layoutId == R.layout.activity_splash) {
            return new FrameOnlyBinding(null, root);
        } else if (layoutId == R.layout.activity_image_details) {
            return new ImageDetailsBinding(null, root);
        } else if (layoutId == R.layout.activity_novel_search) {
            return new NovelSearchBinding(null, root);
        } else if (layoutId == R.layout.activity_novel_read) {
            return new NovelReadBinding(null, root);
        } else if (layoutId == R.layout.fragment_image) {
            return new RecyclerRefreshBinding(null, root);
        } else if (layoutId == R.layout.fragment_novel_type) {
            return new FragmentNovelTypeBinding(null, root);
        } else if (layoutId == R.layout.fragment_novel) {
            return new NovelFragmentBinding(null, root);
        } else if (layoutId == R.layout.fragment_novel_history) {
            return new NovelHistoryBinding(null, root);
        } else if (layoutId == R.layout.fragment_video) {
            return new FragmentVideoBinding(null, root);
        } else if (layoutId == R.layout.item_novel_read) {
            return new LinearFrameTextBinding(null, root);
        } else if (layoutId == R.layout.item_novel_read_chapter) {
            return new TextFrameBinding(null, root);
        } else if (layoutId == R.layout.item_novel_history) {
            return new NovelHistoryItemBinding(null, root);
        } else if (layoutId == R.layout.item_video) {
            return new VideoBinding(null, root);
        } else if (layoutId == R.layout.item_image_list) {
            return new ImageListBinding(null, root);
        } else if (layoutId == R.layout.item_image_details) {
            return new ImageDetailsBinding2(null, root);
        } else if (layoutId == R.layout.item_novel_list) {
            return new NovelListBinding(null, root);
        } else if (layoutId == R.layout.item_novel_details) {
            return new NovelDetailsBinding(null, root);
        } else if (layoutId == R.layout.item_tv_details) {
            return new TvDetailsBinding(null, root);
        } else if (layoutId == R.layout.item_tv_details_href) {
            return new TvDetailsHrefBinding(null, root);
        } else if (layoutId == R.layout.item_tv_search) {
            return new TvSearchBinding(null, root);
        } else {
            // Any id without a branch ends here, 0 included; the message carries the numeric id so
            // the failing layout can be found in R.
            throw new IllegalArgumentException("no binding for layout " + layoutId);
        }
    }
}
