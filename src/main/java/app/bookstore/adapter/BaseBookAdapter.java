/*
 * Common base for the book adapters. It keeps ranking offsets, a section id, an optional listener
 * and a lazily created list of exposure events that subclasses fill while binding. Subclasses
 * decide how items are stored and returned.
 */
package app.bookstore.adapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dalnetec.chk.app.ui.bookstore.BookStoreItemListener;
import com.sensor.app.analytics.ExposureEvent;

import java.util.ArrayList;
import java.util.List;

import model.BookItem;

public abstract class BaseBookAdapter extends DelegateAdapter.Adapter {
    public final int backgroundColor = -6710887;
    public BookStoreItemListener exposureListener;
    public ArrayList<ExposureEvent> exposures;
    /**
     * When rankStart is nonzero, subclasses report rank as rankBase plus position; with rankStart
     * 0 the position itself is the rank.
     */
    public int rankBase;
    public int rankStart;
    public String sectionId;

    /**
     * Creates the list on first use, so exposures stays null until something is bound. Entries are
     * appended without a duplicate check, so rebinding a position adds it again.
     */
    public final void addExposure(ExposureEvent exposureEvent) {
        if (this.exposures == null) {
            this.exposures = new ArrayList<>();
        }
        this.exposures.add(exposureEvent);
    }

    public abstract Object getItem(int i);

    public abstract void setItems(List<BookItem> list);
}
