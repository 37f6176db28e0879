/*
 * Empty presenter class with no members.
 */
package com.normevan.hargapangan.app.module.riwayatharga;

public class RiwayatHargaPresenter {
}
