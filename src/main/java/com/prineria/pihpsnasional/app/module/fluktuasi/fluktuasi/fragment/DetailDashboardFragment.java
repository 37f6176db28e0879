/*
 * Shows a list of fluctuation items in a vertical RecyclerView. newInstance packs the list into
 * the arguments Bundle under the Fluktuasi class's simple name, and onCreate reads it back under
 * that key. onCreateView then binds the views with ButterKnife and hands the list to
 * DetailFluktuasiAdapter. onDestroyView releases that binding.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.adapter.DetailFluktuasiAdapter;
import com.prineria.pihpsnasional.data.module.dashboard.Fluktuasi;

import java.util.ArrayList;

/**
 * Lists each fluctuation item's previous and current prices.
 */
public class DetailDashboardFragment extends Fragment {

    private ArrayList<Fluktuasi> fluktuasiArrayList;
    Unbinder unbinder;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Passing the list through arguments rather than a constructor lets Android recreate the
     * fragment with the same list after a configuration change.
     */
    public static DetailDashboardFragment newInstance(ArrayList<Fluktuasi> model) {
        DetailDashboardFragment fragment = new DetailDashboardFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(Fluktuasi.class.getSimpleName(), model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment being built by newInstance; without arguments getArguments()
        // returns null and this call throws.
        fluktuasiArrayList = getArguments().getParcelableArrayList(Fluktuasi.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_dashboard, container, false);
        unbinder = ButterKnife.bind(this, view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new DetailFluktuasiAdapter(getContext(), fluktuasiArrayList));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references ButterKnife set, so the fragment holds no destroyed views
        // while it lives on without one.
        unbinder.unbind();
    }
}
