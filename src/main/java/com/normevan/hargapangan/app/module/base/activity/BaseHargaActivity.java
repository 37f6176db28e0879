/*
 * Base for price screens that opens a date picker and fills the subclass's RecyclerView with a
 * sticky-header commodity list. Because this activity is passed as the picker's listener, the
 * chosen date arrives in the subclass's onDateSet. Item clicks and long clicks are forwarded to
 * the two abstract hooks.
 */
package com.normevan.hargapangan.app.module.base.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.view.BaseHargaView;
import com.normevan.hargapangan.app.module.common.adapter.StickyComodityAdapter;
import com.normevan.hargapangan.app.ui.widget.stickyheaders.StickyHeaderLayoutManager;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.commodity.StickyCommodity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

public abstract class BaseHargaActivity extends BaseActivity implements BaseHargaView, DatePickerDialog.OnDateSetListener {

    @Override
    public void onDatePickerShow(Calendar calendar) {
        // The month is passed as Calendar's zero-based value, which is the form this picker's
        // factory takes.
        DatePickerDialog datePickerDialog =
                DatePickerDialog.newInstance(this,
                        calendar.get(Calendar.YEAR), // Initial year selection
                        calendar.get(Calendar.MONTH), // Initial month selection
                        calendar.get(Calendar.DAY_OF_MONTH) // Initial day selection
                );
        // The maximum is the current moment, so future days cannot be picked.
        datePickerDialog.setMaxDate(Calendar.getInstance());
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.setAccentColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onSetRVData(List<StickyCommodity> data) {
        // Every call builds a fresh adapter and layout manager, replacing whatever the
        // RecyclerView held before.
        StickyComodityAdapter stickyComodityAdapter = new StickyComodityAdapter(getApplicationContext(), data);
        getRecyclerView().setLayoutManager(new StickyHeaderLayoutManager());
        getRecyclerView().setAdapter(stickyComodityAdapter);
        stickyComodityAdapter.setOnClickListener(new StickyComodityAdapter.OnClickListener() {
            @Override
            public void onClick(View view, Commodity commodity) {
                onListClicked(view, commodity);
            }

            @Override
            public void onLongClick(View view, Commodity commodity) {
                onListLongClicked(view, commodity);
            }
        });
    }


    /**
     * The cast assumes onSetRVData has already installed a StickyComodityAdapter; before that
     * getAdapter returns null and this call fails.
     */
    @Override
    public void notifyRVData() {
        ((StickyComodityAdapter) getRecyclerView().getAdapter()).notifyAllSectionsDataSetChanged();
    }


    /**
     * Subclasses decide what a tap or long press on a commodity row does.
     */
    protected abstract void onListClicked(View view, Commodity commodity);

    protected abstract void onListLongClicked(View view, Commodity commodity);
}
