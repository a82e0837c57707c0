/*
 * Base list adapter that keeps a context, an inflater, an optional handler and a backing list,
 * leaving only getView for subclasses to write. getCount and getItem read the list directly, so
 * mDatas must be non-null before the list view asks for its size.
 */
package com.elvilix.operate.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter
{
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected Handler mHandler;

    public CommonAdapter(Context context, List<T> mDatas)
    {
        this(context, mDatas, null);
    }

    public CommonAdapter(Context context, List<T> mDatas, Handler handler)
    {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        mHandler = handler;
    }

    @Override
    public int getCount()
    {
        return mDatas.size();
    }

    @Override
    public T getItem(int position)
    {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView,
                                 ViewGroup parent);

    /**
     * Copies the rows into the existing list and refreshes the view. Nothing happens while mDatas
     * is null, so this method cannot supply the first list.
     */
    public void setDataSource(List<T> data)
    {
        if (mDatas != null)
        {
            mDatas.clear();
            mDatas.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller has to
     * trigger the refresh.
     */
    public void setList(List<T> data)
    {
        mDatas = data;
    }
}
