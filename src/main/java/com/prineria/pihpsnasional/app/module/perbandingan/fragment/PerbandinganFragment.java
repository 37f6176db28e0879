/*
 * Shows one tab's slice of a commodity price list and opens a price history screen when a row is
 * tapped. newInstance puts the price level, range and list into the arguments Bundle, and onCreate
 * reads them back under the same keys. onCreateView inflates the layout, binds mRecyclerView
 * through ButterKnife and calls initView. initView filters the list to the range and attaches the
 * adapter. Its click handler fills in the host PerbandinganActivity's Location from the tapped
 * entry and starts HistoryHargaActivity with it.
 */
package com.prineria.pihpsnasional.app.module.perbandingan.fragment;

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
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.historyharga.HistoryHargaActivity;
import com.prineria.pihpsnasional.app.module.perbandingan.PerbandinganActivity;
import com.prineria.pihpsnasional.app.module.perbandingan.adapter.PerbandinganHargaAdapter;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.data.module.common.Province;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;
import com.prineria.pihpsnasional.shared.Constant;

import java.util.ArrayList;
import java.util.List;

public class PerbandinganFragment extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    private int indexStart, indexEnd, priceLevel;


    /**
     * This empty list is kept only when no arguments were set. Otherwise onCreate replaces it with
     * the Bundle's list.
     */
    private ArrayList<Commodity> commodities = new ArrayList<>();


    public static PerbandinganFragment newInstance(int priceLevel, int start, int end, ArrayList<Commodity> commodities) {
        PerbandinganFragment fragment = new PerbandinganFragment();
        Bundle args = new Bundle();
        // The keys "start", "end", "commodities" and "pricelevel" must match the ones read in
        // onCreate. Arguments also survive when the system recreates the fragment, which plain
        // fields would not.
        args.putInt("start", start);
        args.putInt("end", end);
        args.putParcelableArrayList("commodities", commodities);
        args.putInt("pricelevel", priceLevel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the range stays 0 to 0.
        if (getArguments() != null) {
            indexStart = getArguments().getInt("start");
            indexEnd = getArguments().getInt("end");
            commodities = getArguments().getParcelableArrayList("commodities");
            priceLevel = getArguments().getInt("pricelevel");


        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_perbandingan, container, false);
        // Binding has to happen before initView, which uses mRecyclerView. The Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {

        // Nothing is built while the fragment has no host activity.
        if (getActivity() != null) {
            List<Commodity> commodityFilter;
            // Both ends of the range are inclusive. At province level the commodity's own id is
            // compared, so range 11 to 16 keeps ids 11 through 16. At any other level the region
            // id is compared, so every entry whose region falls in the range is kept.
            if (priceLevel == Constant.PriceLevel.Province) {
                commodityFilter = Stream.of(commodities)
                        .filter(p -> p.getId() >= indexStart && p.getId() <= indexEnd)
                        .toList();
            } else {
                commodityFilter = Stream.of(commodities)
                        .filter(p -> p.getRegionId() >= indexStart && p.getRegionId() <= indexEnd)
                        .toList();
            }
            PerbandinganHargaAdapter perbandinganHargaAdapter = new PerbandinganHargaAdapter(getActivity(), commodityFilter);
            // The handler indexes commodityFilter, the same list the adapter shows, so the
            // position maps to the tapped row. It casts the host to PerbandinganActivity.
            perbandinganHargaAdapter.setOnClickListener((view, position) -> {

                Location location = ((PerbandinganActivity) getActivity()).getLocation();

                Commodity commodity = commodityFilter.get(position);

                LocalDb localDb = new LocalDb();

                // At regency level, the entry's region id becomes the province id, and the
                // province name is looked up in the Realm Province table by that id as a string.
                // The entry's own name and id become the regency. At any other level the entry
                // itself is the province.
                if (priceLevel == Constant.PriceLevel.Regency) {

                    location.setProvinceId(String.valueOf(commodity.getRegionId()));

                    String provinceName = localDb.getRealm().where(Province.class).equalTo("id", String.valueOf(commodity.getRegionId())).findFirst().getName();
                    location.setProvinceName(provinceName);

                    location.setRegencyName(commodity.getName());
                    location.setRegencyId(String.valueOf(commodity.getId()));
                } else {
                    location.setProvinceName(commodity.getName());
                    location.setProvinceId(String.valueOf(commodity.getId()));
                }

                // Both extras are keyed by simple class name: the commodity comes from the
                // activity and the location is the one just updated.
                Intent intent = new Intent(getActivity(), HistoryHargaActivity.class);

                intent.putExtra(Commodity.class.getSimpleName(), ((PerbandinganActivity) getActivity()).getCommodity());
                intent.putExtra(Location.class.getSimpleName(), location);

                startActivity(intent);
            });
            mRecyclerView.setAdapter(perbandinganHargaAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView when the view is destroyed, even if the fragment instance lives on.
        unbinder.unbind();
    }
}
