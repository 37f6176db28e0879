/*
 * Shows the commodities whose id falls within an inclusive range and opens the price history
 * screen when a row is tapped. newInstance stores the range, the list and the price level as
 * arguments, onCreate reads them back, and onCreateView binds the views and then builds the
 * filtered list in initView. The hosting activity must be a PerbandinganActivity, because the
 * click handler casts to it to get the location and the commodity.
 */
package com.normevan.hargapangan.app.module.perbandingan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.historyharga.HistoryHargaActivity;
import com.normevan.hargapangan.app.module.perbandingan.PerbandinganActivity;
import com.normevan.hargapangan.app.module.perbandingan.adapter.PerbandinganHargaAdapter;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.data.module.common.Province;
import com.normevan.hargapangan.domain.repository.db.LocalDb;
import com.normevan.hargapangan.shared.Constant;

import java.util.ArrayList;
import java.util.List;

public class PerbandinganFragment extends Fragment {
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The list starts empty so initView still works when no arguments were set. onCreate replaces
     * it from the arguments.
     */
    private ArrayList<Commodity> commodities = new ArrayList<>();

    Unbinder unbinder;

    private int indexStart, indexEnd, priceLevel;

    /**
     * The keys used here must match the ones read in onCreate. Arguments are kept when the
     * fragment is recreated, so the range survives paging and configuration changes.
     */
    public static PerbandinganFragment newInstance(int level, int start, int end, ArrayList<Commodity> models) {
        PerbandinganFragment fragment = new PerbandinganFragment();
        Bundle args = new Bundle();
        args.putInt("start", start);
        args.putInt("end", end);
        args.putParcelableArrayList("commodities", models);
        args.putInt("pricelevel", level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            indexStart = getArguments().getInt("start");
            indexEnd = getArguments().getInt("end");
            commodities = getArguments().getParcelableArrayList("commodities");
            priceLevel = getArguments().getInt("pricelevel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_perbandingan, container, false);

        // Binding has to happen before initView, because initView uses mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {

        // When the fragment is not attached to an activity, no adapter is set and the list stays
        // blank.
        if (getActivity() == null)
            return;

        final List<Commodity> list;

        // At province level the rows are filtered by their own id. At other levels they are
        // filtered by getRegionId, which the click handler treats as the province id. Example: the
        // range 11..16 keeps the items whose compared id is 11 through 16.
        if(priceLevel == Constant.PriceLevel.Province)
            list = Stream.of(commodities)
                    .filter(value -> value.getId() >= indexStart && value.getId() <= indexEnd)
                    .toList();
        else
            list = Stream.of(commodities)
                    .filter(value -> value.getRegionId() >= indexStart && value.getRegionId() <= indexEnd)
                    .toList();

        PerbandinganHargaAdapter adapterHarga = new PerbandinganHargaAdapter(getActivity(), list);
        adapterHarga.setOnClickListener(new PerbandinganHargaAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A host that is not a PerbandinganActivity causes a ClassCastException here.
                Location location = ((PerbandinganActivity)getActivity()).getLocation();

                // position indexes the filtered list, which is the same list the adapter shows, so
                // the two positions agree.
                Commodity commodity = list.get(position);

                LocalDb localDb = new LocalDb();
                // At regency level both the province and the regency are filled in. A Province
                // with this id must exist in Realm, because findFirst returns null when nothing
                // matches. The other branch sets only the province fields and leaves the regency
                // fields as they were.
                if(priceLevel == Constant.PriceLevel.Regency){
                    location.setProvinceId(String.valueOf(commodity.getRegionId()));
                    location.setProvinceName(localDb.getRealm().where(Province.class)
                            .equalTo("id", String.valueOf(commodity.getRegionId())).findFirst().getName());
                    location.setRegencyName(commodity.getName());
                    location.setRegencyId(String.valueOf(commodity.getId()));
                }else{
                    location.setProvinceName(commodity.getName());
                    location.setProvinceId(String.valueOf(commodity.getId()));
                }

                Intent intent = new Intent(getActivity(), HistoryHargaActivity.class);
                // The commodity passed on is the activity's commodity, not the tapped row, and the
                // tapped row only shapes the location.
                intent.putExtra(Commodity.class.getSimpleName(), ((PerbandinganActivity)getActivity()).getCommodity());
                intent.putExtra(Location.class.getSimpleName(), location);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapterHarga);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears mRecyclerView, since the fragment can outlive its view.
        unbinder.unbind();
    }
}
