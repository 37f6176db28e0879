/*
 * Base for price screens. It opens a date picker that starts at a given date and cannot go past
 * today, and it binds category groups of commodities into a sticky-header RecyclerView supplied by
 * the subclass. Item clicks and long clicks go to two abstract hooks. As the date-set listener, it
 * hands the picked date to the subclass's onDateSet. onSetRVData has to run before notifyRVData,
 * because notifyRVData casts whatever adapter is installed.
 */
package com.prineria.pihpsnasional.app.module.base.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.view.BaseHargaView;
import com.prineria.pihpsnasional.app.module.common.adapter.StickyComodityAdapter;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.StickyCommodity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public abstract class BaseHargaActivity extends BaseActivity implements BaseHargaView, DatePickerDialog.OnDateSetListener {

    @Override
    public void onDatePickerShow(Calendar oldDate) {
        // Calendar.MONTH is zero-based, which matches the picker's convention, so the month passes
        // through unchanged.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                oldDate.get(Calendar.YEAR),
                oldDate.get(Calendar.MONTH),
                oldDate.get(Calendar.DAY_OF_MONTH)
        );
        // Using the current moment as the maximum keeps any future date from being picked.
        dpd.setMaxDate(Calendar.getInstance());
        dpd.setFirstDayOfWeek(Calendar.MONDAY);
        dpd.setAccentColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onSetRVData(List<StickyCommodity> data) {
        StickyComodityAdapter adapter = new StickyComodityAdapter(getApplicationContext(), data);
        // The sticky-header layout manager is required for the adapter's section headers to stay
        // pinned.
        getRecyclerView().setLayoutManager(new StickyHeaderLayoutManager());
        getRecyclerView().setAdapter(adapter);
        adapter.setOnClickListener(new StickyComodityAdapter.OnClickListener() {
            @Override
            public void onClick(View view, Commodity model) {
                onListClicked(view,model);
            }

            @Override
            public void onLongClick(View view, Commodity model) {
                onListLongClicked(view,model);
            }
        });
    }

    /**
     * The cast throws if the installed adapter is not a StickyComodityAdapter, and a
     * NullPointerException follows if onSetRVData has not run yet.
     */
    @Override
    public void notifyRVData() {
        ((StickyComodityAdapter) getRecyclerView().getAdapter()).notifyAllSectionsDataSetChanged();
    }

    protected abstract void onListClicked(View view, Commodity model);

    protected abstract void onListLongClicked(View view, Commodity model);
}
