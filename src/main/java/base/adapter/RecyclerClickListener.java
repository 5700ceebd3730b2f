/*
 * Base RecyclerView adapter that keeps its rows in dataList and inflates the same layout for every
 * row. It wraps each row's binding from LayoutIds.bind in a BindingHolder and passes the item to
 * the subclass's bindItem. setData and addData change dataList and notify the view; editing the
 * public dataList directly skips that notification.
 */
package base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.kit.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: each row is the layout of getLayoutId() with its binding, filled by bindItem from
 * the item at its position in dataList. Row clicks are reported to listener by the subclasses.
 */
public abstract class RecyclerClickListener extends RecyclerView.Adapter<RecyclerClickListener.BindingHolder> {

    public Context context;
    /**
     * Raw list that takes items of any type; getItem casts them on read.
     */
    public List dataList = new ArrayList();
    public OnItemClickListener listener;

    public RecyclerClickListener(Context context) {
        this.context = context;
    }

    /** Replaces the rows with data. */
    public void setData(List data) {
        // Clearing first makes this a full replace, and notifyDataSetChanged redraws every row.
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /** Appends data after the current rows. */
    public void addData(List data) {
        // The start index is read before addAll so the reported range is right, e.g. 10 rows plus
        // 5 new gives start 10, count 5.
        int start = dataList.size();
        dataList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        // Unchecked cast: a wrong T shows up as a ClassCastException where the caller assigns the
        // result, not here.
        return (T) dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View root = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return new BindingHolder(LayoutIds.bind(root, getLayoutId()));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        // bindItem gets the uncast item and the adapter position.
        bindItem(holder.binding, dataList.get(position), position);
    }

    public abstract void bindItem(ViewDataBinding binding, Object item, int position);

    public abstract int getLayoutId();

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * B is the row binding type and T the item type, while the listener field itself is declared
     * raw.
     */
    public interface OnItemClickListener<B, T> {
        void onItemClick(View view, B binding, T item, int position);
    }
}
