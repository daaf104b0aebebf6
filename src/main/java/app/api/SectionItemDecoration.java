/*
 * Adds spacing around items of a grid RecyclerView whose adapter is a BaseSectionQuickAdapter. It
 * gives every column the same total offset, a side margin at both edges, and an extra margin above
 * the first row and below the last row of each section. getItemOffsets attaches dataObserver to an
 * adapter the first time it sees it, and every change notification rebuilds sections from the
 * adapter data. Pixel sizes are converted from the dp values once, on the first decorated item.
 * Section headers and views without an entity get no offset.
 */
package app.api;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组网格列表的条目间距
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Sizes in dp from the constructor; computeDimensions turns them into the pixel fields below.
     */
    public float horizontalSpacingDp;
    public float verticalSpacingDp;
    public float sideMarginDp;
    public float sectionMarginDp;

    public SectionItemDecoration(float horizontalSpacingDp, float verticalSpacingDp, float sideMarginDp, float sectionMarginDp) {
        this.horizontalSpacingDp = horizontalSpacingDp;
        this.verticalSpacingDp = verticalSpacingDp;
        this.sideMarginDp = sideMarginDp;
        this.sectionMarginDp = sectionMarginDp;
    }

    /**
     * -1 marks spacing not yet converted; getItemOffsets calls computeDimensions while either
     * value is negative.
     */
    public int horizontalSpacing = -1;
    public int verticalSpacing = -1;
    public int sectionMargin;
    public int sideMargin;
    public int columnWidth;

    public BaseSectionQuickAdapter adapter;
    /**
     * Item ranges between headers, as adapter data indexes, rebuilt by updateSections.
     */
    public List<Section> sections = new ArrayList<>();

    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            updateSections();
        }
    };

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)){
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();

        if(this.adapter != adapter) {
            setAdapter(adapter);
        }

        int spanCount = layoutManager.getSpanCount();
        // Subtracting the header layout count turns the adapter position into an index into the
        // adapter's data list.
        int position = parent.getChildAdapterPosition(view) - adapter.getHeaderLayoutCount();

        /**
         * 如果获取不到实体，说明是其他布局如header，footer,empty等，不设置间距
         * 分组头也不设置间距
         */
        SectionEntity item = (SectionEntity)adapter.getItemOrNull(position);
        if(item == null || item.isHeader()){
            outRect.set(0, 0, 0, 0);
            return;
        }

        Section section = findSection(position);

        if(horizontalSpacing < 0 || verticalSpacing < 0) {
            computeDimensions(parent, spanCount);
        }

        outRect.top = verticalSpacing;
        outRect.bottom = 0;

        // pos is the item's 1-based place in its section, so pos % spanCount is 1 for the first
        // column and 0 for the last. With spanCount 1 every item takes the last-column branch,
        // whose offsets then equal sideMargin on both sides.
        int pos = position + 1 - section.startPos;
        int positionInRow = pos % spanCount;
        if(positionInRow == 1){
            // 每行第一列
            outRect.left = sideMargin;
            outRect.right = columnWidth - sideMargin;
        }else if(positionInRow == 0){
            // 每行最后一列
            outRect.left = columnWidth - sideMargin;
            outRect.right = sideMargin;
        }else{
            // 中间列
            outRect.left = sideMargin + (positionInRow - 1) * (horizontalSpacing - columnWidth);
            outRect.right = columnWidth - outRect.left;
        }

        // The first row of a section, where pos is at most spanCount, gets sectionMargin on top
        // instead of verticalSpacing.
        if(pos - spanCount <= 0){
            outRect.top = sectionMargin;
        }

        if(isLastRowOfSection(pos, spanCount, section.getItemCount())){
            outRect.bottom = sectionMargin;
        }
    }

    /**
     * Moves the observer from any earlier adapter to the new one, so only the adapter being shown
     * triggers rebuilds, then builds sections right away.
     */
    private void setAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {

        if(this.adapter != null){
            this.adapter.unregisterAdapterDataObserver(this.dataObserver);
        }

        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(dataObserver);

        updateSections();
    }

    /**
     * A header at index i closes the open section at i - 1 and opens a new one at i + 1; other
     * items extend endPos. Example: data H, a, b, c, H, d gives sections 1..3 and 5..5. The last
     * open section is added after the loop, so empty data yields a single 0..0 section.
     */
    private void updateSections(){
        if(adapter != null){
            sections.clear();
            Section section = new Section();
            int count = adapter.getData().size();
            for(int i = 0; i < count; i++){
                SectionEntity item = (SectionEntity)adapter.getItem(i);
                if (item != null && item.isHeader()) {
                    if(i != 0) {
                        section.endPos = i - 1;
                        sections.add(section);
                    }

                    section = new Section();
                    section.startPos = i + 1;

                }else{
                    section.endPos = i;
                }
            }

            if(!sections.contains(section)){
                sections.add(section);
            }
        }
    }

    private void computeDimensions(RecyclerView rv, int spanCount) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Below API 17 the metrics object is left as constructed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            rv.getDisplay().getMetrics(metrics);
        }

        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacingDp, metrics);
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacingDp, metrics);
        sideMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sideMarginDp, metrics);
        sectionMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionMarginDp, metrics);

        // N columns together carry (N - 1) spacings and two side margins; dividing by N gives each
        // column the same total offset, and integer division drops any remainder.
        columnWidth = ((spanCount - 1) * horizontalSpacing + 2*sideMargin)/spanCount; // 平均分成N列每列占用的宽度，不排除左右宽和分割线
    }

    /**
     * Returns the first section whose range holds position, or null when none does.
     */
    private Section findSection(int position){
        for(Section section : sections){
            if(section.containsPosition(position)){
                return section;
            }
        }
        return null;
    }

    /**
     * 判断当前item是否在当前section的最后一行
     */
    private boolean isLastRowOfSection(int index, int spanCount, int sectionItemCount){
        // baseline counts the items before the last row, and index is the 1-based pos. For
        // example, 7 items in 3 columns give baseline 6, so only pos 7 is in the last row, while 6
        // items give baseline 3, so pos 4 to 6 are.
        int mod = sectionItemCount % spanCount;
        int baseline = sectionItemCount - (mod == 0 ? spanCount : mod);
        return index > baseline;
    }

    /**
     * Inclusive range startPos..endPos of data indexes; getItemCount returns its length.
     */
    public class Section{
        public int startPos = 0;
        public int endPos = 0;

        public int getItemCount(){
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }

        public boolean containsPosition(int position){
            return position >= startPos && position <= endPos;
        }
    }
}
