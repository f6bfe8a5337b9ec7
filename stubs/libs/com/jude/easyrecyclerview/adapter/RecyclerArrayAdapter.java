// Stands in for EasyRecyclerView's com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter (not
// served by Maven Central): an adapter over a list of data rows, with header and footer ItemViews
// around them. setMore adds a footer that shows the "more" layout while more data may come and
// calls onLoadMore when it is bound (scrolled into view); after addAll of an empty collection the
// footer shows the setNoMore layout instead. The footer is an ordinary footer, so removeAllFooter
// removes it too.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected List<T> mObjects = new ArrayList<>();
    protected ArrayList<ItemView> headers = new ArrayList<>();
    protected ArrayList<ItemView> footers = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    private MoreFooter moreFooter;
    private Context mContext;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    // ---- data ----

    public void add(T object) {
        mObjects.add(object);
        notifyItemInserted(headers.size() + mObjects.size() - 1);
        if (moreFooter != null) moreFooter.addData(object == null ? 0 : 1);
    }

    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        if (count != 0) mObjects.addAll(collection);
        notifyItemRangeInserted(headers.size() + mObjects.size() - count, count);
        if (moreFooter != null) moreFooter.addData(count);
    }

    public void clear() {
        mObjects.clear();
        if (moreFooter != null) moreFooter.clear();
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    // ---- headers and footers ----

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyItemInserted(headers.size() + mObjects.size() + footers.size() - 1);
    }

    public void removeAllHeader() {
        int count = headers.size();
        if (count == 0) return;
        headers.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void removeAllFooter() {
        int count = footers.size();
        if (count == 0) return;
        footers.clear();
        notifyItemRangeRemoved(headers.size() + mObjects.size(), count);
    }

    // ---- more / no more ----

    public void setMore(int res, OnLoadMoreListener listener) {
        MoreFooter footer = getMoreFooter();
        footer.moreRes = res;
        footer.listener = listener;
        footer.hasMore = true;
        if (getCount() > 0) footer.addData(getCount());
    }

    public void setNoMore(int res) {
        MoreFooter footer = getMoreFooter();
        footer.noMoreRes = res;
        footer.hasNoMore = true;
    }

    private MoreFooter getMoreFooter() {
        if (moreFooter == null) {
            moreFooter = new MoreFooter();
            addFooter(moreFooter);
        }
        return moreFooter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return headers.get(position).hashCode();
        }
        int footerPosition = position - headers.size() - mObjects.size();
        if (footerPosition >= 0) {
            return footers.get(footerPosition).hashCode();
        }
        // Every data row gets view type 0 in this stub, so an adapter shows one kind of row
        // layout; the EasyRecyclerView adapter asks an overridable getViewType(position) here
        // instead, which lets a subclass mix row layouts.
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (ItemView view : headers) {
            if (view.hashCode() == viewType) return new StateViewHolder(view.onCreateView(parent));
        }
        for (ItemView view : footers) {
            if (view.hashCode() == viewType) return new StateViewHolder(view.onCreateView(parent));
        }
        final BaseViewHolder viewHolder = OnCreateViewHolder(parent, viewType);
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition() - headers.size());
                }
            });
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int footerPosition = position - headers.size() - mObjects.size();
        if (footerPosition >= 0) {
            footers.get(footerPosition).onBindView(holder.itemView);
            return;
        }
        holder.setData(getItem(position - headers.size()));
    }

    private static class StateViewHolder extends BaseViewHolder {
        StateViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The footer that setMore and setNoMore drive. */
    private class MoreFooter implements ItemView {
        static final int HIDE = 0, MORE = 1, NO_MORE = 2;

        int moreRes, noMoreRes;
        boolean hasMore, hasNoMore, loadingMore;
        int state = HIDE;
        OnLoadMoreListener listener;

        void addData(int length) {
            if (hasMore) {
                if (length == 0) {
                    if (state == HIDE || state == MORE) show(NO_MORE);
                } else {
                    show(MORE);
                }
            } else if (hasNoMore) {
                show(NO_MORE);
            }
            loadingMore = false;
        }

        void clear() {
            state = HIDE;
            loadingMore = false;
            changed();
        }

        void show(int newState) {
            state = newState;
            changed();
        }

        private void changed() {
            int index = footers.indexOf(this);
            if (index >= 0) notifyItemChanged(headers.size() + mObjects.size() + index);
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return container;
        }

        @Override
        public void onBindView(View headerView) {
            FrameLayout container = (FrameLayout) headerView;
            container.removeAllViews();
            int res = state == MORE ? moreRes : state == NO_MORE ? noMoreRes : 0;
            if (res != 0) {
                LayoutInflater.from(mContext).inflate(res, container, true);
            }
            if (state == MORE && !loadingMore && listener != null) {
                loadingMore = true;
                listener.onLoadMore();
            }
        }
    }
}
