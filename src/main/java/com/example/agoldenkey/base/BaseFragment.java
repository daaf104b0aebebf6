/*
 * Inflates the fragment's layout, binds its views through ButterKnife, and runs initView() and
 * then initData() before the view is returned, so both see the bound fields. onResumes and
 * onPauses run after the framework's own onResume and onPause. onDestroys runs before
 * super.onDestroy().
 */
package com.example.agoldenkey.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the @BindView fields through
 * ButterKnife, then runs initView() and initData(); onResumes/onPauses/onDestroys follow the
 * fragment's onResume/onPause/onDestroy. bindToLifecycle() comes from RxFragment.
 */
public abstract class BaseFragment extends RxFragment {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void onResumes();

    public abstract void onPauses();

    public abstract void onDestroys();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the framework
        // adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumes();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauses();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy(), so subclass cleanup sees the fragment before it is marked
        // destroyed.
        onDestroys();
        super.onDestroy();
    }
}
