/*
 * Defers loadData until the fragment has both finished onActivityCreated and received its first
 * visible hint through setUserVisibleHint. lazyInit only marks the first of those two calls and
 * runs loadData on the next, whichever order they arrive in.
 */
package com.garledex.huamao.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.reflect.Field;

public abstract class LazyLoadFragment extends BaseFragment {
    public BaseActivity activity;
    /**是否已经初始化数据*/
    private boolean loaded;
    /**是否是第一次Resume*/
    private boolean firstResume = true;
    /**是否是第一次对用户可见*/
    private boolean visible = true;
    /**是否是第一次对用户不可见*/
    private boolean hintPending = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyInit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Only the first visible hint reaches lazyInit; if it never arrives, the first
            // onActivityCreated alone does not load data.
            if(visible){
                visible = false;
                lazyInit();
            }
        }else{
            if (hintPending) {
                hintPending = false;
                onLazyHide();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
    }

    /**
     * Later calls, such as a repeated onActivityCreated after the view is recreated, load data
     * again.
     */
    private synchronized void lazyInit() {
        if (loaded) {
            loadData();
        } else {
            loaded = true;
        }
    }


    /**
     * 实现当前fragment数据加载的方法，供给子类重写
     */
    protected abstract void loadData();

    private void onLazyHide() {

    }

    /**初始化view*/
    public abstract void initViews();

    /**
     * 通过反射清空mChildFragmentManager
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // A missing field ends in a RuntimeException; any other reflection failure is only
            // printed.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


}
