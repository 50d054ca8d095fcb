package com.renvevio.app.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/**
 * Base of the app's list adapters over an ArrayList of items. A subclass names the view type of each item, the
 * binding class of each view type (inflated here through its static inflate(LayoutInflater, ViewGroup, boolean)) and
 * binds an item into it. A click or long click on a row goes to the listener set for it with the row's view,
 * position and item.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {
    public Context context;

    private ArrayList<T> data;

    private OnItemClickListener<T> onItemClickListener;

    private OnItemClickListener<T> onLongItemClickListener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract int getItemViewType(int position, T item);

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> data);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnItemClickListener<T> listener) {
        this.onLongItemClickListener = listener;
    }

    /** Shows the given items in place of the current ones. */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(ArrayList<T> items) {
        this.data = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewBinding binding = inflate(onCreateView(parent, viewType), LayoutInflater.from(context), parent);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = data.get(position);
        View row = holder.binding.getRoot();
        row.setOnClickListener(onItemClickListener == null ? null : v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, at, data.get(at));
            }
        });
        if (onLongItemClickListener == null) {
            row.setOnLongClickListener(null);
        } else {
            row.setOnLongClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    onLongItemClickListener.onItemClick(v, at, data.get(at));
                }
                return true;
            });
        }
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
    }

    /** Calls the static inflate(LayoutInflater, ViewGroup, boolean) of a binding class, not attaching to parent. */
    static ViewBinding inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        try {
            return (ViewBinding) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                    boolean.class).invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    /** Holds the binding a row was inflated into. */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Receives a click (or, set as the long-click listener, a long click) on a row. */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    /** A listener for clicks inside a row; it is handed to the adapter like an item-click listener. */
    public interface OnItemChildClickListener<T> extends OnItemClickListener<T> {
    }
}
