// Stands in for the B4A ListView wrapper (ListViewWrapper with its SimpleListView and item layouts),
// written from the app's call sites: the item layouts are templates whose labels the app styles.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {

    public static class SingleLineLayout {
        public LabelWrapper Label;

        SingleLineLayout(Context c) {
            Label = ConvertToWrapper(new LabelWrapper(), new TextView(c));
        }
    }

    public static class TwoLinesLayout extends SingleLineLayout {
        public LabelWrapper SecondLabel;
        private int itemHeight;

        TwoLinesLayout(Context c) {
            super(c);
            SecondLabel = ConvertToWrapper(new LabelWrapper(), new TextView(c));
        }

        public int getItemHeight() {
            return itemHeight;
        }

        /**
         * The height is only stored. No list rows exist in this stub, so the value sizes nothing,
         * unlike B4A, where it sets the height of each two-line item.
         */
        public void setItemHeight(int h) {
            itemHeight = h;
        }
    }

    /** A ListView that owns the three item layouts. */
    public static class SimpleListView extends ListView {
        final SingleLineLayout singleLine;
        final TwoLinesLayout twoLines;
        final TwoLinesLayout twoLinesAndBitmap;

        public SimpleListView(Context c) {
            super(c);
            singleLine = new SingleLineLayout(c);
            twoLines = new TwoLinesLayout(c);
            twoLinesAndBitmap = new TwoLinesLayout(c);
        }
    }

    public SingleLineLayout getSingleLineLayout() {
        return getObject().singleLine;
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return getObject().twoLines;
    }

    public TwoLinesLayout getTwoLinesAndBitmap() {
        return getObject().twoLinesAndBitmap;
    }
}
