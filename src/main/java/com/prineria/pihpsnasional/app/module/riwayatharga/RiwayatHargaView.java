/*
 * Marker interface for the price history view, with no methods declared.
 */
package com.prineria.pihpsnasional.app.module.riwayatharga;

public interface RiwayatHargaView {
}
