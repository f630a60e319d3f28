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
            Label = label(c);
        }
    }

    public static class TwoLinesLayout extends SingleLineLayout {
        public LabelWrapper SecondLabel;
        private int itemHeight;

        TwoLinesLayout(Context c) {
            super(c);
            SecondLabel = label(c);
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int h) {
            itemHeight = h;
        }
    }

    public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
        TwoLinesAndBitmapLayout(Context c) {
            super(c);
        }
    }

    static LabelWrapper label(Context c) {
        LabelWrapper l = new LabelWrapper();
        l.setObject(new TextView(c));
        return l;
    }

    /** A ListView that owns the three item layouts. */
    public static class SimpleListView extends ListView {
        final SingleLineLayout singleLine;
        final TwoLinesLayout twoLines;
        final TwoLinesAndBitmapLayout twoLinesAndBitmap;

        public SimpleListView(Context c) {
            super(c);
            singleLine = new SingleLineLayout(c);
            twoLines = new TwoLinesLayout(c);
            twoLinesAndBitmap = new TwoLinesAndBitmapLayout(c);
        }
    }

    public SingleLineLayout getSingleLineLayout() {
        return getObject().singleLine;
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return getObject().twoLines;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return getObject().twoLinesAndBitmap;
    }
}
