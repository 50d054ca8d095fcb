/*
 * Shows icon search results. Each row's "name" value becomes the title, and its "show_svg" string
 * is parsed with AndroidSVG and shown in the image view. All rows share one view type and binding.
 */
package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.MapValues;
import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemIconSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class IconSearchAdapter extends BaseAdapter<HashMap<String, Object>> {

    public IconSearchAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Every row shares view type 0.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemIconSearchBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _inflate, HashMap<String, Object> _data, int _position, int _index, ArrayList<HashMap<String, Object>> dataList) {
        ItemIconSearchBinding binding = (ItemIconSearchBinding) _inflate;
        MapValues.setText(_data, "name", binding.title);
        try {
            // String.valueOf turns a missing "show_svg" entry into the text "null", which is not
            // SVG markup, so that case ends in the catch below.
            SVG svg = SVG.getFromString(String.valueOf(_data.get("show_svg")));
            // The parsed SVG replaces whatever the reused view showed before.
            binding.img.setSVG(svg);
        } catch (SVGParseException e) {
            // A parse failure is logged and the icon cleared, so a view bound before does not
            // keep its earlier icon.
            e.printStackTrace();
            binding.img.setImageDrawable(null);
        }
    }
}
