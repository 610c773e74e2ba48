/*
 * Shows a list of UpdatePhotoInfo as a three-column grid of square cells and lets the user reorder
 * it by dragging. The data list is the single source of truth. PhotoAdapter takes the cell count
 * and each cell's type from its size, the ItemTouchHelper callback moves entries in it, and the
 * Delegate is handed this same list with every tap or move. The layout itself changes the list
 * only through addMoreData, removeItem and drag moves. Taps on a cell or its delete mark only
 * report to the Delegate, which has to call back into the layout for anything to change.
 */
package com.ixvera.picture.photopicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.ixvera.picture.utils.ImgUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Three-column grid of picked photos (up to nine) with a "+" cell after them while there is room.
 * Each photo has a delete mark; a long press drags a photo to another place. Taps go to the
 * Delegate, which decides what happens.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    /**
     * Receives taps and moves. Each call gets the live data list, not a copy.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     ArrayList<UpdatePhotoInfo> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        UpdatePhotoInfo model, ArrayList<UpdatePhotoInfo> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                  UpdatePhotoInfo model, ArrayList<UpdatePhotoInfo> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
                                      int toPosition, ArrayList<UpdatePhotoInfo> models);
    }

    /**
     * Once data holds this many photos, the add cell is no longer counted.
     */
    private static final int MAX_ITEM_COUNT = 9;
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;
    /**
     * The photos in grid order. Adapter positions below data.size() map one-to-one onto its
     * indexes.
     */
    private final ArrayList<UpdatePhotoInfo> data = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three spans per row. Each cell fills one span in width, and SquareCell makes it as tall
        // as it is wide.
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder holder) {
                // Only photo cells can be dragged, in any of the four directions. Swipe flags are
                // 0, so no cell can be swiped away, and the add cell cannot move at all.
                return holder.getItemViewType() == TYPE_PHOTO ? makeMovementFlags(
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder target) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Refuses a drop onto the add cell and positions of -1 (NO_POSITION), so the add
                // cell always stays last.
                if (target.getItemViewType() != TYPE_PHOTO || fromPosition < 0 || toPosition < 0) return false;
                // Moves one entry rather than swapping two. For [A,B,C] moved from 0 to 2, the
                // remove leaves [B,C] and the add gives [B,C,A].
                data.add(toPosition, data.remove(fromPosition));
                // Tells the adapter only about the move, so the cells are not rebound. This is why
                // the click handlers read the position at click time.
                adapter.notifyItemMoved(fromPosition, toPosition);
                if (delegate != null) {
                    // The delegate sees the list already reordered.
                    delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, data);
                }
                return true;
            }

            // Never called, because getMovementFlags gives no swipe directions.
            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The photos shown, in grid order (the live list).
     */
    public ArrayList<UpdatePhotoInfo> getData() {
        // Changes a caller makes to this list are not reported to the adapter, so the grid shows
        // them only after its next refresh.
        return data;
    }

    /**
     * The localPath of each photo, in grid order.
     */
    public ArrayList<String> getSelectsImageList() {
        ArrayList<String> paths = new ArrayList<>();
        // A null localPath is passed on as a null entry.
        for (UpdatePhotoInfo info : data) paths.add(info.localPath);
        return paths;
    }

    /**
     * A null argument is ignored. No limit of nine is applied here: with nine or more photos the
     * add cell simply is not counted.
     */
    public void addMoreData(ArrayList<UpdatePhotoInfo> photos) {
        if (photos == null) return;
        data.addAll(photos);
        // A full refresh, because adding can also make the add cell disappear.
        adapter.notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored, including the add cell's position.
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * The photos of a PictureSelector result.
     */
    public ArrayList<UpdatePhotoInfo> parseData(Context context, Intent intent) {
        // Passes straight to ImgUtils.parseData. The grid is not changed until the result goes to
        // addMoreData.
        return ImgUtils.parseData(context, intent);
    }

    private int dp(float value) {
        // Converts dp to pixels for the current screen. At density 3.0, dp(4) is 12px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A cell as tall as it is wide.
     */
    private static class SquareCell extends FrameLayout {
        SquareCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measures with the width spec in both directions, so the height always equals the
            // width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Adds one extra cell for "+" while there is room. With 4 photos there are 5 cells;
            // with 9 there are 9.
            return data.size() < MAX_ITEM_COUNT ? data.size() + 1 : data.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Any position past the photos is the add cell.
            return position < data.size() ? TYPE_PHOTO : TYPE_ADD;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareCell cell = new SquareCell(context);
            // The width fills the grid span, and the height is decided by SquareCell.onMeasure.
            cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.setPadding(dp(4), dp(4), dp(4), dp(4));
            if (viewType == TYPE_ADD) {
                TextView add = new TextView(context);
                add.setText("+");
                add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
                add.setTextColor(Color.parseColor("#999999"));
                add.setBackgroundColor(Color.parseColor("#F2F2F2"));
                add.setGravity(Gravity.CENTER);
                cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                ImageView image = new ImageView(context);
                // CENTER_CROP fills the square cell and crops whatever does not fit.
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView delete = new TextView(context);
                delete.setText("×");
                delete.setTextColor(Color.WHITE);
                delete.setBackgroundColor(0x99000000);
                delete.setGravity(Gravity.CENTER);
                // The delete mark is a 20dp square in the top-end corner, added second.
                // onBindViewHolder relies on this order: child 0 is the image, child 1 the mark.
                cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough.
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ViewGroup cell = (ViewGroup) holder.itemView;
            if (holder.getItemViewType() == TYPE_ADD) {
                // Reports the add cell's position at the time of the tap. The layout adds no
                // photos itself.
                cell.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), data);
                    }
                });
                return;
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            // The image is loaded from localPath, using the position given at bind time.
            ImageLoader.loadNetImage(getContext(), data.get(position).localPath, image);
            image.setOnClickListener(v -> {
                // Reads the position at click time, because drags move cells without rebinding.
                // The range check drops clicks on a cell that is being removed or has lost its
                // position.
                int pos = holder.getAdapterPosition();
                if (delegate != null && pos >= 0 && pos < data.size()) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, pos, data.get(pos), data);
                }
            });
            // The delete mark only reports the tap. The delegate decides whether to call
            // removeItem.
            cell.getChildAt(1).setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (delegate != null && pos >= 0 && pos < data.size()) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, pos, data.get(pos), data);
                }
            });
        }
    }
}
