/*
 * Checks the insets SectionItemDecoration gives views in a four-column GridLayoutManager. The data
 * is section A's header followed by eight items, then section B's header followed by three, which
 * makes 13 entries. Without header or footer views these sit at adapter positions 0 to 12, with
 * B's header at 9. show builds the list, lays it out at 1080×1920 and keeps the list and layout
 * manager in fields. The tests then read the decoration sizes the layout manager recorded for each
 * laid-out view, comparing them with the decoration's own public fields.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The spacing of a grid of sections: section A with eight items, then section B with three. */
@RunWith(RobolectricTestRunner.class)
public class SectionItemDecorationTest {

    /**
     * A section entry whose only state is whether it is a header row.
     */
    static class Entry implements SectionEntity {
        final boolean header;

        Entry(boolean header) {
            this.header = header;
        }

        @Override
        public boolean isHeader() {
            return header;
        }
    }

    /**
     * Both header and item rows use the platform's simple_list_item_1 and bind nothing, since only
     * positions and row types affect the spacing.
     */
    static class Adapter extends BaseSectionQuickAdapter<Entry, BaseViewHolder> {
        Adapter(List<Entry> data) {
            super(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convertHeader(BaseViewHolder holder, Entry item) {
        }

        @Override
        protected void convert(BaseViewHolder holder, Entry item) {
        }
    }

    /**
     * Assertions compare against this instance's horizontalSpacing, sideMargin and sectionMargin
     * fields rather than literals, so they hold whatever the constructor numbers are.
     */
    private final SectionItemDecoration decoration = new SectionItemDecoration(10, 10, 15, 5);
    private RecyclerView list;
    private GridLayoutManager layout;

    /** Lays out four columns of the two sections, with a header and a footer view when asked. */
    private Adapter show(boolean headerAndFooter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Entry> data = new ArrayList<>();
        for (int section = 0; section < 2; section++) {
            data.add(new Entry(true));
            for (int i = 0; i < (section == 0 ? 8 : 3); i++) {
                data.add(new Entry(false));
            }
        }
        Adapter adapter = new Adapter(data);
        // A header view takes adapter position 0 and shifts every entry by the header layout
        // count; the footer view follows the last entry.
        if (headerAndFooter) {
            adapter.addHeaderView(new TextView(activity));
            adapter.addFooterView(new TextView(activity));
        }
        list = new RecyclerView(activity);
        layout = new GridLayoutManager(activity, 4);
        list.setLayoutManager(layout);
        list.addItemDecoration(decoration);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // An exact measure and layout creates the view holders, so row() can find them and the
        // layout manager has recorded each view's decoration insets.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return adapter;
    }

    private View row(int adapterPosition) {
        // If the position was not laid out, the holder is null and this throws.
        return list.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    @Test
    public void everyGapInARowOfFourIsTheSpacing() {
        show(false);
        // Section A's first row is at adapter positions 1 to 4.
        for (int position = 1; position < 4; position++) {
            assertEquals(decoration.horizontalSpacing,
                    layout.getRightDecorationWidth(row(position)) + layout.getLeftDecorationWidth(row(position + 1)));
        }
        assertEquals(decoration.sideMargin, layout.getLeftDecorationWidth(row(1)));
        assertEquals(decoration.sideMargin, layout.getRightDecorationWidth(row(4)));
    }

    @Test
    public void aHeaderAndFooterViewLeaveTheSectionsRowsAsTheyAre() {
        Adapter adapter = show(true);
        // Data starts at `first`, so section A's header is at `first` and B's header is at first +
        // 9.
        int first = adapter.getHeaderLayoutCount();
        assertEquals(0, layout.getBottomDecorationHeight(row(0)));
        // Section A: items at first + 1 .. first + 8 fill two rows; section B's three items fill one.
        assertEquals(0, layout.getBottomDecorationHeight(row(first + 1)));
        // first + 5 opens A's second and last row (first + 5 to first + 8), so the section margin
        // sits below it.
        assertEquals(decoration.sectionMargin, layout.getBottomDecorationHeight(row(first + 5)));
        // first + 10 is B's first item, and first + 12 its last; B has a single row, which gets
        // the margin both above and below.
        assertEquals(decoration.sectionMargin, layout.getTopDecorationHeight(row(first + 10)));
        assertEquals(decoration.sectionMargin, layout.getBottomDecorationHeight(row(first + 12)));
        // first + 13 is the footer view, one past the 13 entries, and it gets no margin.
        assertEquals(0, layout.getBottomDecorationHeight(row(first + 13)));
    }
}
