package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small stand-in for BannerViewPager's BaseBannerAdapter (library not served here; written from
 * its callers): pages inflated from {@link #getLayoutId(int)} and filled by
 * {@link #bindData(BaseViewHolder, Object, int, int)}.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    protected final List<T> mList = new ArrayList<>();

    public void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public List<T> getData() {
        return mList;
    }

    @Override
    public int getItemCount() {
        // Gives the real page count, unlike BannerViewPager's looping adapter, which reports a far
        // larger one.
        return mList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        bindData(holder, mList.get(position), position, mList.size());
    }

    /** The layout of one page. */
    public abstract int getLayoutId(int viewType);

    /** Fills one page with its item. */
    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);
}
