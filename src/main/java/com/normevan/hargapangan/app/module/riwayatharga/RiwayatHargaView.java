/*
 * Empty view interface with no methods.
 */
package com.normevan.hargapangan.app.module.riwayatharga;

public interface RiwayatHargaView {
}
