/*
 * Supplies fixed option lists for dropdowns: market type labels and period key/label pairs. Each
 * call builds a new list, and the int overloads index into it.
 */
package com.normevan.hargapangan.data.manager;

import com.normevan.hargapangan.data.module.common.KeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Maintain all list or array data manager
 * for various dropdown needs
 */
public class NormevanDataManager {

	public static List<String> getMarketType() {
		List<String> list = new ArrayList<>();
		list.add("Pasar Tradisional");
		list.add("Pasar Modern");
		list.add("Pedagang Besar");
		list.add("Produsen");
		return list;
	}

	/**
	 * The position is 1-based: 1 gives "Pasar Tradisional" and 4 gives "Produsen". A 0 or 5 throws
	 * IndexOutOfBoundsException.
	 */
	public static String getMarketType(int position) {
		return getMarketType().get(position - 1);
	}

	public static List<KeyValue> getPeriods() {
		List<KeyValue> list = new ArrayList<>();
		list.add(new KeyValue("day", "Harian"));
		list.add(new KeyValue("week", "Mingguan"));
		list.add(new KeyValue("month", "Bulanan"));
		list.add(new KeyValue("year", "Tahunan"));
		return list;
	}

	/**
	 * Unlike the market type overload, the position is 0-based and returns the key, not the label.
	 * For example, 2 gives "month".
	 */
	public static String getPeriods(int position) {
		return getPeriods().get(position).getKey();
	}

}
