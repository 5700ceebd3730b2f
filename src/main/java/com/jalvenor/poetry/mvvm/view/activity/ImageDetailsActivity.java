/*
 * Shows a vertical list for the link passed in the intent extra "href". initView builds the list
 * and adapter, then hands y.x0 an Observable wrapping an ImageDetailsLoader for that link,
 * together with an ImageDetailsCallback; both hold this activity. The back button closes the
 * screen.
 */
package com.jalvenor.poetry.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.u.y;

import app.binding.ImageDetailsBinding;
import app.ui.item.ImageDetailsItem;
import app.view.callback.ImageDetailsCallback;
import app.view.callback.ImageDetailsLoader;

import app.common.SslHelper;
import com.tool.kit.base.BaseActivity;

import com.jalvenor.poetry.R;
import com.jalvenor.poetry.app.APP;

import io.reactivex.Observable;

public class ImageDetailsActivity extends BaseActivity<ImageDetailsBinding> {

    public ImageDetailsItem adapter;

    @Override
    public int getLayoutId() { return R.layout.activity_image_details; }

    @Override
    public void onResume() {
        super.onResume();
        // The y.j0 call runs only when exactly two activities are counted as started.
        if (APP.startedActivityCount == 2)
            y.j0(activity);
    }

    @Override
    public void initView() {
        SslHelper.fitStatusBar(activity, binding.toolbar);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ImageDetailsItem(activity);
        binding.recyclerView.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        // Without extras or an "href" value nothing is loaded, and the list stays empty.
        if (bundle != null) {
            String originalLink = bundle.getString("href");
            if (originalLink != null)
                y.x0(activity, Observable.create(new ImageDetailsLoader(this, originalLink)), new ImageDetailsCallback(this));
        }
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the iv_back_off id is handled; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.iv_back_off:
                finish();
                break;
        }
    }
}
