// Stand-in for StickyHeaders' org.zakariya.stickyheaders.StickyHeaderLayoutManager: lays out a
// SectioningAdapter's rows as a vertical list (headers scroll with the rows; they do not stick).
package org.zakariya.stickyheaders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        super((Context) null);
    }
}
