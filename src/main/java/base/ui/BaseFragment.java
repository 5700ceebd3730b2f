/*
 * Base fragment that inflates getLayoutId, binds the view through LayoutIds.bind, and keeps the
 * binding, host Activity and Context for subclasses. The order is fixed: onAttach sets context and
 * activity, onCreateView sets binding, then onViewCreated calls initView and initListener, so both
 * can use all three.
 */
package base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.tool.kit.LayoutIds;

/**
 * Fragment base: inflates the layout of getLayoutId() with its binding, then runs initView and
 * initListener once the view exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements View.OnClickListener {

    public Activity activity;
    public Context context;
    public B binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // getActivity returns the host here because super.onAttach has just attached the fragment.
        this.activity = getActivity();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // The cast to B is erased, so a mismatch between B and the layout's binding class only
        // fails later, where binding is used as B.
        binding = (B) LayoutIds.bind(root, getLayoutId());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initListener, so listeners can attach to views that initView has
        // already set up.
        initView();
        initListener();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();
}
