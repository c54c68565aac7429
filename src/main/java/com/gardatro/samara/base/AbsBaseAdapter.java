/*
 * Subclasses supply one or more item layouts and bindData; the base class counts items, picks each
 * row's layout and recycles rows. getView inflates only when ListView offers no convertView and
 * stores a ViewHolder in the row's tag, so each view id is found once per row. The position field
 * is set just before bindData, so getPosition() inside bindData reports the row being bound.
 */
package com.gardatro.samara.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardatro.samara.bean.LineData;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over the item layouts given to the constructor. An item takes the layout of its
 * type: LineData.getType() 0 the first layout, 1 the second; other items the first.
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    private Context context;
    /**
     * Indexed by view type, so every type getItemViewType returns must be below this array's
     * length.
     */
    private int[] layoutIds;
    /**
     * Starts empty, so getCount() is 0 until setDatas is called.
     */
    private List<T> datas = new ArrayList<>();
    /**
     * The position of the item being bound.
     */
    private int position;

    public AbsBaseAdapter(Context context, int... layoutIds) {
        this.context = context;
        this.layoutIds = layoutIds;
    }

    public void setDatas(List<T> datas) {
        // The caller's list is kept, not copied, so later changes to it show after the next
        // notifyDataSetChanged.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps a separate recycle pool per type, up to this count.
        return layoutIds.length;
    }

    @Override
    public int getItemViewType(int position) {
        T item = datas.get(position);
        if (item instanceof LineData) {
            return ((LineData) item).getType();
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing parent with false uses its layout params without attaching the row, since
            // ListView adds it itself.
            convertView = LayoutInflater.from(context).inflate(layoutIds[getItemViewType(position)], parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // ListView only offers a convertView of the same view type, so the tagged holder
            // matches this item's layout.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        this.position = position;
        bindData(viewHolder, datas.get(position));
        return convertView;
    }

    /**
     * Meaningful only during bindData; afterwards it holds the last position bound.
     */
    public int getPosition() {
        return position;
    }

    public abstract void bindData(ViewHolder viewHolder, T data);

    /**
     * Finds the item's views by id, each looked up once.
     */
    public static class ViewHolder {
        private View itemView;
        private SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
