/*
 * Base for adapters that feed tag views to a YFlowLayout. getCount and getItem read the list given
 * at construction, getView builds each view, and notifyDataChanged calls the one registered
 * listener if there is one.
 */
package unnamed;

import android.view.View;

import com.dravivex.yflowlayout.YFlowLayout;

import java.util.List;

/** Supplies the tag views of a YLabelFlowLayout. */
public abstract class TagAdapter<T> {
    private final List<T> items;
    private OnDataChangedListener listener;

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        // A null list counts as empty, but getItem on it still throws.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View getView(YFlowLayout parent, int position, T item);

    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }
}
