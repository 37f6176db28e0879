/*
 * Placeholder presenter for the price history screen, with no members.
 */
package com.prineria.pihpsnasional.app.module.riwayatharga;

public class RiwayatHargaPresenter {
}
