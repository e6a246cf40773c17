// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base), written for this app from its call
// sites: a RecyclerView adapter over a List<T> that inflates one layout (or one per view type), creates the holder type K
// named by the subclass, binds rows through convert, shows an empty view when the list is empty, reports item, long and child
// clicks, and expands IExpandable items into their sub items.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps a single list that serves both as the rows and, after expansion, as the flattened tree:
 * expandAt splices an IExpandable's sub items in right after it, and getParentPosition walks
 * backwards to find the parent again. While an empty view is set and the list is empty, the
 * adapter shows one row of a reserved type, and that row wraps the empty view in a FrameLayout.
 * The add and remove methods fall back to notifyDataSetChanged whenever they cross that empty
 * state. Holders are built by reflection from the first BaseViewHolder type argument found up the
 * subclass chain; for an inner class, the adapter is passed as the outer instance. Click listeners
 * are attached when a holder is created, so a listener set later reaches only holders created
 * after it. Unlike the library, this stub has no header, footer or load-more rows, so adapter
 * positions are the same as list indices.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = Integer.MIN_VALUE;

    protected Context mContext;
    private List<T> mData;
    private final int mLayoutResId;
    private View mEmptyView;
    private MultiTypeDelegate<T> mMultiTypeDelegate;
    private Class<?> mHolderClass;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /** The adapter's own list (the one passed in, not a copy). */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        boolean wasEmptyRow = showsEmptyRow();
        mData.add(data);
        if (wasEmptyRow) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(mData.size() - 1);
        }
    }

    public void addData(int position, @NonNull T data) {
        boolean wasEmptyRow = showsEmptyRow();
        mData.add(position, data);
        if (wasEmptyRow) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position);
        }
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        boolean wasEmptyRow = showsEmptyRow();
        int start = mData.size();
        mData.addAll(newData);
        if (wasEmptyRow || showsEmptyRow()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public void remove(int position) {
        mData.remove(position);
        if (showsEmptyRow()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position);
    }

    /** While the data is empty the adapter shows this view as its only row. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    /** Inserts the sub items of the IExpandable item at position after it and marks it expanded. */
    public void expand(int position) {
        int count = expandAt(position);
        if (count < 0) {
            return;
        }
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeInserted(position + 1, count);
        }
    }

    /** Expands every IExpandable item, sub items included. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandTree(i);
        }
        notifyDataSetChanged();
    }

    /** Position of the expanded item whose sub items hold this item, or -1. */
    public int getParentPosition(@NonNull T item) {
        int position = mData.indexOf(item);
        for (int i = position - 1; i >= 0; i--) {
            T candidate = mData.get(i);
            if (candidate instanceof IExpandable) {
                IExpandable<?> expandable = (IExpandable<?>) candidate;
                List<?> subItems = expandable.getSubItems();
                if (expandable.isExpanded() && subItems != null && subItems.contains(item)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return showsEmptyRow() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyRow() ? EMPTY_VIEW : getDefItemViewType(position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            return createHolder(wrapEmptyView());
        }
        int layoutResId = getLayoutId(viewType);
        View view;
        if (layoutResId != 0) {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        } else {
            view = new View(mContext);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        K holder = createHolder(view);
        holder.mAdapter = this;
        if (mOnItemClickListener != null) {
            view.setOnClickListener(v -> {
                int position = holder.getLayoutPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            view.setOnLongClickListener(v -> {
                int position = holder.getLayoutPosition();
                return mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && mOnItemLongClickListener.onItemLongClick(this, v, position);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, mData.get(position));
        }
    }

    int getDefItemViewType(int position) {
        return mMultiTypeDelegate != null ? mMultiTypeDelegate.typeOf(mData.get(position)) : 0;
    }

    /** Layout for a row view type; 0 gives an empty zero-height row. */
    int getLayoutId(int viewType) {
        return mMultiTypeDelegate != null ? mMultiTypeDelegate.layoutOf(viewType) : mLayoutResId;
    }

    private boolean showsEmptyRow() {
        return mEmptyView != null && mData.isEmpty();
    }

    private View wrapEmptyView() {
        ViewParent oldParent = mEmptyView.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(mEmptyView);
        }
        ViewGroup.LayoutParams lp = mEmptyView.getLayoutParams();
        FrameLayout box = new FrameLayout(mContext);
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        box.addView(mEmptyView);
        return box;
    }

    /** Inserts the sub items of the item at position; -1 when it is not IExpandable, else the count inserted. */
    @SuppressWarnings("unchecked")
    private int expandAt(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable)) {
            return -1;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        List<?> subItems = expandable.getSubItems();
        if (subItems == null || subItems.isEmpty()) {
            return 0;
        }
        mData.addAll(position + 1, (List<T>) subItems);
        return subItems.size();
    }

    private void expandTree(int position) {
        int count = expandAt(position);
        for (int i = position + count; i > position; i--) {
            expandTree(i);
        }
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        if (mHolderClass == null) {
            mHolderClass = findHolderClass();
        }
        try {
            Constructor<?> constructor;
            Object holder;
            if (mHolderClass.isMemberClass() && !Modifier.isStatic(mHolderClass.getModifiers())) {
                constructor = mHolderClass.getDeclaredConstructor(mHolderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                holder = constructor.newInstance(this, view);
            } else {
                constructor = mHolderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                holder = constructor.newInstance(view);
            }
            return (K) holder;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("cannot create " + mHolderClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mHolderClass.getName(), e);
        }
    }

    /** The BaseViewHolder subclass given as a type argument in the adapter's class declaration. */
    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return BaseViewHolder.class;
    }
}
