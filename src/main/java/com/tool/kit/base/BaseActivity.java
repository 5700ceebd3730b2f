/*
 * Activity base that inflates the layout from getLayoutId, attaches its binding, then hands over
 * to subclass setup in a fixed order.
 */
package com.tool.kit.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.tool.kit.LayoutIds;

/**
 * Activity base: shows the layout of getLayoutId() with its binding, then runs initView and
 * initListener.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    public Activity activity;
    public B binding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        // The content frame's first child is the root that setContentView inflated. getLayoutId is
        // called a second time here and must return the same id.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = (B) LayoutIds.bind(root, getLayoutId());
        // Both setup hooks run after binding is set, initView first, so either may use binding.
        initView();
        initListener();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();
}
