/*
 * Lists horoscope entries as cards that show a name and an image. A card click closes a dialog,
 * saves the chosen entry's url and loads it. The class extends RecyclerView.Adapter directly:
 * onCreateViewHolder inflates the row, onBindViewHolder fills it from _data and attaches the click
 * handler. The handler does nothing until setOnItemClickListener is called, and it reaches the
 * dialog, the item list and the fragment through the HoroscopeItemListener it is given.
 */
package com.renvevio.app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.card.MaterialCardView;
import com.renvevio.app.R;
import com.renvevio.app.fragment.HomeToolsFragment;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.handler.HoroscopeItemListener;

import callbacks.ActivityCallback;

//RecyclerView对应的Adapter,和各种ListView的不一样.继承自RecyclerView.Adapter,需要实现ViewHolder
public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.ViewHolder> {

    Context context;
    ArrayList<HashMap<String, Object>> _data;

    public HoroscopeAdapter(Context context, ArrayList<HashMap<String, Object>> _data) {
        this._data = _data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    //相当于getView,创建View并返回ViewHolder
    @NonNull
    @Override
    public HoroscopeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the root's XML layout parameters are not applied, so the next lines
        // set full width and wrapped height by hand.
        View _view = inflater.inflate(2131427560, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        _view.setLayoutParams(lp);
        return new HoroscopeAdapter.ViewHolder(_view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder _holder, final int _position) {
        View _view = _holder.itemView;
        final MaterialCardView
                card = _view.findViewById(R.id.card1);
        final TextView
                name = _view.findViewById(R.id.name);
        final AppCompatImageView
                img = _view.findViewById(R.id.img);
        name.setText((CharSequence) _data.get(_position).get("name"));
        // skipMemoryCache makes Glide bypass its in-memory cache for these images, and IMMEDIATE
        // asks Glide to load them ahead of lower-priority requests.
        Glide.with(context).load(_data.get(_position).get("img")).skipMemoryCache(true).centerCrop().priority(Priority.IMMEDIATE).into(img);

        // The handler keeps the position from this bind and uses it to index listener.list, not
        // _data, so that list must line up with the adapter's rows.
        card.setOnClickListener(v -> {
            //判断是否设置了监听器
            if (onItemClickListener != null && _position != -1) {
                //关闭弹窗,保存所选星座并加载
                HoroscopeItemListener listener = (HoroscopeItemListener) onItemClickListener;
                // The fragment is reached through the callback's this$0 field, and its context
                // supplies the preferences.
                com.renvevio.app.fragment.HomeToolsFragment$4 toolsCallback = listener.outer;
                // The dialog is closed before the choice is saved and loaded.
                listener.dialog.dismiss();
                HomeToolsFragment fragment = toolsCallback.this$0;
                SharedPreferences.Editor editor = fragment.context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit();
                ArrayList list = listener.list;
                // The url is saved under "horoscope" in the "sp" preferences and then passed on.
                // apply writes in the background. String.valueOf stores a missing url as the text
                // "null".
                editor.putString("horoscope", String.valueOf(((HashMap) list.get(_position)).get("url"))).apply();
                HomeToolsFragment.loadHoroscope(fragment, String.valueOf(((HashMap) list.get(_position)).get("url")));
            }
        });
    }

    //自定义的ViewHolder,持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds only the item view, so each bind looks up card1, name and img again.
         */
        public ViewHolder(View v) {
            super(v);
        }
    }

    //条目点击监听器
    public interface OnItemClickListener {
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks do nothing until then. The
     * interface declares no methods.
     */
    private OnItemClickListener onItemClickListener;

    //声明自定义的监听器,参数为自定义的监听器对象(一般在Activity/Fragment中重写)
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
