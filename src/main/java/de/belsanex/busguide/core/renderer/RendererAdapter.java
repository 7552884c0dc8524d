package de.belsanex.busguide.core.renderer;

import android.database.Observable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances of this class could be registered as {@link RendererAdapter.Item} in an {@link RendererAdapter}.
 *
 * This allows us to compose the content more easily and dynamic.
 *
 * first register the renderers using {@link RendererAdapter#addRenderer(RendererFactory)}.
 *
 * next register nested adapters using {@link RendererAdapter#addSubAdapter(RendererAdapter)}.
 *
 * then we can fill the parent {@link RendererAdapter} using {@link RendererAdapter#setData(List)}
 */
public class RendererAdapter extends RecyclerView.Adapter<RendererViewHolder> {
    /**
     * Renderer types start at 1 and only grow, so each registered renderer keeps a distinct key in
     * viewTypeToRendererFactoryMap.
     */
    private int lastInternalItemType = 1;
    private int lastSubAdapterType = 1;
    /**
     * The index in this list is the view type RecyclerView sees; it pairs the owning adapter with
     * that adapter's own type, covering nested adapters too.
     */
    private List<Pair<RendererAdapter, Integer>> internalTypeList = new ArrayList<>();
    private SparseArray<RendererFactory> viewTypeToRendererFactoryMap = new SparseArray<>();
    private List<Item> data = new ArrayList<>();
    /**
     * Insertion order follows data order from setData, so the keys are ascending, which
     * mapRealPositionToAdapterPosition relies on.
     */
    private Map<Integer, AdapterPlaceholder> internalPositionToSubAdapterMap = new LinkedHashMap<>();
    /**
     * Number of visible rows: each placeholder is replaced by its sub adapter's item count.
     */
    private int realCount = 0;
    private TypeChangeObservable typeChangeObservable = new TypeChangeObservable();

    private void addInternalType(RendererAdapter adapter, int dataType) {
        internalTypeList.add(new Pair<>(adapter, dataType));
        // Tells parent adapters about the new index so they can append a matching entry of their
        // own.
        typeChangeObservable.notifyTypeAdded(internalTypeList.size() - 1);
    }

    private int getItemViewTypeCount() {
        return internalTypeList.size();
    }

    /**
     * Converts a flat row position into a pair of the index in data and the offset within a sub
     * adapter, which is 0 for plain items.
     */
    private Pair<Integer, Integer> mapRealPositionToAdapterPosition(int position) {
        Iterator<Map.Entry<Integer, AdapterPlaceholder>> iterator = internalPositionToSubAdapterMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, AdapterPlaceholder> subAdapterRange = iterator.next();
            if (position < subAdapterRange.getKey()) {
                // we can stop here, if our position is less then the key, because the keys are sorted.
                return new Pair<>(position, 0); // position is 0 or before the first sub adapter
            } else if (position >= subAdapterRange.getKey() + subAdapterRange.getValue().getAdapter().getItemCount()) {
                // Shifts the position back into data index space: a sub adapter with n rows
                // occupies one data slot, so n - 1 is removed; an empty one occupies a slot with
                // no rows, so 1 is added.
                if (subAdapterRange.getValue().getAdapter().getItemCount() > 0)
                    position -= subAdapterRange.getValue().getAdapter().getItemCount() - 1; // lets try next ones, if there are position are more then the last range in the key
                else
                    ++position; // lets try next ones, if there are position are more then the last range in the key
            } else {
                // every thing is fine now, return the real adapter position and the offset of the sub adapter item
                return new Pair<>(subAdapterRange.getKey(), position - subAdapterRange.getKey());
            }
        }

        return new Pair<>(position, 0); // position is 0 or behind the last sub adapter
    }

    /**
     * update the number of items (getItemCount)
     */
    private void updateRealCount() {
        // Each placeholder counts as one data item, so it is removed here and its sub adapter's
        // rows are added back below.
        realCount = data.size() - internalPositionToSubAdapterMap.size();
        for (AdapterPlaceholder adapterPlaceholder : internalPositionToSubAdapterMap.values()) {
            realCount += adapterPlaceholder.getAdapter().getItemCount();
        }
    }

    /**
     * register a new type. It could be used by a single {@link Item} in the {@link #data}.
     * @param rendererFactory factory creating a renderer, which will create the views for {@link RendererItem} in {@link #data}
     * @param <T> data class to render
     * @return constructor to create a {@link RendererItem}
     */
    public <T> RendererAdapter.RendererItemFactory<T> addRenderer(RendererFactory<T> rendererFactory) {
        // Register renderers before setData; the item factory carries this type into every item it
        // creates.
        viewTypeToRendererFactoryMap.put(lastInternalItemType, rendererFactory);
        int viewType = lastInternalItemType;
        lastInternalItemType += 1;

        // give us an index in the internal anonymous list
        addInternalType(this, viewType);
        // map it to the internal type in this renderAdapter
        return new RendererItemFactory<>(viewType);
    }

    /**
     * register a {@link RendererAdapter} as a single data of this {@link RendererAdapter}
     * @param adapter register a RendererAdapter, which should be part of a row in this {@link RendererAdapter}
     * @return constructor to create an {@link AdapterPlaceholder}
     */
    public AdapterPlaceholderFactory addSubAdapter(RendererAdapter adapter) {
        // Copies the types the child already knows; types it adds later arrive through the type
        // change observer below.
        int itemViewTypeCount = adapter.getItemViewTypeCount();
        for (int j = 0; j < itemViewTypeCount; ++j) {
            addInternalType(adapter, j);
        }

        // Only onChanged is forwarded, so a sub adapter has to report changes with
        // notifyDataSetChanged for the parent to recount and refresh.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateRealCount();
                notifyDataSetChanged();
            }
        });
        adapter.registerTypeChangeObserver(new TypeChangeObserver() {
            @Override
            public void typeAdded(int rowIndex) {
                addInternalType(adapter, rowIndex);
            }
        });

        // Placeholder types are numbered separately from renderer types and only identify the
        // placeholder item.
        int adapterType = lastSubAdapterType;
        lastSubAdapterType += 1;
        return new AdapterPlaceholderFactory(adapterType, adapter);
    }

    @Override
    public RendererViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index into internalTypeList, as returned by getItemViewType.
        Pair<RendererAdapter, Integer> renderAdapterPair = internalTypeList.get(viewType);
        if (renderAdapterPair.first.equals(this)) {
            Renderer renderer = viewTypeToRendererFactoryMap.get(renderAdapterPair.second).generateRenderer();
            return new RendererViewHolder(renderer.internalInflate(LayoutInflater.from(parent.getContext()), parent), renderer);
        } else {
            // A type owned by a nested adapter is delegated to it, using that adapter's own type
            // index.
            return renderAdapterPair.first.onCreateViewHolder(parent, renderAdapterPair.second);
        }
    }

    @Override
    public void onBindViewHolder(RendererViewHolder holder, int realPosition) {
        Pair<Integer, Integer> adapterPosition = mapRealPositionToAdapterPosition(realPosition);
        Item movingStep = data.get(adapterPosition.first);
        if (movingStep instanceof AdapterPlaceholder) {
            RendererAdapter rendererAdapter = ((AdapterPlaceholder) movingStep).getAdapter();
            // Passes the offset inside the sub adapter so it can resolve its own item.
            rendererAdapter.onBindViewHolder(holder, adapterPosition.second);
        } else {
            Renderer renderer = (Renderer) holder.getRenderer();
            renderer.render(((RendererItem) movingStep).getData());
        }
    }

    @Override
    public int getItemViewType(int realPosition) {
        Pair<Integer, Integer> adapterPosition = mapRealPositionToAdapterPosition(realPosition);
        Item movingStep = data.get(adapterPosition.first);
        Pair<RendererAdapter, Integer> viewTypPair;
        if (movingStep instanceof AdapterPlaceholder) {
            RendererAdapter rendererAdapter = ((AdapterPlaceholder) movingStep).getAdapter();
            viewTypPair = new Pair<>(rendererAdapter, rendererAdapter.getItemViewType(adapterPosition.second));
        } else {
            viewTypPair = new Pair<>(this, movingStep.getType());
        }
        // Pair equality compares both the adapter and the type, so the result is the flat index;
        // it is -1 if the pair was never registered.
        return internalTypeList.indexOf(viewTypPair);
    }

    @Override
    public int getItemCount() {
        return realCount;
    }

    public void setData(List<Item> newData) {
        // The list is kept by reference, not copied, so later outside changes require another
        // setData to keep the placeholder map and count correct.
        data = newData;
        internalPositionToSubAdapterMap.clear();
        for (int i = 0; i < data.size(); ++i) {
            Item item = data.get(i);
            if (item instanceof AdapterPlaceholder)
                internalPositionToSubAdapterMap.put(i, (AdapterPlaceholder) item);
        }
        updateRealCount();
        notifyDataSetChanged();
    }

    protected void registerTypeChangeObserver(TypeChangeObserver observer) {
        this.typeChangeObservable.registerObserver(observer);
    }

    protected void unregisterTypeChangeObserver(TypeChangeObserver observer) {
        this.typeChangeObservable.unregisterObserver(observer);
    }

    private static abstract class TypeChangeObserver {
        public abstract void typeAdded(int rowIndex);
    }

    private static class TypeChangeObservable extends Observable<TypeChangeObserver> {

        public boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void notifyTypeAdded(int rowIndex) {
            // Notifies observers from last to first.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).typeAdded(rowIndex);
            }
        }
    }

    /**
     * The base class for all items
     */
    public static class Item {
        private int type;

        private Item(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Indicates Item as data for {@link Renderer}
     */
    private static class RendererItem<T> extends RendererAdapter.Item {
        private T data;

        private RendererItem(T data, int type) {
            super(type);
            this.data = data;
        }

        private T getData() {
            return data;
        }
    }

    /**
     * Indicates Item standing for a nested {@link RendererAdapter}
     */
    private static class AdapterPlaceholder extends RendererAdapter.Item {
        private RendererAdapter adapter;

        private AdapterPlaceholder(int type, RendererAdapter adapter) {
            super(type);
            this.adapter = adapter;
        }

        private RendererAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Makes an item standing for a whole nested adapter; its rows are expanded in place of the
     * item.
     */
    public static class AdapterPlaceholderFactory {

        private int type;
        private RendererAdapter adapter;

        private AdapterPlaceholderFactory(int type, RendererAdapter adapter) {
            this.type = type;
            this.adapter = adapter;
        }

        public Item create() {
            return new AdapterPlaceholder(type, adapter);
        }
    }

    public static class RendererItemFactory<T> {

        private int type;

        private RendererItemFactory(int type) {
            this.type = type;
        }

        public Item create(T data) {
            return new RendererItem<>(data, type);
        }
    }
}
